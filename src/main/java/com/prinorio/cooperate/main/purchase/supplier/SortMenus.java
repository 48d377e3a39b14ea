/*
 * Drives the store page's sort drop-down. A header view toggles a list of sort options, and the
 * list highlights the option whose sort type equals sortId. Picking a different option records it
 * and asks the shared menu controller to hide the panel and reload goods. Every show or hide goes
 * through hideGoodsMenuLay, which first updates this menu's own views and then forwards to
 * StoreMenuModle, which owns the surrounding panel, its fade and the click lock. The controller
 * reads sortId when goods are requested, so sortId should only change once a choice is committed.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.StoreSortBean;

import java.util.ArrayList;

/**
 * 商品排序筛选 控制逻辑
 */
public class SortMenus {
    protected ListView   sortLay;
    protected View       sort;
    protected TextView   sortText;
    /**
     * Sort type of the chosen option. setData resets it to 0, and a value of -1 makes the first
     * bound row adopt its own sort type.
     */
    protected int        sortId;
    private   SortAdapter sortAdapter;

    private StoreMenuModle modle;
    private StoreCotext     context;
    private ArrayList<StoreSortBean> datas;


    public SortMenus(StoreCotext context, StoreMenuModle modle) {
        this.context = context;
        this.modle = modle;
        sort = context.findView(R.id.sort);
        sortText = (TextView) context.findView(R.id.sort_text);
        sortLay = (ListView) context.findView(R.id.sort_menus);
        sortAdapter = new SortAdapter();
        sortLay.setAdapter(sortAdapter);
        sort.setOnClickListener(onChoiceClick);
    }

    /**
     * With no options the panel is only hidden. Otherwise the panel closes when both it and this
     * list are visible, and opens in every other case, e.g. when the panel is up but showing the
     * type menu.
     */
    private View.OnClickListener onChoiceClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (sortAdapter.getCount() == 0) {
                hideGoodsMenuLay(true, false, sortId);
                return;
            }
            if (modle.isMenuShown() && sortLay.isShown()) {
                hideGoodsMenuLay(true, false, sortId);
            } else {
                hideGoodsMenuLay(false, false, sortId);
            }
        }
    };

    /**
     * Replacing the options resets the choice to sort type 0 before the list redraws, so a row
     * whose type is 0 shows as selected.
     */
    public void setData(ArrayList<StoreSortBean> datas) {
        this.datas = datas;
        this.sortId = 0;
        sortAdapter.notifyDataSetChanged();
    }

    /**
     * With hide true the list is hidden, and fmid becomes the new sortId only when refresh is
     * TRUE. With hide false the list is shown and the controller hides the other child menu.
     */
    protected void hideGoodsMenuLay(boolean hide, Boolean refresh, int fmid) {
        if (hide) {
            sortText.setSelected(false);
            sortLay.setVisibility(View.GONE);
            if (refresh != null && refresh) {
                sortId = fmid;
            }
        } else {
            sortText.setSelected(true);
            sortLay.setVisibility(View.VISIBLE);
            modle.setChlidViewGone(this);
        }
        // refresh is unboxed for this call, so callers must pass a non-null value even though the
        // check above tolerates null.
        modle.hideGoodsMenuLay(hide, refresh);
    }

    class SortAdapter extends BaseAdapter {
        private LayoutInflater        layoutInflater;
        /**
         * Keeps every holder ever created, so a new choice can clear the highlight on all recycled
         * rows, not just the tapped one.
         */
        private ArrayList<ViewHolder> holderList = new ArrayList<>();

        public SortAdapter() {
            layoutInflater = LayoutInflater.from(context.getContext());
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which the header toggle uses to decide to only hide the
            // panel.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public StoreSortBean getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.item_sortmenu_list, parent, false);
                holder = new ViewHolder(view);
                holderList.add(holder);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // The position is stored on the holder so the shared click listener can find the row's
            // bean from the tapped view's tag.
            holder.position = position;
            initHolderViews(getItem(position), holder, position);
            view.setOnClickListener(onItemClickListener);
            return view;
        }

        private void initHolderViews(StoreSortBean data, ViewHolder holder, int position) {
            // -1 acts as "no choice yet": the first row to be bound supplies the initial sortId,
            // and the lines below then compare against it.
            if (position == 0 && sortId == -1) sortId = data.getSortType();
            holder.name.setText(data.getSortName());
            holder.name.setSelected(data.getSortType() == sortId);
            holder.tag.setVisibility(data.getSortType() != sortId ? View.GONE : View
                    .VISIBLE);
        }

        private void onItemClick(View view, StoreSortBean data, ViewHolder holder, int
                position) {
            // Only a different option is committed, and only while no hide fade is running.
            // Otherwise the panel just closes and keeps the current sortId. Example: sortId is 0
            // and the user taps the type-0 row, so the panel closes and no reload happens.
            if (modle.isMenuItemCanBeClick() && data.getSortType() != sortId) {
                for (ViewHolder h : holderList) {
                    selectHolder(h, false);
                }
                selectHolder(holder, true);
                sortText.setText(data.getSortName());
                // refresh=true stores the new type into sortId before the controller calls
                // context.refresh, so the goods reload already sees the new sort id.
                hideGoodsMenuLay(true, true, data.getSortType());
            } else {
                hideGoodsMenuLay(true, false, sortId);
            }
        }

        private void selectHolder(ViewHolder holder, boolean selected) {
            holder.name.setSelected(selected);
            holder.tag.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                // The bounds check skips a tag whose position no longer fits a shorter list.
                if (holder != null && holder.position < datas.size()) {
                    onItemClick(v, datas.get(holder.position), holder, holder.position);
                }
            }
        };

        protected class ViewHolder {
            private LinearLayout itemLay;
            private TextView     name;
            private ImageView    tag;

            private int position;

            public ViewHolder(View convertView) {
                itemLay = (LinearLayout) convertView.findViewById(R.id.item_lay);
                name = (TextView) convertView.findViewById(R.id.name);
                tag = (ImageView) convertView.findViewById(R.id.tag);
            }
        }
    }
}
