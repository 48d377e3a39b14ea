/*
 * Binds merchant goods rows in a list and turns each row's action buttons into edits or status
 * changes. getView reuses a row binding through the view tag and fills in the image, name,
 * description, price, sales, spec and stock. It then works out a row type from status and stock
 * and calls setTextView, which picks the matching row of choiceStr to label and wire the four
 * buttons. A click either opens GoodEditAct or asks for confirmation and calls
 * requestSetGoodsStatus. On success, isShow decides whether the row leaves the list because the
 * host screen no longer lists the new status.
 */
package com.prinorio.cooperate.main.activity.marketmanager.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemMarketBinding;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.main.activity.marketmanager.MarketManagerAct;
import com.prinorio.cooperate.main.activity.marketmanager.goodEditAct.GoodEditAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.marketmgr.SetGoodsStatusRequest;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.github.carecluse.superutil.ToastUtils;

import java.util.Locale;

public class ContentAdapter extends CTBaseAdapter<MerchantGoodsInfoModel>{
    public ContentAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Holds the binding of the row being bound right now. setTextView reads this field, so it must
     * run right after getView has set it for the same row.
     */
    private ItemMarketBinding mBinding;

    /**
     * Holds one row per row type, picked by type + 1 (-1 gives row 0, 0 gives row 1, 1 gives row
     * 2). The four entries label text1 to text4, and a null entry hides that button and the
     * divider before it. On click the labels are matched against buttons, so they must equal those
     * strings exactly.
     */
    private String[][] choiceStr = {{"","加入我的店铺",null,null},
            {"编辑","恢复销售",null,null},
            {"编辑","设置为补货中",null,null}};

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row inflates its binding and stores it as the view tag, and a reused row reads it
        // back, so each row view carries its own binding.
        if (view == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_market, viewGroup, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        } else {
            mBinding = (ItemMarketBinding) view.getTag();
        }
        final MerchantGoodsInfoModel goodsInfoModel = getItem(i);
        ImageLoader.load(goodsInfoModel.sgiIcon,
                ImageLoader.Shrink.ORIGINAL,
                mBinding.image,
                getActivity(),
                R.drawable.empty,
                ViewUtils.dipToPx(getActivity(),70),
                ViewUtils.dipToPx(getActivity(),70));
        mBinding.title.setText(goodsInfoModel.sgiName);
        mBinding.subTitle.setText(goodsInfoModel.smgDescribe);

        // Prices are shown to one decimal with a '.' separator, e.g. "8" shows as "¥ 8.0".
        if (!TextUtils.isEmpty(goodsInfoModel.smgPrice))
            mBinding.price.setText("¥ "+String.format(Locale.US, "%.1f", Double.parseDouble(goodsInfoModel.smgPrice)));

        mBinding.sell.setText("月售: "+goodsInfoModel.smgSaleCount);
        mBinding.buhuoTip.setVisibility(View.INVISIBLE);
        mBinding.inventoryLl.setVisibility(View.INVISIBLE);

        // When standard is null or empty, the spec line is set to GONE and takes no space in the
        // row.
        if(TextUtils.isEmpty(goodsInfoModel.standard)){
            mBinding.goodsSpec.setVisibility(View.GONE);
        }else {
            mBinding.goodsSpec.setVisibility(View.VISIBLE);
            mBinding.goodsSpec.setText(BaseApplication.getInstance().getResources().getString(R.string.goods_spec,goodsInfoModel.standard));
        }

        // A null stock shows as blank text rather than 0.
        mBinding.inventory.setText(goodsInfoModel.inventory == null ? "" : String.valueOf(goodsInfoModel.inventory));
        // Type -1 when smgStatus is null; 1 when status is 1 with stock above zero; otherwise 0,
        // which shows the restock tip. A null stock counts as zero.
        int type = goodsInfoModel.smgStatus == null ? -1 : (goodsInfoModel.smgStatus == 1 && goodsInfoModel.inventory != null && goodsInfoModel.inventory > 0 ? 1 :0) ;
        // For type -1 the sales, price and stock areas are INVISIBLE, so they keep their space in
        // the layout.
        mBinding.sell.setVisibility(type == -1 ? View.INVISIBLE : View.VISIBLE);
        mBinding.price.setVisibility(type == -1 ? View.INVISIBLE : View.VISIBLE);
        mBinding.inventoryLl.setVisibility(type == -1 ? View.INVISIBLE : View.VISIBLE);
        mBinding.buhuoTip.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        // Example: status 1 with stock 5 gives type 1, so choiceStr[2] shows the first two buttons
        // and hides the last two along with their dividers.
        setTextView(type,choiceStr[type+1],i);
        return view;
    }

    /**
     * Lists the labels in click order: the index that findIndex returns here selects the switch
     * case in setTextView.
     */
    private String[] buttons = {"编辑","设置为补货中","恢复销售","加入我的店铺"};
    /**
     * Walks the four label slots, and each slot i above 0 also controls divider views[i-1], which
     * is shown or hidden with it. Each listener captures type and position when the row is bound,
     * and reads the item again through getItem when it is clicked.
     */
    private void setTextView(final int type, String[] choiceStr, final int po) {
            TextView[] tips = {mBinding.text1,mBinding.text2,mBinding.text3,mBinding.text4};
            View[] views = {mBinding.line1,mBinding.line2,mBinding.line3};
        for (int i=0 ; i<choiceStr.length ; i++) {
            if (choiceStr[i] == null) {
                tips[i].setVisibility(View.GONE);
                if(i>0)views[i-1].setVisibility(View.GONE);
            } else {
                if(i>0)views[i-1].setVisibility(View.VISIBLE);
                tips[i].setVisibility(View.VISIBLE);
                tips[i].setText(choiceStr[i]);
                final String text = choiceStr[i];
                tips[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A label not found in buttons gives -1, which matches no case, so the
                        // click does nothing.
                        switch (findIndex(text)) {
                            case 0: {
                                // Edit passes the row type along with edit type 1, while
                                // add-to-shop further down sends edit type 2 and no row type.
                                Intent intent = new Intent(getActivity(), GoodEditAct.class);
                                intent.putExtra("goods_sgiid",getItem(po).sgiid);
                                intent.putExtra("type",type);
                                intent.putExtra("goods_edit_type",1);
                                getActivity().startActivity(intent);
                                break;
                            }
                            case 1:
                                // Only the confirm button sends status 0, and the cancel button is
                                // given no listener.
                                AppDialog.createAppDialog(getActivity())
                                        .addMessage("是否将该商品设置为补货中?")
                                        .addButton(-2,R.string.common_cancel,null)
                                        .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                            @Override
                                            public void onDialogClick(AppDialog dialog) {
                                                requestSetGoodsStatus(0,po);
                                            }
                                        })
                                        .show();
                                break;
                            case 2:
                                AppDialog.createAppDialog(getActivity())
                                        .addMessage("是否将该商品设置为恢复销售?")
                                        .addButton(-2,R.string.common_cancel,null)
                                        .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                            @Override
                                            public void onDialogClick(AppDialog dialog) {
                                                // Resuming sale is refused locally while inventory
                                                // is zero or unset; only nonzero stock reaches the server.
                                                if (getItem(po).inventory == null || getItem(po).inventory == 0){
                                                    ToastUtils.showShortToast("请先添加商品库存，再恢复销售！");
                                                }else {
                                                    requestSetGoodsStatus(1,po);
                                                }
                                            }
                                        })
                                        .show();
                                break;
                            case 3: {
                                Intent intent = new Intent(getActivity(), GoodEditAct.class);
                                intent.putExtra("goods_sgiid",getItem(po).sgiid);
                                intent.putExtra("goods_edit_type",2);
                                getActivity().startActivity(intent);
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends a new status for the item at po. The id is parsed as an int, so a non-numeric sgiid
     * throws before the progress dialog appears. Both callbacks dismiss the dialog. Success
     * updates the cached model in place instead of reloading the list.
     */
    private void requestSetGoodsStatus(final int status, final int po) {
        final MerchantGoodsInfoModel model = getItem(po);
        int sgiId = Integer.parseInt(model.sgiid);
        getActivity().progressDialog.show();
        getActivity().asyncHttp.addRequest(new SetGoodsStatusRequest(sgiId, status, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
                getActivity().progressDialog.dismiss();
                ToastUtils.showShortToast("修改成功");
                model.smgStatus = status;
                // Removes the row at po when the current screen's filter does not include the new
                // status. po is the position captured when the row was bound.
                if (!isShow(status)){
                    getList().remove(po);
                }
                notifyDataSetChanged();
            }
        }, new CodeErrorListener(getActivity()){
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Tells whether a goods status belongs on the current screen. The host's type, or 2 when the
     * activity is not a MarketManagerAct, picks a row of types by type + 1, so it must be in the
     * range -1 to 2. Example: type 0 allows only 0, so setting status 1 there returns false and
     * removes the row. Type 1 allows 1 and 0, so the same row stays.
     */
    private boolean isShow(int status) {
        int type = 2;
        if (getActivity() instanceof MarketManagerAct)
            type = ((MarketManagerAct) getActivity()).type;
        int[][] types = {{-1},{0},{1,0},{1,0,-1}};
        int[] s = types[type+1];
        for (int j=0 ; j<s.length ; j++){
            if (s[j] == status)
                return true;
        }
        return false;
    }

    /**
     * Searches by exact text and returns -1 when no label matches.
     */
    private int findIndex(String text) {
        for (int i=0 ; i<buttons.length ; i++){
            if (text.equals(buttons[i]))
                return i;
        }
        return -1;
    }
}
