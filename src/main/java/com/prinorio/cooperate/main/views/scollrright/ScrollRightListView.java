/*
 * List view nested in a ScrollRightScrollView that shares each drag with it. MOVE events go to the
 * list while it can still scroll in the finger's direction. Otherwise the list skips them and
 * calls setFiltr(true), so the parent handles them. At that moment it also corrects the parent's
 * mLastMotionY once, through ClassUtil, by the distance from the recorded origin. On UP or CANCEL,
 * a drag beyond touch slop reaches the list only as a CANCEL while the parent can still scroll.
 * setScrollParent must be called first, since every event path uses the parent.
 */
package com.prinorio.cooperate.main.views.scollrright;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.prinorio.cooperate.utils.ClassUtil;

public class ScrollRightListView extends ListView {

    private int mFirstLastMotionY = 0;//按下时外层视图的 mLastMotionY

    /**
     * Raw position where the current origin was taken: at DOWN, or where the list last took the
     * move back. The UP distance check measures from here.
     */
    private float mActionDownY = 0;
    private float mActionDownX = 0;

    /**
     * Raw Y of the previous event of any kind; it gives each MOVE its direction.
     */
    private float mLastY = 0;

    /**
     * Starts true, so the very first DOWN records an origin, as every later DOWN does. An origin
     * of 0 counts as unset, and offsets from it count as 0.
     */
    private boolean hasRepairOffset = true;//是否已矫正滑动偏差

    /**
     * Set on DOWN and cleared by the first correction, so only that one writes mFirstLastMotionY
     * plus the offset directly.
     */
    private boolean isActionFirst = false;//是否为第一次执行

    /**
     * Density-scaled touch slop: the largest movement that UP still treats as a tap.
     */
    private int mTouchSlop;

    public ScrollRightListView(Context context) {
        super(context);
        init();
    }

    public ScrollRightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollRightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollRightListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getRawY();
        boolean b = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hasRepairOffset) {
                    hasRepairOffset = false;
                    mActionDownY = y;
                    mActionDownX = ev.getRawX();
                }
                b = super.dispatchTouchEvent(ev);
                // This base value is what the first correction of the gesture builds on.
                mFirstLastMotionY = (int) ClassUtil.getPrivateParameter(myScrollParent, "mLastMotionY");
                isActionFirst = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (myScrollParent.canScrollVertically(1)) {//ScrollView 没有滑动到底部
                    double moveDis = Math.sqrt((y - mActionDownY) * (y - mActionDownY)
                            + (ev.getRawX() - mActionDownX) * (ev.getRawX() - mActionDownX));
                    if (moveDis <= mTouchSlop) {
                        b = super.dispatchTouchEvent(ev);//移动距离在阈值内才派发，视为点击
                    } else {
                        // A CANCEL copy ends the list's gesture without an UP, and b stays false;
                        // the copy is recycled right after dispatch.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                } else {
                    b = super.dispatchTouchEvent(ev);
                }
                // Clearing the origin and setting hasRepairOffset to true lets the next DOWN
                // record a fresh origin.
                mActionDownY = 0;
                mActionDownX = 0;
                hasRepairOffset = true;
                isActionFirst = false;
                break;
            case MotionEvent.ACTION_MOVE: {

                if (myScrollParent == null) {
                    throw new NullPointerException("myScrollParent is null,You Forget setScrollParent");
                }

                float offsetY = y - mLastY;
                // True while the list has not reached its top, so it can still take a downward
                // finger move.
                boolean universal = canScrollVertically(-1);
                if (offsetY >= 0 && universal) {//后台视图没有移动到顶部，向下
                    b = super.dispatchTouchEvent(ev);
                    if (hasRepairOffset) {
                        hasRepairOffset = false;
                        mActionDownY = y;
                        mActionDownX = ev.getRawX();
                    }
                } else if (offsetY >= 0 && !universal) {//后台视图移动到顶部，向下
                    // The list does not get this event; the flag makes the parent run its own
                    // onTouchEvent on it.
                    myScrollParent.setFiltr(true);
                    if (!hasRepairOffset) {//检查滑动偏差
                        // Example: origin Y 300 and current Y 330 give an offset of 30. The first
                        // correction writes mFirstLastMotionY + 30, and later ones hand 30 to
                        // changeScrollViewParameter.
                        int offset = (mActionDownY == 0) ? 0 : (int) (y - mActionDownY);
                        if (isActionFirst) {//第一次初始值
                            isActionFirst = false;
                            ClassUtil.setPrivateParameter(myScrollParent, "mLastMotionY", offset + mFirstLastMotionY);
                        } else {
                            ClassUtil.changeScrollViewParameter(myScrollParent, "mLastMotionY", offset);
                        }
                        hasRepairOffset = true;
                    }
                } else if (myScrollParent.canScrollVertically(1)) {//向上  外层视图没有滑动到底部
                    myScrollParent.setFiltr(true);
                    if (!hasRepairOffset) {//检查滑动偏差
                        // An upward move while the parent can still scroll goes to the parent,
                        // corrected once per origin, always through changeScrollViewParameter.
                        int offset = (mActionDownY == 0) ? 0 : (int) (y - mActionDownY);
                        ClassUtil.changeScrollViewParameter(myScrollParent, "mLastMotionY", offset);
                        hasRepairOffset = true;
                    }
                } else {//向上  外层视图滑动到底部
                    // Handing the move back to the list re-records the origin if the last one was
                    // already used, so the next handover measures from here.
                    b = super.dispatchTouchEvent(ev);
                    if (hasRepairOffset) {
                        hasRepairOffset = false;
                        mActionDownY = y;
                        mActionDownX = ev.getRawX();
                    }
                }

                break;
            }
            default:
                b = super.dispatchTouchEvent(ev);
        }
        // Set after every action, including DOWN, so the first MOVE compares against the DOWN
        // position.
        mLastY = y;
        return b;
    }


    private ScrollRightScrollView myScrollParent;

    public void setScrollParent(ScrollRightScrollView myScrollParent) {
        this.myScrollParent = myScrollParent;
    }


}
