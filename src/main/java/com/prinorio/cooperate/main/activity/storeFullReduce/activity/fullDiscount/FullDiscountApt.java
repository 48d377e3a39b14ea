/*
 * List adapter that draws each PromotionInfo as a row with its name, validity period, a colored
 * status label and up to three goods previews. The status value indexes both statusStr and resIds.
 * Status 0 leaves the row unclickable, and any other status opens AddFullDiscountAct in edit mode
 * with the record. Each row keeps its binding in the view tag, and the binding of the row being
 * filled is held in mBinding so that updateIcon fills the same row.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemFullDiscountBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.add.AddFullDiscountAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class FullDiscountApt extends CTBaseAdapter<PromotionInfo> {

    /**
     * Parallel to resIds: index i gives both the label and the color for status i, so status has
     * to fall between 0 and 2.
     */
    public final static String[] statusStr = {"已停止", "进行中", "即将开始"};
    public final static int[] resIds = {R.color.divide, R.color.order_blue, R.color.ehu_yellow};

    /**
     * Refers to the binding of the row currently being filled. getView sets it before it calls
     * updateIcon, which reads it.
     */
    ItemFullDiscountBinding mBinding;

    public FullDiscountApt(SBaseActivity act) {
        super(act);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its binding is stored in the tag; a recycled row gets its
        // binding back from the tag, so it is not inflated again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_full_discount, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemFullDiscountBinding) convertView.getTag();
        }
        final PromotionInfo data = getItem(position);
        mBinding.activityName.setText(data.activityName);
        mBinding.time.setText("特价有效期:" + StringUtil.getNotNull(data.startTime) + " ~ " + StringUtil.getNotNull(data.endTime));
        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[data.status]));
        mBinding.status.setText(statusStr[data.status]);
        updateIcon(data.storePromotionGoodsResponses);
        if (data.status == 0) {//当活动停止时，不可点击
            // Clearing the listener matters for recycled views, because a view that earlier showed
            // a clickable activity would otherwise keep its old listener.
            convertView.setOnClickListener(null);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddFullDiscountAct.class);
                    intent.putExtra("data", data);
                    intent.putExtra("location", 1);
                    getActivity().startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * 更改icon
     */
    private void updateIcon(List<CheckStock> data) {
        LinearLayout[] ll = {mBinding.ll1, mBinding.ll2, mBinding.ll3};
        ImageView[] icons = {mBinding.pic1, mBinding.pic2, mBinding.pic3};
        TextView[] old = {mBinding.oldPrice1, mBinding.oldPrice2, mBinding.oldPrice3};
        TextView[] news = {mBinding.newPrice1, mBinding.newPrice2, mBinding.newPrice3};
        int count = ll.length;
        int size = 0;
        if (data != null) {
            size = data.size();
            // At most three slots are filled. With 5 goods only the first 3 are shown; with 2
            // goods, slots 0 and 1 are shown.
            for (int i = 0; i < (size > count ? count : size); i++) {
                CheckStock tmp = data.get(i);
                ll[i].setVisibility(View.VISIBLE);
                ImageLoader.load(tmp.sgiIcon, ImageLoader.Shrink.ORIGINAL, icons[i], getActivity(), R.drawable.empty, ViewUtils.dipToPx(getActivity(), 100), ViewUtils.dipToPx(getActivity(), 100));
                old[i].setText("￥" + StringUtil.getNotNullZero(tmp.smgPrice));
                CheckStock.Input input = tmp.getInputObject();
                // The number and discount from the input form the new-price text; for example,
                // number 2 and discount 8 give "第2件8折".
                news[i].setText(String.format("第%s件%s折", input.number, input.discount));
            }
        }
        // Slots from size upward are hidden, and INVISIBLE keeps their space in the layout. With 2
        // goods slot 2 is hidden, and with null data all three are hidden. When size is 3 or more
        // the loop does not run.
        for (int i = size; i < ll.length; i++) {
            ll[i].setVisibility(View.INVISIBLE);
        }
    }
}
