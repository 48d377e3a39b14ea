/*
 * Renders each `CheckStock` as a row with its position, picture, category, name and price, plus
 * two edit fields that write straight into the item's input object. Row views are cached by
 * position in a map instead of reusing `convertView`, so a position keeps the same view and typed
 * text. Deleting a row removes the item from the list, clears that cache and rebuilds the list.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemFullDicountEditBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.EditTextUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

public class EditFullDiscountApt extends CTBaseAdapter<CheckStock> {
    /**
     * Holds only the binding of the row most recently built or fetched, because every `getView`
     * call overwrites it.
     */
    ItemFullDicountEditBinding mBinding;
    /**
     * Maps a list position to the row view built for it. It must be cleared whenever positions
     * shift, or rows would show stale views.
     */
    HashMap<Integer, View> map = new HashMap<>();
    /**
     * Set by the activity; 1 hides the delete button, and any other value shows it.
     */
    public int type = -1;

    public EditFullDiscountApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // `convertView` is ignored, so each position gets its own view from the map or a new one.
        View view = map.get(position);
        if (view == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_full_dicount_edit, parent, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
            map.put(position, view);
        } else {
            mBinding = (ItemFullDicountEditBinding) view.getTag();
        }
        final CheckStock model = getItem(position);
        mBinding.postion.setText(String.valueOf(position + 1));
        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(142), ScreenUtils.dpToPx(142));
        mBinding.shangpingfenlei.setText(model.category);
        mBinding.title.setText(model.sgiName);
        mBinding.smgPrice.setText(model.smgPrice);
        final CheckStock.Input input = model.getInputObject();
        // Null input fields are passed through `StringUtil.getNotNull` before display, so a new
        // item can be shown without entered values.
        mBinding.full.setText(StringUtil.getNotNull(input.number));
        mBinding.reduce.setText(StringUtil.getNotNull(input.discount));
        // Each change in the edit fields is written into the item's input object, which is what
        // `checkArgs` in the activity later reads.
        EditTextUtil.control_int_no0(mBinding.full, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String text) {
                input.number = text;
            }
        });
        EditTextUtil.control_0_10(mBinding.reduce, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String text) {
                input.discount = text.toString();
            }
        });
        // The tip view is stored on the icon's tag because the shared `mBinding` field may point
        // to another row by the time the click happens.
        mBinding.wenhao.setTag(R.id.ui_tag, mBinding.wenhaoTip);
        mBinding.wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View v2 = (View) v.getTag(R.id.ui_tag);
                if (v2.getVisibility() == View.VISIBLE) {
                    v2.setVisibility(View.INVISIBLE);
                } else {
                    v2.setVisibility(View.VISIBLE);
                }
            }
        });
        // The delete listener is only attached when the button is shown.
        if (type == 1) {
            mBinding.delete.setVisibility(View.INVISIBLE);
        } else {
            mBinding.delete.setVisibility(View.VISIBLE);
            mBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(getActivity()).addMessage("确定删除吗?").addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    // Removes the first item whose `sgiid` matches the clicked
                                    // row, then clears the view cache because later positions move
                                    // up by one.
                                    for (Iterator<CheckStock> iter = getList().iterator();
                                         iter.hasNext(); ) {
                                        CheckStock checkStock = iter.next();
                                        if (checkStock.sgiid.equals(model.sgiid)) {
                                            iter.remove();
                                            map.clear();
                                            notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            })
                            .show();
                }
            });
        }

        return view;
    }

}
