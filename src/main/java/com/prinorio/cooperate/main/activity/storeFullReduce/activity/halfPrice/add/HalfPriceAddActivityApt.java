/*
 * Backs the list of goods already chosen for a second-item-half-price activity. Each row shows the
 * item's picture, name, description, original price and its price halved, plus a quit button.
 * Confirming the quit dialog removes the matching item from the adapter's own list and redraws.
 * Rows keep their data binding in the view tag, so recycled rows skip inflation.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.add;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemHalfPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.Iterator;

public class HalfPriceAddActivityApt extends CTBaseAdapter<CheckStock> {
    /**
     * Overwritten on every getView call, so it only refers to the row being bound at that moment;
     * the quit listener uses the captured item instead of this field.
     */
    ItemHalfPriceSettingBinding mBinding;
    public HalfPriceAddActivityApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new row is inflated with no parent and its binding stored as the tag, so the recycled
        // branch can get the binding back without inflating again.
        if (convertView==null){
            mBinding= DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_half_price_setting,null,false);
            view=mBinding.getRoot();
            view.setTag(mBinding);
        }else {
            view=convertView;
            mBinding= (ItemHalfPriceSettingBinding) view.getTag();
        }
        final CheckStock mode=getItem(position);
        ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic,getActivity(), R.drawable.empty,ScreenUtils.dpToPx(71),ScreenUtils.dpToPx(71));
        mBinding.name.setText(mode.sgiName);
        mBinding.smgDescribe.setText(mode.smgDescribe);
        mBinding.price.setText("原销售价:"+ StringUtil.getNotNull(mode.smgPrice));
        // The half price comes from the string price through MathUtil.div with divisor "2" and is
        // then formatted by stringToDoubleByDecimal with argument 1 before the yuan sign is added.
        mBinding.halfPrice.setText("¥" + MathUtil.stringToDoubleByDecimal(MathUtil.div(mode.smgPrice, "2"),1));
        mBinding.quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.createAppDialog(getActivity())
                        .addMessage("确定退出活动吗?")
                        .addButton(-2, R.string.common_cancel, null)
                        .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog dialog){
                                // An iterator is used so the matching entry can be removed while
                                // walking the list without a ConcurrentModificationException.
                                Iterator<CheckStock> iterator= getList().iterator();
                                while (iterator.hasNext()){
                                    CheckStock stock=iterator.next();
                                    // Matches by sgiid, not by object, and the break means only
                                    // the first entry with that sgiid is removed; an entry with a
                                    // null sgiid would throw here.
                                    if (stock.sgiid.equals(mode.sgiid)){
                                        iterator.remove();
                                        notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }).show();
            }
        });
        return view;
    }

}
