package com.prinorio.library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.prinorio.library.request.CodeError;

public class ViewsUtils {

    /**
     * Shows the message on the field and moves the focus to it.
     */
    public static void editSetError(EditText editText, int strRes) {
        editText.setError(editText.getContext().getString(strRes));
        editText.requestFocus();
    }

    /**
     * Shows the error's code text on the field and moves the focus to it.
     */
    public static void editSetCodeError(EditText editText, CodeError error) {
        editText.setError(error.getCodeConstant());
        editText.requestFocus();
    }

    /**
     * Adds an empty 10dp header, a gap above the first row.
     */
    public static void addListViewDivideHead(ListView listView) {
        View head = new View(listView.getContext());
        head.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10)));
        listView.addHeaderView(head, null, false);
    }

    /**
     * Sets the list's height to that of all its rows, for a list inside a scrolling parent.
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        return setListViewHeightBasedOnChildren(listView, null, null);
    }

    /**
     * Rows are measured at the given width (the list's own width when null); the height is capped
     * at maxHeight when given. Returns the height set; 0 when there is no list or adapter.
     */
    public static int setListViewHeightBasedOnChildren(ListView listView, Integer width, Integer maxHeight) {
        if (listView == null) {
            return 0;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int measureWidth = width != null ? width : listView.getWidth();
        int widthSpec = measureWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
        if (maxHeight != null && totalHeight > maxHeight) {
            totalHeight = maxHeight;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        } else {
            params.height = totalHeight;
        }
        listView.setLayoutParams(params);
        return totalHeight;
    }
}
