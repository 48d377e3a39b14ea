/*
 * Builds one editable row per goods item, showing its picture, category, name and price plus one
 * to three discount tiers. Each row view is cached by position in map and reused, instead of the
 * convertView that the list passes in. The shared mBinding field points to the row being bound,
 * and initAction uses it right after getView sets it. Text listeners write straight into the
 * item's input tier list. The add-tier, remove-tier and delete-item buttons change those lists and
 * call notifyDataSetChanged, so getView redraws from them.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.edit;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemFullCutDiscountEditBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.EditTextUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EditFullCutDiscountApt extends CTBaseAdapter<CheckStock> {
    /**
     * Binding of the row being built; it is reassigned on every getView call, so it is only valid
     * during that call and the initAction call it makes.
     */
    ItemFullCutDiscountEditBinding mBinding;
    /**
     * 由activity指定
     * 0:正常状态，商品可删除
     * 1:商品不能删除
     */
    public int type = -1;

    public EditFullCutDiscountApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * Row views keyed by position. Positions shift after an item is removed, so the delete handler
     * clears this map to make every row inflate afresh.
     */
    HashMap<Integer,View> map = new HashMap<Integer, View>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A cached view carries its binding in its tag, set when the row was first inflated.
        View view = map.get(position);
        if(view != null){
            mBinding = (ItemFullCutDiscountEditBinding) view.getTag();
        }else{
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_full_cut_discount_edit, parent, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
            map.put(position,view);
        }
        final CheckStock model = getItem(position);

        mBinding.postion.setText(String.valueOf(position + 1));
        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(142), ScreenUtils.dpToPx(142));

        mBinding.shangpingfenlei.setText(model.category);
        mBinding.title.setText(model.sgiName);
        mBinding.smgPrice.setText("￥" + model.smgPrice);

        final CheckStock.Input input = model.getInputObject();
        final List<CheckStock.Mode> fullReduce = input.fullReduce;
        int size = fullReduce.size();
        // Visibility and labels are reset on every bind, because a cached row may still show the
        // layout of a previous tier count. With one tier, only tier 0 and the add button stay
        // visible.
        mBinding.addButtonRl.setVisibility(View.VISIBLE);
        mBinding.container2.setVisibility(View.GONE);
        mBinding.container3.setVisibility(View.GONE);
        mBinding.line2Arg10.setText("打");
        mBinding.line2Arg30.setText("折");

        // An item with no tiers gets one empty tier, so the row always has tier 0 to show; this
        // changes the item's own list, not just the view.
        if(size == 0){
            fullReduce.add(new CheckStock.Mode());
        }

        CheckStock.Mode item0 = fullReduce.get(0);
        mBinding.full.setText(StringUtil.getNotNull(item0.full));
        // Each listener writes by index into fullReduce, so typed text updates the model that
        // checkArgs later validates.
        EditTextUtil.control_int_no0(mBinding.full, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String tx) {
                fullReduce.get(0).full = tx;
            }
        });
        mBinding.reduce.setText(StringUtil.getNotNull(item0.reduce));
        EditTextUtil.control_0_10(mBinding.reduce, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String tx) {
                fullReduce.get(0).reduce = tx;
            }
        });
        // With two tiers, the second container is shown and its del button removes tier 1.
        if(size == 2){
            mBinding.line2Arg102.setText("打");
            mBinding.line2Arg302.setText("折");
            mBinding.container2.setVisibility(View.VISIBLE);
            mBinding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullReduce.remove(1);
                    notifyDataSetChanged();
                }
            });
            CheckStock.Mode item1 = fullReduce.get(1);
            mBinding.full2.setText(StringUtil.getNotNull(item1.full));
            mBinding.reduce2.setText(StringUtil.getNotNull(item1.reduce));
            EditTextUtil.control_int_no0(mBinding.full2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(1).full = tx;
                }
            });
            EditTextUtil.control_0_10(mBinding.reduce2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(1).reduce = tx;
                }
            });

        }
        // With three tiers, both extra containers show and the add button is hidden, so the UI
        // offers no fourth tier. del removes tier 1, which moves the old third tier into second
        // place; del2 removes tier 2.
        if(size == 3){
            mBinding.line2Arg103.setText("打");
            mBinding.line2Arg303.setText("折");
            mBinding.container2.setVisibility(View.VISIBLE);
            mBinding.addButtonRl.setVisibility(View.GONE);
            mBinding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullReduce.remove(1);
                    notifyDataSetChanged();
                }
            });
            mBinding.container3.setVisibility(View.VISIBLE);
            mBinding.del2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullReduce.remove(2);
                    notifyDataSetChanged();
                }
            });
            CheckStock.Mode item1 = fullReduce.get(1);
            mBinding.full2.setText(StringUtil.getNotNull(item1.full));
            mBinding.reduce2.setText(StringUtil.getNotNull(item1.reduce));
            CheckStock.Mode item2 = fullReduce.get(2);
            mBinding.full3.setText(StringUtil.getNotNull(item2.full));
            mBinding.reduce3.setText(StringUtil.getNotNull(item2.reduce));
            EditTextUtil.control_int_no0(mBinding.full2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(1).full = tx;
                }
            });
            EditTextUtil.control_0_10(mBinding.reduce2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(1).reduce = tx;
                }
            });
            EditTextUtil.control_int_no0(mBinding.full3, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(2).full = tx;
                }
            });
            EditTextUtil.control_0_10(mBinding.reduce3, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String tx) {
                    fullReduce.get(2).reduce = tx;
                }
            });
        }

        // Binds the delete, add-tier and tip handlers using the mBinding just set for this row.
        initAction(model, position, input);

        return view;
    }

    /**
     * 初始化事件
     */
    private void initAction(final CheckStock model, final int position, final CheckStock.Input input) {
        // type 1 hides the delete button but keeps its space (INVISIBLE); any other value shows
        // it.
        if(type == 1){//不能删除商品
            mBinding.delete.setVisibility(View.INVISIBLE);
        }else {
            mBinding.delete.setVisibility(View.VISIBLE);
            mBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(getActivity())
                            .addMessage("确定删除吗?")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    // The item is found by sgiid rather than by position, and only
                                    // the first match is removed.
                                    List<CheckStock> temp = getList();
                                    Iterator<CheckStock> ite = temp.iterator();
                                    while (ite.hasNext()) {
                                        if (ite.next().sgiid.equals(model.sgiid)) {
                                            ite.remove();
                                            // Clearing the cache makes the remaining rows inflate
                                            // afresh for their new positions.
                                            map.clear();
                                            notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                            }).show();
                }
            });
        }

        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds an empty tier and sets input.type to 2; the redraw then shows the extra
                // container for the new tier count.
                input.fullReduce.add(new CheckStock.Mode());
                input.type = 2;
                notifyDataSetChanged();
            }
        });

        mBinding.wenhaoTip.setText("如已设置满3件总价打9折，则用户购买超过3件之后，均为总价打9折");
        // The tip view is kept in the button's tag under R.id.ui_tag, so the click handler toggles
        // this row's own tip.
        mBinding.wenhao.setTag(R.id.ui_tag, mBinding.wenhaoTip);
        mBinding.wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View tip = (View) v.getTag(R.id.ui_tag);
                int vis = tip.getVisibility();
                // Toggles between VISIBLE and INVISIBLE, so the tip's space stays reserved while
                // it is hidden.
                if (vis == View.VISIBLE) {
                    tip.setVisibility(View.INVISIBLE);
                } else {
                    tip.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
