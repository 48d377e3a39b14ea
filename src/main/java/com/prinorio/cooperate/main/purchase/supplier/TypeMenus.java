/*
 * Drives a two-level category picker: a list of first-level categories, a grid showing the
 * second-level categories of the first-level row being browsed, and an "all types" header that
 * toggles the grid. setGoodsMenus loads the data, resets every selection to 0 and puts an "all"
 * entry with id 0 at the front of each non-empty second-level list. Row clicks move
 * firstSelectPosition and secondSelectPosition, and hideGoodsMenuLay copies them into the "Old"
 * positions only when asked. getFmid and getSmid read those copied positions, so they report the
 * last confirmed choice rather than the one being browsed. Within this class the grid's visibility
 * changes only in hideGoodsMenuLay, which also passes each request on to the model.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.StoreGoodsMenuBean;
import com.prinorio.cooperate.entry.purchase.StoreGoodsMenuSecondBean;
import com.prinorio.cooperate.main.views.scollrright.ScrollRightGridView;
import com.prinorio.cooperate.main.views.scollrright.ScrollRightListView;
import com.prinorio.cooperate.main.views.scollrright.ScrollRightScrollView;
import com.prinorio.library.api.AsyncHttp;

import java.util.ArrayList;
import java.util.List;

/**************************
 * 类名：TypeMenus
 * 职责说明：分类栏
 ***************************/
public class TypeMenus {

    private AsyncHttp asyncHttp = AsyncHttp.getInstance();
    /**
     * Backing list shared by both adapters; setGoodsMenus clears and refills it in place, so the
     * adapters always see the same reference.
     */
    private ArrayList<StoreGoodsMenuBean> goodsMenus = new ArrayList<StoreGoodsMenuBean>();
    private ScrollRightListView firstListview;
    protected FirstAdapter firstAdapter;
    protected SecondAdapter secondAdapter;
    /**
     * Shows the children of goodsMenus[firstSelectPosition], so its contents follow the browsed
     * first-level row even before that row is confirmed.
     */
    protected ScrollRightGridView secondGridview;
    private StoreMenuModle modle;
    private StoreCotext cotext;
    private Handler handler;
    // 所有分类选择
    protected View allType;
    protected TextView allTypeText;

    // 用于记录选中分类的位置
    protected int firstSelectPosition = 0;
    /**
     * Confirmed first-level position, copied from firstSelectPosition when the menu hides with
     * isOpt true; read by getFmid, getSmid and isValue.
     */
    protected int firstOldSelectPosition = 0;

    /**
     * Index into the second-level list of the browsed first-level entry; 0 is the prepended "all"
     * entry whenever that list was non-empty.
     */
    protected int secondSelectPosition = 0;
    protected int secondOldSelectPosition = 0;


    public TypeMenus(StoreCotext cotext, StoreMenuModle modle) {
        this.cotext = cotext;
        this.modle = modle;

        // Views must be looked up before the adapters are attached and the click listener is set
        // below, or those calls would hit null fields.
        initViews();
        firstAdapter = new FirstAdapter();
        secondAdapter = new SecondAdapter();
        firstListview.setAdapter(firstAdapter);
        secondGridview.setAdapter(secondAdapter);

        allType.setOnClickListener(onChoiceClick);
    }

    private void initViews() {
        allTypeText = (TextView) cotext.findView(R.id.all_type_text);
        allType = cotext.findView(R.id.all_type);
        firstListview = (ScrollRightListView) cotext.findView(R.id.first_listview);
        secondGridview = (ScrollRightGridView) cotext.findView(R.id.all_type_grid);

        // Both scrolling views get the same outer scroll view as parent.
        ScrollRightScrollView scrollParent = (ScrollRightScrollView) cotext.findView(R.id.scrollView);
        firstListview.setScrollParent(scrollParent);
        secondGridview.setScrollParent(scrollParent);
    }

    /**
     * 隐藏或者显示商品分类栏，这里统一处理多个牵扯点。
     *
     * @param hide  true: 将商品分类隐藏。 false:商品分类显示
     * @param isOpt true: 隐藏时保存当前选中的位置
     */
    protected void hideGoodsMenuLay(boolean hide, boolean isOpt) {
        if (hide) {
            allTypeText.setSelected(false);
            secondGridview.setVisibility(View.GONE);
            // With isOpt false the confirmed positions stay unchanged, so getFmid and getSmid keep
            // returning the previous choice.
            if (isOpt) {
                firstOldSelectPosition = firstSelectPosition;
                secondOldSelectPosition = secondSelectPosition;
            }
        } else {
            allTypeText.setSelected(true);
            secondGridview.setVisibility(View.VISIBLE);
            // 设置全部选项中子view消失
            modle.setChlidViewGone(this);
            // Redraw both adapters so each visible row recomputes its highlight from the current
            // positions, then scroll so the selected first-level row is visible.
            firstAdapter.notifyDataSetChanged();
            secondAdapter.notifyDataSetChanged();
            firstListview.smoothScrollToPosition(firstSelectPosition);
        }
        // The model is told after the local views change, with the same flags.
        modle.hideGoodsMenuLay(hide, isOpt);
    }

    // 更新数据
    public void setGoodsMenus(List<StoreGoodsMenuBean> goodsMenus) {
        this.goodsMenus.clear();
        // On null or empty input both adapters show nothing and the positions are left as they
        // were; getFmid and getSmid then return 0 because the list is empty.
        if (goodsMenus == null || goodsMenus.isEmpty()) {  // 判断是否有数据。
            firstAdapter.notifyDataSetChanged();
            secondAdapter.notifyDataSetChanged();
            return;
        }
        this.goodsMenus.addAll(goodsMenus);
        // All four positions go back to 0 so indexes from the previous data cannot point past the
        // new lists.
        firstOldSelectPosition = 0;
        firstSelectPosition = 0;
        secondSelectPosition = 0;
        secondOldSelectPosition = 0;
        // The second-level lists belong to the caller's beans and are changed in place, so passing
        // the same beans again prepends another "全部" entry. Null or empty lists get none, which
        // keeps the grid empty for those rows.
        for (int i = 0; i < goodsMenus.size(); i++) {
            List<StoreGoodsMenuSecondBean> secondMenu = goodsMenus.get(i).getSeconds();
            if (secondMenu != null && !secondMenu.isEmpty())
                secondMenu.add(0, new StoreGoodsMenuSecondBean("全部", 0));
        }
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first-level id of the confirmed entry, or 0 when there is no data. For example,
     * after row 2 is clicked and the menu hides with isOpt true, firstOldSelectPosition is 2, so
     * row 2's id is returned.
     */
    public int getFmid() {
        if (goodsMenus != null && !goodsMenus.isEmpty())
            return goodsMenus.get(firstOldSelectPosition).getFirstMenuId();
        return 0;
    }

    /**
     * Returns the second-level id of the confirmed entry. It is 0 when there is no data or no
     * children. With secondOldSelectPosition 0 on a non-empty list it is also 0, because that slot
     * holds the "all" entry built with id 0.
     */
    public int getSmid() {
        if (goodsMenus != null && !goodsMenus.isEmpty()) {
            List<StoreGoodsMenuSecondBean> secondMenu = goodsMenus.get(firstOldSelectPosition).getSeconds();
            if (secondMenu != null && !secondMenu.isEmpty())
                return secondMenu.get(secondOldSelectPosition).getSgmsid();
        }
        return 0;
    }


    // 切换分类栏的显示与隐藏
    private View.OnClickListener onChoiceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 没有子菜单不需要显示。
            if (secondAdapter.getCount() == 0) {
                // isValue decides whether the hide also confirms, so positions are copied only
                // when they differ from the confirmed ones.
                hideGoodsMenuLay(true, isValue());
                return;
            }

            // The grid is hidden only when the model reports the menu open and the grid is
            // actually on screen; any other state opens it.
            if (modle.isMenuShown() && secondGridview.isShown())
                hideGoodsMenuLay(true, isValue());
            else
                hideGoodsMenuLay(false, false);
        }
    };

    /**
     * 判断当前选项中是否选择了内容,数值发生变化
     */
    protected boolean isValue() {
        // True when either browsed position differs from its confirmed one. For example, first 1
        // against old 1 and second 3 against old 0 gives true.
        return (firstSelectPosition != firstOldSelectPosition || secondSelectPosition != secondOldSelectPosition);
    }


    // 第一个适配器
    protected class FirstAdapter extends BaseAdapter {
        /**
         * Each row's text view is added once, when its row is first inflated; recycled rows are
         * not added again. This lets a click clear the highlight on every row this adapter has
         * created.
         */
        private ArrayList<View> selectViewList = new ArrayList<View>();

        @Override
        public int getCount() {
            return goodsMenus.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(cotext.getContext()).inflate(R.layout.item_store_first_menu,
                        parent, false);
                selectViewList.add((convertView.findViewById(R.id.content)));
            }
            final TextView content = (TextView) convertView.findViewById(R.id.content);
            // 默认第一行选中
            selectViewHolder(content, firstSelectPosition == position ? true : false);

            content.setText(goodsMenus.get(position).getSgmfName());
            /**
             * 第一个适配器监听器
             */
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing unless the model allows them.
                    if (modle.isMenuItemCanBeClick()) {
                        if (firstSelectPosition != position) {
                            firstSelectPosition = position;
                            // Switching to a new first-level row resets the second level to index
                            // 0, the "all" entry, and resets the header text to match. The hide
                            // then confirms both positions.
                            secondSelectPosition = 0;
                            allTypeText.setText(R.string.total_all);
                            for (View selectView : selectViewList) {
                                selectViewHolder((TextView) selectView, false);
                            }
                            selectViewHolder((TextView) v, true);
                            hideGoodsMenuLay(true, true);
                        } else {
                            // Clicking the already browsed row only toggles the grid according to
                            // the model's state.
                            if (modle.isMenuShown()) {
                                hideGoodsMenuLay(true, isValue());
                            } else {
                                hideGoodsMenuLay(false, false);
                            }
                        }

                    }

                }
            });
            return convertView;
        }

        /**
         * 第一个适配器viewholder
         */
        private void selectViewHolder(TextView textView, Boolean isSelect) {
            if (textView == null) {
                return;
            }
            if (isSelect) {
                // The current text color serves as the selection marker: when it already matches
                // the target, the background and color are not set again.
                if (textView.getCurrentTextColor() == getColor(R.color.main)) {
                    return;
                }
                textView.setBackgroundResource(R.drawable.sp_biz_list_selt);
                textView.setTextColor(getColor(R.color.main));
            } else if (!isSelect) {
                if (textView.getCurrentTextColor() == getColor(R.color.middle_gray)) {
                    return;
                }
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setTextColor(getColor(R.color.middle_gray));
            }
        }
    }

    // 第二个适配器
    protected class SecondAdapter extends BaseAdapter {
        private ArrayList<View> selectViewList = new ArrayList<View>();

        @Override
        public int getCount() {
            // 0 when there is no data or the browsed first-level entry has a null list; otherwise
            // the list size, including the prepended "all" entry.
            return goodsMenus.isEmpty() || goodsMenus.get(firstSelectPosition).getSeconds() == null ? 0 : goodsMenus
                    .get(firstSelectPosition).getSeconds().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(cotext.getContext()).inflate(R.layout.item_store_sec_menu, parent,
                        false);
                selectViewList.add((convertView.findViewById(R.id.content)));
            }

            final TextView content = (TextView) convertView.findViewById(R.id.content);
            selectViewHolder(content, secondSelectPosition == position ? true : false);

            final StoreGoodsMenuSecondBean secondmenu = goodsMenus.get(firstSelectPosition).getSeconds().get(position);
            content.setText(secondmenu.getSgmsName());

            // 第二个适配器监听器
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modle.isMenuItemCanBeClick()) {
                        // The row is already current under the confirmed first-level entry, so the
                        // grid closes without confirming.
                        if (firstOldSelectPosition == firstSelectPosition && secondSelectPosition == position) {
                            hideGoodsMenuLay(true, false);
                        } else {

                            // Any other pick clears all highlights, marks this row, shows its name
                            // in the header and confirms the new positions by hiding.
                            for (View selectView : selectViewList) {
                                selectViewHolder((TextView) selectView, false);
                            }
                            selectViewHolder((TextView) v, true);
                            secondSelectPosition = position;
                            allTypeText.setText(secondmenu.getSgmsName());
                            hideGoodsMenuLay(true, true);

                        }
                    }

                }
            });

            return convertView;
        }

        /**
         * 第二个适配器viewholder
         */
        private void selectViewHolder(TextView textView, Boolean isSelect) {
            if (textView == null) {
                return;
            }
            // Unlike the first adapter, this one always resets the background and color, with no
            // early return.
            if (isSelect) {
                textView.setBackgroundResource(R.drawable.sdfrac_lightyellow_15dp);
                textView.setTextColor(getColor(R.color.c_630));
            } else if (!isSelect) {
                textView.setBackgroundResource(R.drawable.sdfrac_white_15dp);
                textView.setTextColor(getColor(R.color.middle_gray));
            }
        }
    }

    /**
     * Resolves the color through the context's resources.
     */
    private int getColor(int colorId) {
        return cotext.getContext().getResources().getColor(colorId);
    }

}
