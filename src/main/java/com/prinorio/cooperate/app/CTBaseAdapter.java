package com.prinorio.cooperate.app;

import android.widget.BaseAdapter;

import com.prinorio.library.app.SBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 持有一个数据列表和所属的 Activity
 */
public abstract class CTBaseAdapter<T> extends BaseAdapter {
    private SBaseActivity activity;
    private List<T> list = new ArrayList<>();

    public CTBaseAdapter() {
    }

    public CTBaseAdapter(SBaseActivity activity) {
        this.activity = activity;
    }

    public SBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(SBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The list held by the adapter, never null.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Holds data itself as the rows (null gives an empty list) and refreshes, so changes made
     * through getList() are seen by the caller's list too.
     */
    public void setList(List<T> data) {
        list = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Appends data (null adds nothing) and refreshes.
     */
    public void addList(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one row and refreshes.
     */
    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
