/*
 * Adapter that turns each promotion into a row. A row shows the name, the validity period, a
 * coloured status label and up to three goods with their original price and half of it. A click
 * opens the settings screen unless the promotion is stopped. getView stores the row binding in the
 * mBinding field and updateIcon reads that field, so updateIcon must run only after getView has
 * set it for the same row.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice;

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
import com.prinorio.cooperate.databinding.ItemHalfPriceBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.setting.HalfPriceSettingAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class HalfPriceApt extends CTBaseAdapter<PromotionInfo> {

    /**
     * Indexed directly by PromotionInfo.status: 0 stopped, 1 in progress, 2 about to start; resIds
     * holds the matching text colour at the same index. A status outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in getView.
     */
    public static final String[] statusStr={"已停止","进行中","即将开始"};
    public static final int[] resIds={R.color.divide,R.color.order_blue,R.color.ehu_yellow};
    public HalfPriceApt(SBaseActivity mySelf0) {
        super(mySelf0);
    }
    /**
     * Binding of the row currently being filled, shared with updateIcon instead of being passed to
     * it.
     */
    private ItemHalfPriceBinding mBinding;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A newly inflated row keeps its binding as the view tag, so a recycled convertView gets
        // its binding back from the tag instead of being inflated again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_half_price, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        mBinding = (ItemHalfPriceBinding) convertView.getTag();
        final PromotionInfo mode = getItem(position);

        mBinding.activityName.setText(mode.activityName);
        mBinding.time.setText("特价有效期:"+StringUtil.getNotNull(mode.startTime)+" ~ "+ StringUtil.getNotNull(mode.endTime));

        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[mode.status]));
        mBinding.status.setText(statusStr[mode.status]);

        updateIcon(mode.storePromotionGoodsResponses);

        // Stopped promotions get a null listener on purpose, which also clears a listener left on
        // a recycled row by an earlier active promotion.
        if (mode.status==0){//已停止
            convertView.setOnClickListener(null);
        }else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), HalfPriceSettingAct.class);
                    intent.putExtra(HalfPriceSettingAct.Tag,mode);
                    getActivity().startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Shows at most MAX goods, filling the slots in order and hiding the rest. E.g. five goods
     * fill all three slots; one good fills slot 0 and sets slots 1 and 2 to INVISIBLE, which keeps
     * their space in the layout. Filled slots are set VISIBLE each time because a recycled row may
     * have had them hidden.
     */
    private void updateIcon(List<CheckStock> data){
        int MAX=3;
        LinearLayout[] views=new LinearLayout[]{mBinding.ll1,mBinding.ll2,mBinding.ll3};
        ImageView[] pics=new ImageView[]{mBinding.pic1,mBinding.pic2,mBinding.pic3};
        TextView[] oldPrices=new TextView[]{mBinding.oldPrice1,mBinding.oldPrice2,mBinding.oldPrice3};
        TextView[] halfPrice=new TextView[]{mBinding.halfPrice,mBinding.halfPrice2,mBinding.halfPrice3};
        int size=0;
        if (data!=null) {
            size = data.size() > MAX ? MAX : data.size();

            for (int i = 0; i < size; i++) {
                CheckStock item=data.get(i);
                views[i].setVisibility(View.VISIBLE);
                ImageLoader.load(item.sgiIcon, ImageLoader.Shrink.ORIGINAL, pics[i],getActivity(),
                        R.drawable.empty, ViewUtils.dipToPx(getActivity(),100),ViewUtils.dipToPx(getActivity(),100));
                oldPrices[i].setText("￥"+StringUtil.getNotNullZero(item.smgPrice));
                // The half price is smgPrice divided by "2" with MathUtil.div, then passed to
                // stringToDoubleByDecimal with 1; a price of "25" gives 12.5 before that last
                // step.
                halfPrice[i].setText("￥"+ MathUtil.stringToDoubleByDecimal(MathUtil.div(item.smgPrice,"2"),1));
            }
        }
        for(int i=size;i<views.length;i++){
            views[i].setVisibility(View.INVISIBLE);
        }
    }
}
