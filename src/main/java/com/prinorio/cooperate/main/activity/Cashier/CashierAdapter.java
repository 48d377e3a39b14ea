/*
 * A list adapter for cart rows of GoodsInfoResponseModel, shared by CashierAct and
 * NoCodeCashierAct, which styles rows by checking the activity type. Each row has an editable
 * quantity field; edits write back to the model's count and push a new total through
 * OnSumListener. addList merges incoming goods by sgiid through map, so each sgiid appears once in
 * the list. mappingNeedFood totals price × count over goods with a positive count and can also
 * build order detail requests. At most one row is marked isFocus, which getView uses to restore
 * focus and cursor when row views are recycled.
 */
package com.prinorio.cooperate.main.activity.Cashier;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemListOfShouyinBinding;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GoodsOrderDetailsRequest;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.TextViewUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CashierAdapter extends CTBaseAdapter<GoodsInfoResponseModel> {
    /**
     * Maps sgiid to the model object held in the list; addList relies on it to find duplicates, so
     * it must be cleared along with the list.
     */
    public Map<String, GoodsInfoResponseModel> map = new HashMap<>();
    /**
     * Reassigned on each getView call, so the listeners below capture per-row local copies instead
     * of this field.
     */
    ItemListOfShouyinBinding mBinding;
    private OnSumListener onSumListener;

    public CashierAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        // A new row stores its binding as the view tag, and a recycled row reads it back.
        if (itemView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_list_of_shouyin, parent, false);
            itemView = mBinding.getRoot();
            itemView.setTag(mBinding);
        } else {
            mBinding = (ItemListOfShouyinBinding) itemView.getTag();
        }
        final GoodsInfoResponseModel mode = getItem(position);
        ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.icon, getActivity(), R.drawable.empty, ViewUtils.dipToPx(getActivity(), 60), ViewUtils.dipToPx(getActivity(), 60));
        mBinding.sgiName.setText(mode.sgiName);
        mBinding.smgDescribe.setText(mode.smgDescribe);
        TextViewUtil.setPriceTextView(mBinding.left, "", mode.smgPrice);
        // NoCodeCashierAct marks rows with a positive count with a yellow border; CashierAct dims
        // rows whose count is null or zero.
        if (getActivity() instanceof NoCodeCashierAct)
        itemView.setBackgroundResource(Double.parseDouble(mode.count)>0?R.drawable.yellow_rect_border:R.drawable.null_border);
        else if (getActivity() instanceof CashierAct)
            itemView.setBackgroundColor(itemView.getResources().getColor(StringUtil.isNullOrZero(mode.count) ? R.color.transparent_black_light : R.color.white));
        // The old watcher is removed before setText; otherwise filling in this item's count would
        // fire the previous item's watcher and overwrite that item's count.
        if (mBinding.right.getTag() instanceof TextWatcher) {
            mBinding.right.removeTextChangedListener((TextWatcher) mBinding.right.getTag());
        }
        mBinding.right.setText(MathUtil.stringToDouble(mode.count));
        // Only the row flagged by check gets focus back, with the cursor after its count text.
        if (mode.isFocus) {
            if (!mBinding.right.isFocused()) {
                mBinding.right.requestFocus();
            }
            CharSequence text = mode.count;
            mBinding.right.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        } else {
            if (mBinding.right.isFocused()) {
                mBinding.right.clearFocus();
            }
        }
        final View finalItemView = itemView;
        final ItemListOfShouyinBinding rowBinding = mBinding;
        mBinding.right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean wasFocus = mode.isFocus;
                    // check runs before the focus handling so the isFocus flags are already
                    // updated when the row next rebinds.
                    check(position);
                    // 首次点击时主动获取焦点并显示光标
                    if (!wasFocus) {
                        if (!rowBinding.right.isFocused()) {
                            rowBinding.right.requestFocus();
                            rowBinding.right.onWindowFocusChanged(true);
                            // When the field shows only "0", the cursor goes after it so typing
                            // continues from there.
                            if (rowBinding.right.length() == 1 && rowBinding.right.getText().toString().equals("0")) {
                                rowBinding.right.setSelection(1);
                            }
                        }
                    }
                }
                // Returning false lets the EditText go on handling the touch as usual.
                return false;
            }
        });
        // editText and tag come from setEditTextForWatcher below, as this row's quantity field and
        // root view.
        EditTextWatcher watcher = new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mode.count = "0";
                    // Setting "0" from inside afterTextChanged runs the watcher again with "0",
                    // which takes the else branch.
                    editText.setText(mode.count);
                    editText.setSelection(1);
                    if (getActivity() instanceof NoCodeCashierAct)
                        if (tag != null && tag instanceof View)
                            ((View) tag).setBackgroundResource(R.drawable.null_border);
                } else {
                    mode.count = MathUtil.stringToDouble(String.valueOf(s));
                    // A leading zero not followed by a point, such as "05", is rewritten as the
                    // normalized count; "0.5" is left alone so decimals can be typed.
                    if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                        editText.setText(mode.count);
                        editText.setSelection(editText.length());
                    }
                    if (getActivity() instanceof NoCodeCashierAct)
                        if (tag != null && tag instanceof View)
                            ((View) tag).setBackgroundResource(R.drawable.yellow_rect_border);
                }
                // The CashierAct background follows the raw text, matching the null-or-zero rule
                // used when binding.
                if (getActivity() instanceof CashierAct)
                    if (StringUtil.isNullOrZero(s.toString())){
                        finalItemView.setBackgroundColor(finalItemView.getResources().getColor(R.color.transparent_black_light));
                    } else {
                        finalItemView.setBackgroundColor(finalItemView.getResources().getColor(R.color.white));
                    }
                if (onSumListener != null)
                    onSumListener.getSum(getAllFoodPrice());
            }
        };
        watcher.setEditTextForWatcher(mBinding.right, mBinding.getRoot());
        mBinding.right.setTag(watcher);
        return itemView;
    }

    /**
     * Clears every row's flag before setting one, so at most one row is marked focused.
     */
    private void check(int position) {
        for (int i = 0; i < getCount(); ++i) {
            getItem(i).isFocus = false;
        }
        getItem(position).isFocus = true;
    }

    @Override
    public void addList(List<GoodsInfoResponseModel> list) {
        if(list==null)return;
        for(int i=0;i<list.size();i++){
            GoodsInfoResponseModel model=list.get(i);
            // An incoming count of "0" gets 1 added, and any other count gets 0. Example: a scan
            // with count "0" becomes 1, while an item arriving with "3" stays at 3.
            String cos=model.count.equals("0")?"1":"0";//传入1 默认数量+1
            model.count=MathUtil.add(model.count,cos);
            // For an sgiid already present, the existing model's count grows by the incoming count
            // (1 + 1 = 2) and the incoming object is dropped.
            if(map.containsKey(model.sgiid)){
                GoodsInfoResponseModel model1=map.get(model.sgiid);
                model1.count=MathUtil.add(model1.count,model.count);
            }else {
                map.put(model.sgiid,model);
                add(model);
            }
        }
        // The total is pushed before the list is redrawn.
        if (onSumListener != null)
            onSumListener.getSum(getAllFoodPrice());
        notifyDataSetChanged();
    }

    public String getAllFoodPrice() {
        return mappingNeedFood(null);
    }

    /**
     * 获取需要的商品列表并计算总和
     *
     * @return 商品总价格
     */
    public String mappingNeedFood(List<GoodsOrderDetailsRequest> goodsOrderDetailsRequestList) {
        // With a null list only the total is computed; otherwise one order detail is added per
        // counted good. Example: 2.5 × 3 plus 1.2 × 1 sums to 8.7 before rounding to 2 decimals.
        String sum = "0";
        List<GoodsInfoResponseModel> goodsInfoResponseList = getList();
        for (int i = 0; i < goodsInfoResponseList.size(); ++i) {
            GoodsInfoResponseModel mode = goodsInfoResponseList.get(i);
            // Goods with a zero or negative count add nothing to the total and produce no order
            // detail.
            if (Double.parseDouble(mode.count) > 0) {
                sum = MathUtil.add(getFoodTotalPrice(mode), sum);
                if (goodsOrderDetailsRequestList != null)
                    goodsOrderDetailsRequestList.add(new GoodsOrderDetailsRequest(mode.sgiid, mode.smgPrice, mode.count));
            }
        }
        return MathUtil.stringToDoubleByDecimal(sum, 2);
    }

    /**
     * @return 单个商品总价格
     */
    private String getFoodTotalPrice(GoodsInfoResponseModel goodsInfoResponse) {
        return MathUtil.mul(goodsInfoResponse.smgPrice, goodsInfoResponse.count);
    }

    public void setOnSumListener(OnSumListener onSumListener) {
        this.onSumListener = onSumListener;
    }

    public List<GoodsInfoResponseModel> getNeedFoods() {
        // Rows with a count of zero or less are removed from getList()'s list in place; their map
        // entries stay.
        Iterator<GoodsInfoResponseModel> iterator = getList().iterator();
        while (iterator.hasNext()) {
            if (Double.parseDouble(iterator.next().count) <= 0) {
                iterator.remove();
            }
        }
        return getList();
    }

    /**
     * Receives the formatted cart total each time it is recomputed.
     */
    public interface OnSumListener {
        void getSum(String sum);
    }
}
