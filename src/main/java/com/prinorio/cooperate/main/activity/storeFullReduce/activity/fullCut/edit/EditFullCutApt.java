/*
 * Draws one editable row per CheckStock for the tier screen: picture, name, category, price and up
 * to three count and amount tiers held in the item's input object. Each row's text fields write
 * back into the matching Mode on every change, so edited values live in the list the activity
 * reads back. Adding or deleting a tier or a product changes the list and calls
 * notifyDataSetChanged, which redraws the rows through getView. Row views are cached by position
 * in map, and the mBinding field holds the binding of the row being drawn, which initAction then
 * wires up.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.edit;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemFullCutEditBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.EditTextUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 满减活动设置商品适配器。
 */

public class EditFullCutApt extends CTBaseAdapter<CheckStock> {
    public EditFullCutApt(SBaseActivity adapter) {
        super(adapter);
    }

    /**
     * Binding of the row most recently passed through getView; initAction relies on getView
     * setting it first.
     */
    ItemFullCutEditBinding mBinding;
    /**
     * Row views keyed by list position; convertView is not used, so each position keeps its own
     * view and binding until the map is cleared.
     */
    HashMap<Integer, View> map = new HashMap<>();

    /**
     * Set by the activity; 1 hides each row's product delete button, any other value shows it.
     */
    public int type = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A cached view is reused only for the same position, and its binding is recovered from
        // the view tag.
        View v = map.get(position);
        if (v == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_full_cut_edit, parent, false);
            v = mBinding.getRoot();
            v.setTag(mBinding);
            map.put(position, v);
        } else {
            mBinding = (ItemFullCutEditBinding) v.getTag();
        }

        final CheckStock item = getItem(position);

        mBinding.postion.setText(String.valueOf(position + 1));

        ImageLoader.load(item.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(142), ScreenUtils.dpToPx(142));
        mBinding.shangpingfenlei.setText(item.category);
        mBinding.title.setText(item.sgiName);
        mBinding.smgPrice.setText(item.smgPrice);


        // fullReduce is edited in place; these Mode objects are the ones checkArgs later
        // validates.
        final CheckStock.Input input = item.getInputObject();
        final List<CheckStock.Mode> fullReduce = input.fullReduce;

        // size is taken before an empty tier may be added below, so a product with no tiers draws
        // one blank tier but still counts as size 0.
        int size = fullReduce.size();

        // The extra tier containers are hidden and the add button shown up front, since a cached
        // row may still show the state of its last draw.
        mBinding.addButtonRl.setVisibility(View.VISIBLE);

        mBinding.container2.setVisibility(View.GONE);
        mBinding.container3.setVisibility(View.GONE);

        // Guarantees at least one tier, so fullReduce.get(0) below cannot fail on an empty list.
        if (size == 0) {
            CheckStock.Mode mode = new CheckStock.Mode();
            fullReduce.add(mode);
        }

        CheckStock.Mode mode = fullReduce.get(0);

        mBinding.full.setText(StringUtil.getNotNull(mode.full));
        // Listeners look up the Mode by index on each change rather than holding the Mode object,
        // so after a tier is removed they write to whichever tier now sits at that index.
        EditTextUtil.control_int_no0(mBinding.full, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String s) {
                CheckStock.Mode mode = fullReduce.get(0);
                mode.full = s.toString();
            }
        });
        mBinding.reduce.setText(StringUtil.getNotNull(mode.reduce));
        EditTextUtil.control_0_1000(mBinding.reduce, new EditTextUtil.OnChangeTextListener() {
            @Override
            public void change(String s) {
                CheckStock.Mode mode = fullReduce.get(0);
                mode.reduce = s.toString();
            }
        });


        // With two tiers the second row shows and its delete removes index 1, while the add button
        // stays visible.
        if (size == 2) {
            mBinding.container2.setVisibility(View.VISIBLE);

            mBinding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullReduce.remove(1);
                    notifyDataSetChanged();
                }
            });

            mode = fullReduce.get(1);

            mBinding.full2.setText(StringUtil.getNotNull(mode.full));
            mBinding.reduce2.setText(StringUtil.getNotNull(mode.reduce));

            EditTextUtil.control_int_no0(mBinding.full2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(1);
                    mode.full = s.toString();
                }
            });
            EditTextUtil.control_0_1000(mBinding.reduce2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(1);
                    mode.reduce = s.toString();
                }
            });
        }
        // With three tiers both extra rows show and the add button hides, so a row never holds
        // more than three tiers. Deleting tier 2 removes index 1, and the third tier moves into
        // the second slot on redraw.
        if (size == 3) {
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


            mode = fullReduce.get(1);

            mBinding.full2.setText(StringUtil.getNotNull(mode.full));
            mBinding.reduce2.setText(StringUtil.getNotNull(mode.reduce));

            CheckStock.Mode mode1 = fullReduce.get(2);

            mBinding.full3.setText(StringUtil.getNotNull(mode1.full));
            mBinding.reduce3.setText(StringUtil.getNotNull(mode1.reduce));

            EditTextUtil.control_int_no0(mBinding.full2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(1);
                    mode.full = s.toString();
                }
            });
            EditTextUtil.control_0_1000(mBinding.reduce2, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(1);
                    mode.reduce = s.toString();
                }
            });
            EditTextUtil.control_int_no0(mBinding.full3, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(2);
                    mode.full = s.toString();
                }
            });
            EditTextUtil.control_0_1000(mBinding.reduce3, new EditTextUtil.OnChangeTextListener() {
                @Override
                public void change(String s) {
                    CheckStock.Mode mode = fullReduce.get(2);
                    mode.reduce = s.toString();
                }
            });

        }


        // input.type records the tier mode: 1 for a single tier, 2 for two or three. Example:
        // sizes 0 or 1 give 1 and show the single-tier view, size 3 gives 2.
        if (size < 2) {
            mBinding.shangbufengding.setVisibility(View.VISIBLE);
            input.type = 1;
        } else {
            input.type = 2;
            mBinding.shangbufengding.setVisibility(View.GONE);
        }


        initAction(item, position, input);

        return v;

    }

    /**
     * Wires the row buttons on whatever binding mBinding currently holds.
     */
    private void initAction(final CheckStock model, final int position, final CheckStock.Input input) {
        if (type == 1) {
            mBinding.delete.setVisibility(View.INVISIBLE);
        } else {
            mBinding.delete.setVisibility(View.VISIBLE);
            mBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    AppDialog.createAppDialog(getActivity())
                            .addMessage("确定删除吗?")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {
                                    // Removes the first product whose sgiid equals this row's,
                                    // then clears the view cache because every later position
                                    // shifts down by one.
                                    Iterator<CheckStock> it = getList().iterator();

                                    while (it.hasNext()) {
                                        CheckStock item = it.next();
                                        if (item.sgiid.equals(model.sgiid)) {
                                            it.remove();
                                            map.clear();
                                            notifyDataSetChanged();
                                            break;
                                        }
                                    }

                                }
                            })
                            .show();
                }
            });
        }

        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank tier and sets type 2 at once; the redraw then shows the new
                // tier's fields.
                input.fullReduce.add(new CheckStock.Mode());
                input.type = 2;
                notifyDataSetChanged();
            }
        });

        // The tip view is stored as a tag on the question-mark view so its click handler toggles
        // the tip of its own row.
        mBinding.wenhao.setTag(R.id.ui_tag,mBinding.wenhaoTip);

        mBinding.wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View net_title_line=(View)v.getTag(R.id.ui_tag);
                if(net_title_line.getVisibility()==View.VISIBLE){

                    net_title_line.setVisibility(View.INVISIBLE);

                }else {
                    net_title_line.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
