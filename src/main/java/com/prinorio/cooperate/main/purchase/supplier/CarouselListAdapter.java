/*
 * Base adapter that cycles a fixed set of view types endlessly: getCount reports
 * Integer.MAX_VALUE, and each position's type is the position modulo getViewTypeCount. Subclasses
 * supply the type count and build a view per type; getView builds only when no recycled view is
 * given and otherwise returns it unchanged.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 旋转木马
 * <p/>
 * 按position对分组种类总数取余来决定view的类型，循环复用不同种类的view。
 */
public abstract class CarouselListAdapter extends BaseAdapter {

    /**
     * 重写该方法输出分组种类的总数
     */
    @Override
    public abstract int getViewTypeCount();

    @Override
    public int getItemViewType(int position) {
        // With 3 types, position 7 gives type 1.
        return position % getViewTypeCount();
    }

    /**
     * 重写该方法输出一个view
     *
     * @param type        view的类型
     * @param convertView
     * @param parent
     * @return
     */
    public abstract View getTypeView(int type, View convertView, ViewGroup parent);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * 返回一个较大的值，以实现无限循环
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 只在convertView为空时创建，否则直接复用
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = convertView == null ?
                getTypeView(getItemViewType(position), convertView, parent) : convertView;
        return convertView;
    }

}
