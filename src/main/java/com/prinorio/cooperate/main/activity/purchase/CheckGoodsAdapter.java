/*
 * Binds a list of OrderDetail rows to the ilist_order_check layout in one of two modes: TYPE_CHECK
 * lets the user mark each row as correct, short or returned, and TYPE_SHOW only displays settled
 * quantities. getView reuses a CheckViewHolder per row, records its position and fills it through
 * initHolderViews, which calls refreshNum to redraw the four quantity widgets. Taps on those
 * widgets reach onItemClickListener through the holder kept in their tag. In TYPE_CHECK a correct
 * mark clears lack and return and posts a CheckOrderPriceChange event, while lack and return open
 * one lazily built CheckDialog whose confirm redraws the row.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.CheckOrderPriceChange;
import com.prinorio.cooperate.main.views.CheckDialog;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 核對訂單adapter
 */
public class CheckGoodsAdapter extends BaseAdapter {
    /**
     * setDatas stores the caller's list reference as is, so edits made to an OrderDetail from a
     * row are seen by the list's owner; a null list gives a count of zero.
     */
    private List<OrderDetail> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;  //上下文

    private CheckDialog dialog;
    public static final int TYPE_CHECK = 1;
    public static final int TYPE_SHOW = 2;
    /**
     * Selects TYPE_SHOW or TYPE_CHECK behaviour below; any other value takes the check-mode
     * display branches, but onItemClick ignores taps unless it equals TYPE_CHECK.
     */
    private int type;  //1核对  2显示

    public CheckGoodsAdapter(Context context, int type) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * OrderCheckAct passes either its full details or a filtered list holding the same OrderDetail
     * objects, so changes made while filtered still land in the full list.
     */
    public void setDatas(List<OrderDetail> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public OrderDetail getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        CheckViewHolder viewHolder;
        if (contentView == null) {  //如果缓存为空
            contentView = layoutInflater.inflate(R.layout.ilist_order_check, viewGroup, false);
            viewHolder = new CheckViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (CheckViewHolder) contentView.getTag();  //获取缓存数据
        }
        // Stored on the reused holder so click handling finds the row's current item, not the one
        // the view was first built for.
        viewHolder.position = i;
        initHolderViews(getItem(i), viewHolder, i);
        // The row's tag is this holder too, so a tap on the row body also reaches onItemClick,
        // which only acts on the three quantity view ids.
        contentView.setOnClickListener(onItemClickListener);
        return contentView;
    }


    private void initHolderViews(OrderDetail itemData, final CheckViewHolder holder, int i) {
        ImageLoader.load(StringUtil.getNotNull(itemData.getSgiIcon()), ImageLoader.Shrink.ORIGINAL, holder.image, (Activity) context, R.drawable.empty, ScreenUtils.dpToPx(70), ScreenUtils.dpToPx(70));
        holder.title.setText(StringUtil.getNotNull(itemData.getGoodsName()));
        holder.subTitle.setText(StringUtil.getNotNull(itemData.getStandard()));
        holder.price.setText(MoneyTextUtil.getMoneyText(itemData.getActualPrice(), 12, 14));
        if (type == TYPE_SHOW) {
            // The order OrderCheckAct hands to CheckRecordAct already has lack and return
            // subtracted from actualQuantity, so they are added back; e.g. stored 7 with lack 2
            // and return 1 shows (原: 10).
            holder.originalNum.setText("(原: " + String.valueOf(itemData.getActualQuantity() + itemData.getLackQuantity() + itemData.getReturnQuantity()) + ")");
        } else {
            holder.originalNum.setText("(原: " + String.valueOf(itemData.getActualQuantity() + ")"));
        }
        refreshNum(holder, itemData);

        if(type==TYPE_SHOW){
            holder.divide01.setVisibility(View.GONE);
        }else{
            holder.divide01.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新数量
     */
    private void refreshNum(CheckViewHolder vh, OrderDetail detail) {
        refreshCountNum(vh, detail);
        refreshTrueNum(vh, detail);
        refreshLackNum(vh, detail);
        refreshReturnNum(vh, detail);
    }

    /**
     * 动态计算数量
     *
     * @param vh
     * @param detail
     */
    private void refreshCountNum(CheckViewHolder vh, OrderDetail detail) {
        // Check mode derives the remaining count live, e.g. 10 ordered with lack 2 and return 1
        // shows x7; display mode shows actualQuantity directly because it already holds that net
        // figure.
        int count = type == TYPE_SHOW ? detail.getActualQuantity() : detail.getActualQuantity() - detail.getLackQuantity() - detail.getReturnQuantity();
        vh.actualNum.setText("x" + String.valueOf(count));
    }


    /**
     * 刷新数量-真实数
     */
    private void refreshTrueNum(CheckViewHolder vh, OrderDetail detail) {
        // In display mode the correct marker appears only when neither lack nor return is
        // recorded, and it is never selected.
        if (type == TYPE_SHOW) {
            vh.trueNumber.setSelected(false);
            if (detail.getLackQuantity() != 0 || detail.getReturnQuantity() != 0) {
                vh.trueNumber.setVisibility(View.GONE);
            } else {
                vh.trueNumber.setVisibility(View.VISIBLE);
            }
        } else {
            vh.trueNumber.setVisibility(View.VISIBLE);
            // In check mode all three markers stay visible and selection follows numFlag; a
            // numFlag of 0 means unchecked, which OrderCheckAct refuses to submit.
            vh.trueNumber.setSelected(detail.getNumFlag() == 1);    //1正常订单
        }
    }

    /**
     * 刷新数量-缺货(0为没有缺货)
     */
    private void refreshLackNum(CheckViewHolder vh, OrderDetail detail) {
        if (type == TYPE_SHOW) {  //显示
            if (detail.getLackQuantity() == 0) {
                vh.lackNumber.setVisibility(View.GONE);
                vh.divide02.setVisibility(View.GONE);
            } else {
                vh.lackNumber.setVisibility(View.VISIBLE);
                vh.divide02.setVisibility(View.VISIBLE);
                vh.lackNumber.setSelected(true);
                vh.lackNumber.setText("缺货: " + String.valueOf(detail.getLackQuantity()));
            }
        } else {
            vh.lackNumber.setVisibility(View.VISIBLE);
            // Selected only when numFlag is 2 and lack is nonzero, so a row flagged 2 for returns
            // alone leaves this marker unselected; a zero count falls back to the lack_goods
            // label.
            vh.lackNumber.setSelected(detail.getNumFlag() == 2 && detail.getLackQuantity() != 0);    //2缺货订单
            if (detail.getLackQuantity() != 0) {
                vh.lackNumber.setText("缺货: " + String.valueOf(detail.getLackQuantity()));
            } else {
                vh.lackNumber.setText(R.string.lack_goods);
            }
        }
    }

    /**
     * 刷新数量-退货(0为没有退货)
     */
    private void refreshReturnNum(CheckViewHolder vh, OrderDetail detail) {
        if (type == TYPE_SHOW) {
            if (detail.getReturnQuantity() == 0) {
                vh.returnNumber.setVisibility(View.GONE);
                vh.divide02.setVisibility(View.GONE);
            } else {
                vh.returnNumber.setVisibility(View.VISIBLE);
                vh.divide02.setVisibility(View.VISIBLE);
                vh.returnNumber.setSelected(true);
                vh.returnNumber.setText("退货: " + String.valueOf(detail.getReturnQuantity()));
            }
        } else {
            vh.returnNumber.setVisibility(View.VISIBLE);
            vh.returnNumber.setSelected(detail.getNumFlag() == 2 && detail.getReturnQuantity() != 0);    //2退货订单
            if (detail.getReturnQuantity() != 0) {
                vh.returnNumber.setText("退货: " + String.valueOf(detail.getReturnQuantity()));
            } else {
                vh.returnNumber.setText(R.string.return_goods);
            }
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckViewHolder holder = (CheckViewHolder) v.getTag();
            // Drops views without a holder tag and positions left over from a longer list, such as
            // a row drawn before a search shortened datas.
            if (holder == null || holder.position >= datas.size()) {
                return;
            }
            OrderDetail detail = datas.get(holder.position);
            onItemClick(v, detail, holder, holder.position);
        }
    };


    private void onItemClick(View v, OrderDetail item, CheckViewHolder holder, int i) {
        if (type == TYPE_CHECK) {
            switch (v.getId()) {
                case R.id.true_number:   //真实数
                    // Marking a row correct sets numFlag 1 and zeroes both counts, redraws the
                    // row, then posts the event OrderCheckAct subscribes to for recomputing the
                    // paid total.
                    item.setNumFlag(1);
                    item.setLackQuantity(0);  //缺货数
                    item.setReturnQuantity(0);  //退货数
                    refreshNum(holder, item);
                    BaseApplication.getDefault().post(new CheckOrderPriceChange());
                    break;
                case R.id.lack_number:  //缺货数
                    initDialog();
                    // The boolean is passed back to onConfirm as isLack: true edits the lack
                    // count, false the return count.
                    dialog.show(holder, item, true);
                    break;
                case R.id.return_number:  //退货数
                    initDialog();
                    dialog.show(holder, item, false);
                    break;
            }
        }
    }


    /**
     * One dialog per adapter, reused for every row; its onConfirm override only redraws the row it
     * was shown for and posts no event from here.
     */
    private void initDialog() {
        if (dialog != null) {  //已创建则返回
            return;
        }
        dialog = new CheckDialog(context) {
            @Override
            public void onConfirm(CheckViewHolder holder, OrderDetail detail, boolean isLack) {
                CheckGoodsAdapter.this.refreshNum(holder, detail);
            }
        };
    }

    /**
     * Cached views of one row plus the position last bound to it; the listener attached below is
     * an instance field, already set before any getView builds a holder.
     */
    public class CheckViewHolder {
        private ImageView image;
        private TextView title;
        private TextView subTitle;  //规格
        private TextView price;
        private TextView originalNum;  //原有数量
        private TextView actualNum;  //实际数量
        private View divider;
        private TextView trueNumber;
        private View divide01;
        private TextView lackNumber;
        private View divide02;
        private TextView returnNumber;
        private int position;

        public CheckViewHolder(View v) {
            image = (ImageView) v.findViewById(R.id.image);
            title = (TextView) v.findViewById(R.id.title);
            subTitle = (TextView) v.findViewById(R.id.sub_title);
            price = (TextView) v.findViewById(R.id.price);
            actualNum = (TextView) v.findViewById(R.id.actual_num);
            originalNum = (TextView) v.findViewById(R.id.original_num);
            divider = v.findViewById(R.id.divider);
            trueNumber = (TextView) v.findViewById(R.id.true_number);
            divide01 = v.findViewById(R.id.divide_01);
            lackNumber = (TextView) v.findViewById(R.id.lack_number);
            divide02 = v.findViewById(R.id.divide_02);
            returnNumber = (TextView) v.findViewById(R.id.return_number);

            trueNumber.setTag(this);
            lackNumber.setTag(this);
            returnNumber.setTag(this);

            //设置点击事件
            trueNumber.setOnClickListener(onItemClickListener);
            lackNumber.setOnClickListener(onItemClickListener);
            returnNumber.setOnClickListener(onItemClickListener);
        }
    }

}
