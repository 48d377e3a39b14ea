/*
 * Renders each promotion as a row with its name, validity window, colored status label and up to
 * three product slots. Each slot shows a picture, a struck-through original price and the special
 * price. Rows reuse their binding through the view tag. The mBinding field points at the row being
 * bound, and updateIcon reads it, so updateIcon must run after getView has set it. Tapping a row
 * opens the settings screen for that promotion, except for stopped ones.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemBargainPriceBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.bargainPriceSetting.BargainPriceSettingAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class BargainPriceApt extends CTBaseAdapter<PromotionInfo> {

    public BargainPriceApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * Binding of the row bound by the latest getView call, shared with updateIcon.
     */
    ItemBargainPriceBinding mBinding;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows inflate a binding and store it in the tag; recycled rows take it back from the
        // tag.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_bargain_price, null,
                    false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemBargainPriceBinding) convertView.getTag();
        }
        final PromotionInfo mode = getItem(position);
        mBinding.activityName.setText(mode.activityName);
        mBinding.time.setText("特价有效期:" + StringUtil.getNotNull(mode.startTime) + " ~ " + StringUtil.getNotNull(mode.endTime));
        // status is an index into both arrays, so it must be 0, 1 or 2; e.g. 1 gives "进行中" in
        // order_blue.
        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[mode.status]));
        mBinding.status.setText(statusStr[mode.status]);
        updateIcon(mode.storePromotionGoodsResponses);
        // The listener is cleared for stopped rows because a recycled view may still carry one
        // from an earlier row.
        if (mode.status == 0) {
            convertView.setOnClickListener(null);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BargainPriceSettingAct.class);
                    intent.putExtra(BargainPriceSettingAct.Tag, mode);
                    getActivity().startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Indices match resIds one for one.
     */
    public static final String[] statusStr = new String[]{
            "已停止", "进行中", "即将开始"
    };

    public static final int[] resIds = new int[]{
            R.color.divide, R.color.order_blue, R.color.ehu_yellow
    };

    /**
     * Fills at most three slots: five goods give ct 3; one good shows slot 0 and hides slots 1 and
     * 2; null hides all three.
     */
    private void updateIcon(List<CheckStock> responses) {
        LinearLayout[] layouts = new LinearLayout[]{
                mBinding.ll1, mBinding.ll2, mBinding.ll3
        };
        ImageView[] ivs = new ImageView[]{
                mBinding.pic1, mBinding.pic2, mBinding.pic3
        };
        TextView[] oldPrices = new TextView[]{
                mBinding.oldPrice1, mBinding.oldPrice2, mBinding.oldPrice3
        };
        TextView[] prices = new TextView[]{
                mBinding.newPrice1, mBinding.newPrice2, mBinding.newPrice3
        };
        int length = layouts.length;
        int ct = 0;
        if (responses != null) {
            ct = responses.size();
            if (ct > length) {
                ct = length;
            }
            for (int i = 0; i < ct; i++) {
                final CheckStock mode = responses.get(i);
                // The slot is made visible explicitly because a recycled row may have hidden it.
                layouts[i].setVisibility(View.VISIBLE);
                ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, ivs[i],
                        getActivity(), R.drawable.empty, ViewUtils.dipToPx(getActivity(), 100f),
                        ViewUtils.dipToPx(getActivity(), 100f));
                oldPrices[i].setText("￥" + StringUtil.getNotNullZero(mode.smgPrice));
                // The strike flag is OR'd into the existing paint flags, so other flags stay set.
                oldPrices[i].getPaint().setFlags(oldPrices[i].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                CheckStock.Input input = mode.getInputObject();
                prices[i].setText("￥" + StringUtil.getNotNullZero(input.specialPrice));
            }
        }
        for (int i = ct; i < length; i++) {
            // INVISIBLE keeps the unused slots' space, so each row keeps the same layout whatever
            // its goods count.
            layouts[i].setVisibility(View.INVISIBLE);
        }
    }
}
