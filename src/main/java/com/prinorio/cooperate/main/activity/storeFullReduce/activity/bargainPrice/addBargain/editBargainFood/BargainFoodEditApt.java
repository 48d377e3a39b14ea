/*
 * A list adapter that shows one editable row per CheckStock: image, category, name, original
 * price, a restricted-count field and a special-price field. Typing writes straight into each
 * item's Input object, which is how the activity later reads the edits through getList. The countF
 * flag on each item marks which row's count field should hold focus. check1 sets it when a field
 * is touched, and getView restores focus from it on every bind, so focus survives view recycling.
 * In Add mode each row also has a delete button that removes its item after confirmation.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemFoodBargainEditBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Cashier.EditTextWatcher;
import com.prinorio.cooperate.utils.EditTextUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;

import java.util.Iterator;

public class BargainFoodEditApt extends CTBaseAdapter<CheckStock> {
    public BargainFoodEditApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * Shared by all rows. It holds the binding of whichever row getView is binding right now.
     */
    ItemFoodBargainEditBinding mBinding;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_food_bargain_edit, parent, false);
            convertView = mBinding.getRoot();
        } else {
            // A recycled row reuses the binding attached to its view, so its old listeners and tag
            // are still there.
            mBinding = (ItemFoodBargainEditBinding) DataBindingUtil.getBinding(convertView);
        }
        final CheckStock model = getItem(position);
        final CheckStock.Input input = model.getInputObject();

        // Row numbers are shown 1-based.
        mBinding.postion.setText(String.valueOf(position + 1));
        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, this.getActivity(), R.drawable.empty, ScreenUtils.dpToPx(142), ScreenUtils.dpToPx(142));
        mBinding.shangpingfenlei.setText(model.category);
        mBinding.title.setText(model.sgiName);
        mBinding.oldPrice.setText(model.smgPrice);

        // Hidden first because a recycled view may still show the button from an earlier bind. The
        // cast assumes the host is a BargainFoodEditAct.
        mBinding.delete.setVisibility(View.GONE);
        if(((BargainFoodEditAct)getActivity()).type== BargainFoodEditAct.Add){
            mBinding.delete.setVisibility(View.VISIBLE);
            mBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(getActivity())
                            .addMessage("确定删除吗?")
                            .addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener(){
                                @Override
                                public void onDialogClick(AppDialog target) {
                                   // Removes the first item whose sgiid matches the row's item,
                                   // matching by id rather than position, then stops.
                                   Iterator<CheckStock> iterator  = getList().iterator();
                                    while(iterator.hasNext()){
                                        CheckStock ck =  iterator.next();
                                        if(ck.sgiid.equals(model.sgiid)){
                                            iterator.remove();
                                            notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            }).show();
                }
            });
        }




        // The watcher left by the previous bind is removed before setText, or setText would copy
        // this row's count into the Input of the item the view showed before.
        if (mBinding.count.getTag() instanceof TextWatcher) {
            mBinding.count.removeTextChangedListener((TextWatcher) mBinding.count.getTag());
        }
        mBinding.count.setText(input.restrictCount);

        // Restores focus on the flagged row and puts the cursor at the end, so for a count of "12"
        // the selection is 2.
        if (model.countF) {
            if (!mBinding.count.isFocused()) {
                mBinding.count.requestFocus();
            }
            CharSequence str = input.restrictCount;
            mBinding.count.setSelection(TextUtils.isEmpty(str) ? 0 : str.length());
        } else {
            if (mBinding.count.isFocused()) {
                mBinding.count.clearFocus();
            }
        }

        mBinding.count.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The flag is saved before check1 overwrites it, so the code can tell whether
                    // this row already held the focus flag.
                    final boolean old = model.countF;
                    check1(position);
                    // Focus is requested only when this row did not already own it; v is this
                    // row's count field.
                    if (!old && !v.isFocused()) {
                        v.requestFocus();
                        v.onWindowFocusChanged(true);
                    }
                }
                // Returning false lets the EditText handle the touch as usual.
                return false;
            }
        });

        // Keeps input.restrictCount in step with the field, storing trimmed text.
        EditTextWatcher tw1 = new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                input.restrictCount = s.toString().trim();
            }
        };
        tw1.setEditTextForWatcher(mBinding.count, mBinding.getRoot());
        // Stored in the tag so the next bind of this view can detach it.
        mBinding.count.setTag(tw1);

        mBinding.tejia.setText(input.specialPrice);
        // Each change is written, trimmed, into input.specialPrice through the callback.
        EditTextUtil.control_0_1000(mBinding.tejia, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String str) {
                input.specialPrice = str.trim();
            }
        });


        return convertView;

    }

    /**
     * Clears countF on every item, then sets it on pos, so touching the third row leaves only item
     * 2 flagged. It does not refresh the list itself.
     */
    private void check1(int pos) {
        for (int i = 0; i < getCount(); i++) {
            CheckStock cs = getItem(i);
            cs.countF = false;
        }
        CheckStock cs = getItem(pos);
        cs.countF = true;
    }
}
