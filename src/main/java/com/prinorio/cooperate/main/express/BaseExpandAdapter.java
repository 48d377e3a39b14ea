/*
 * Adapts two-level data, groups that each own a list of children, to a flat BaseAdapter list with
 * one row per child. refresh builds indexList, which maps every row to a (group, child) pair.
 * getCount, getView, getGroupItem, getChildItem and hasGroupView all read rows through that map.
 * Subclasses supply the group list, the per-group child lists, the row layout, the holder and the
 * two binding steps. Every row binds both its group part and its child part. Data changes must be
 * followed by notifyDataSetChanged, which rebuilds the map before redrawing, or rows point at
 * stale positions.
 */
package com.prinorio.cooperate.main.express;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseExpandAdapter<G, C, H> extends BaseAdapter {
    public Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Row-to-position map, rebuilt by refresh; its size is the row count.
     */
    private ArrayList<Index> indexList = new ArrayList<Index>();

    BaseExpandAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();

        // Builds the map at once, so subclass data must already be reachable when the constructor
        // runs.
        refresh();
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
    public int getCount() {

        return indexList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only for a freshly inflated view and kept as its tag; recycled views
        // reuse it.
        if (convertView == null) {
            convertView = layoutInflater.inflate(getLayoutId(), parent, false);
            H holder = (H) newHolder(convertView);
            convertView.setTag(holder);
        }
        initViewHolder((H) convertView.getTag(), position);
        return convertView;
    }

    private void initViewHolder(H holder, int position) {
        Index index = indexList.get(position);
        // The group flag is true only for a group's first child, so the subclass can show the
        // group header on that row alone.
        initGroupView(index.childPosition == 0, holder, getDatas() == null ? null : getDatas().get(index.groupPosition), index.groupPosition);
        initChildView(holder, getChildDatas(index.groupPosition) == null ? null : getChildDatas(index.groupPosition).get(index.childPosition), index.childPosition);
    }


    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the map first so the redraw sees the new row count.
        refresh();
        super.notifyDataSetChanged();
    }

    /**
     * For groups with 2 and 1 children this yields (0,0), (0,1), (1,0), giving three rows; a group
     * with no children produces no row and is not shown.
     */
    public void refresh() {
        indexList.clear();
        for (int i = 0; i < this.getGroupCount(); i++) {
            for
                    (int j = 0; j < this.getChildCount(i); ++j) {
                Index index = new Index();
                index.groupPosition = i;
                index.childPosition = j;
                indexList.add(index);
            }
        }
    }

    public G getGroupItem(int position) {

        return getDatas() == null ? null : getDatas().get(indexList.get(position).groupPosition);
    }

    public C getChildItem(int position) {
        Index index = indexList.get(position);
        return getChildDatas(index.groupPosition) == null ? null : getChildDatas(index.groupPosition).get(index.childPosition);
    }

    public abstract ArrayList<G> getDatas();

    public abstract ArrayList<C> getChildDatas(int position);

    public abstract H newHolder(View convertView);

    public abstract int getLayoutId();

    public abstract void initGroupView(boolean isGroupPhoto, H holder, G group, int groupPosition);

    public abstract void initChildView(H holder, C child, int childPosition);

    public int getGroupCount() {

        return getDatas() == null ? 0 : getDatas().size();
    }

    public int getChildCount(int groupPosition) {
        return getChildDatas(groupPosition) == null ? 0 : getChildDatas(groupPosition).size();
    }

    /**
     * True when the row is the first child of its group, the row that carries the header.
     */
    public boolean hasGroupView(int position) {
        return indexList.get(position).childPosition == 0;
    }

    /**
     * One flat row's group index and its index within that group's children.
     */
    public class Index {
        private int groupPosition;
        private int childPosition;
    }
}
