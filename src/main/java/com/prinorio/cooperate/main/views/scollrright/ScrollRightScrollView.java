/*
 * Outer scroll view for the ScrollRight list and grid views. It normally intercepts nothing, so
 * the children see every event. A child calls setFiltr(true) during a MOVE to make this view also
 * run its own onTouchEvent on that same event. The flag is cleared after one use, and scroll
 * changes are forwarded to an optional listener.
 */
package com.prinorio.cooperate.main.views.scollrright;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollRightScrollView extends ScrollView {

    /*
    解决 listview 和 scrollView 嵌套时的滑动冲突

    OnScrollChangedListener  回调方法  监听外层滚动视图的 onScrollChanged
     */

    private boolean filtr = false;//过滤标识

    public ScrollRightScrollView(Context context) {
        super(context);
        init();
    }

    public ScrollRightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollRightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollRightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The child's dispatch runs inside this call, so a flag set there is already visible just
        // below.
        boolean b = super.dispatchTouchEvent(ev);

        // The result then becomes whatever onTouchEvent reports for this event.
        if (filtr) {//过滤一次
            filtr = false;
            b = onTouchEvent(ev);
        }

        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = super.onInterceptTouchEvent(ev);
        boolean intercept = false;
        //仅在过滤时根据事件类型决定是否拦截
        if (filtr) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    intercept = true;
                    break;
                default:
                    intercept = b;
                    break;
            }
        }
        return intercept;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; without one, scroll changes are handled only by ScrollView
        // itself.
        if (onScrollChangedListener!=null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private void init() {

    }

    /**
     * A true value lasts only until the end of the next dispatch that sees it.
     */
    public void setFiltr(boolean filtr) {
        this.filtr = filtr;
    }

    private OnScrollChangedListener onScrollChangedListener;

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
