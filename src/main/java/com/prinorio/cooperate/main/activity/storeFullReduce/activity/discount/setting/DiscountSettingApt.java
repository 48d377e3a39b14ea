/*
 * Adapter whose rows each show a category name, its discount and a selection icon. The rows are
 * backed by DiscountActivityDetailResponse objects whose discount and selected fields the adapter
 * changes in place. Tapping the icon toggles selected; tapping the row or its discount field opens
 * a dialog for typing a discount, and confirming sets selected by whether the value is positive.
 * Each change ends with notifyDataSetChanged, so rows are redrawn from the model objects, which
 * the owning screen reads back through getList.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.setting;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.MyWatcher;
import com.prinorio.cooperate.databinding.ItemDiscountSettingBinding;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityDetailResponse;
import com.prinorio.library.app.SBaseActivity;

public class DiscountSettingApt extends CTBaseAdapter<DiscountActivityDetailResponse> {


    ItemDiscountSettingBinding mBinding;

    public DiscountSettingApt(SBaseActivity context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row stores its binding as the view tag, so a recycled row gets its binding back
        // from getTag instead of being inflated again.
        if (convertView == null) {
            mBinding = (ItemDiscountSettingBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_discount_setting, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemDiscountSettingBinding) convertView.getTag();
        }

        DiscountActivityDetailResponse mode = getItem(position);

        mBinding.categoryName.setText(mode.sgmfName);
        // A row counts as active only if its discount is non-empty, above zero and selected; only
        // then do the value and label use the active colours.
        if (!TextUtils.isEmpty(mode.discount)&& Double.parseDouble(mode.discount)>0  && mode.selected) {
            /**品类有折扣&&是选中状态  才显示折扣数值到文本框中*/

            mBinding.etDiscount.setText(mode.discount);
            mBinding.selectIcon.setImageResource(R.drawable.grid5_xuanzhong);
            mBinding.etDiscount.setTextColor(mBinding.etDiscount.getResources().getColor(R.color.blue_0af));
            mBinding.discountLabel.setTextColor(mBinding.discountLabel.getResources().getColor(R.color.c_343434));
        }else{
            // An inactive row still shows a positive discount, greyed out, so deselecting keeps
            // the typed value; zero or empty shows a blank field.
            if (!TextUtils.isEmpty(mode.discount)&& Double.parseDouble(mode.discount)>0) {
                mBinding.etDiscount.setText(mode.discount);
            } else {
                mBinding.etDiscount.setText("");
            }
            mBinding.selectIcon.setImageResource(R.drawable.grid5_moren2);
            mBinding.etDiscount.setTextColor(mBinding.etDiscount.getResources().getColor(R.color.divide));
            mBinding.discountLabel.setTextColor(mBinding.discountLabel.getResources().getColor(R.color.divide));
        }
        mBinding.itemCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mode);
            }
        });
        mBinding.etDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mode);
            }
        });

        //设置选中效果
        if (mode.selected) {
            // This runs after the branch above and sets the final icon from selected alone, so a
            // selected row with no discount still shows as checked.
            mBinding.selectIcon.setImageResource(R.drawable.grid5_xuanzhong);
        } else {
            mBinding.selectIcon.setImageResource(R.drawable.grid5_moren2);
        }
        //设置选中事件
        mBinding.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling only flips the flag and keeps the discount, so selecting the row again
                // restores the earlier value.
                if (mode.selected) {
                    mode.selected = false;
                } else {
                    mode.selected = true;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }



    private void showDialog(DiscountActivityDetailResponse mode) {
        AppDialog appDialog = AppDialog.createAppDialog(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.edittext_dialog, null, false);
        EditText et_discount = (EditText) inflate.findViewById(R.id.et_discount);
        // The dialog starts blank unless the row already has a positive discount.
        if (!TextUtils.isEmpty(mode.discount)&&Double.parseDouble(mode.discount)>0) {
            et_discount.setText(mode.discount);
        }

        et_discount.addTextChangedListener(new MyWatcher(1,1));
        appDialog.setCustomContentView(inflate).addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null).addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
            @Override
            public void onDialogClick(AppDialog dialog) {
                String str = ((EditText) dialog.getCustomContentView().findViewById(R.id.et_discount)).getText().toString().trim();
                // A trailing dot is dropped, so "8." is stored as "8".
                if (str.endsWith(".")) {
                    str = str.substring(0, str.length() - 1);
                }
                mode.discount = str;
                // Confirming a positive value selects the row, and confirming empty or zero
                // deselects it; the typed value is stored either way.
                if (!TextUtils.isEmpty(mode.discount)&&Double.parseDouble(mode.discount)>0) {
                    mode.selected = true;
                }else{
                    mode.selected = false;
                }
                notifyDataSetChanged();
            }
        }).show();
    }
}
