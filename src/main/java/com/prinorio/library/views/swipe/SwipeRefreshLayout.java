/*
 * Watches each touch before the children see it. A down records the start and re-arms the pull,
 * and an upward move past the touch slop starts a load when canLoad allows it. The loading flag
 * stays set until swipeOver is called, so callers must call it after every load or no later load
 * will start. The scrolled list is found by searching the child views and is then cached.
 */
package com.prinorio.library.views.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull-to-refresh with load-more: pulling up at the end of the list (the first AbsListView or
 * RecyclerView inside) calls the OnLoadListener once; swipeOver ends both refreshing and loading.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Minimum upward travel in pixels before a move counts as a pull up; read once from the system
     * configuration.
     */
    private final int touchSlop;
    private OnLoadListener onLoadListener;
    private boolean loading;
    /**
     * Load-more starts when a row within this many of the last one is visible.
     */
    private int offsetPosition;
    /**
     * Cached by findListTarget and searched for again when it is null or detached from its parent.
     */
    private View listTarget;
    private float downY;
    /** Set when this pull has called onLoad; the next touch down clears it. */
    private boolean loadedThisPull;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setOffsetPosition(int offsetPosition) {
        this.offsetPosition = offsetPosition;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Ends the refresh spinner and the load in progress.
     */
    public void swipeOver() {
        setRefreshing(false);
        loading = false;
    }

    /**
     * Scrolls the list to its last row once the new rows are laid out.
     */
    public void scrollToBottom() {
        final View target = findListTarget();
        if (target == null) {
            return;
        }
        target.post(new Runnable() {
            @Override
            public void run() {
                if (target instanceof AbsListView) {
                    AbsListView list = (AbsListView) target;
                    int count = list.getCount();
                    if (count > 0) {
                        list.setSelection(count - 1);
                    }
                } else if (target instanceof RecyclerView) {
                    RecyclerView recycler = (RecyclerView) target;
                    if (recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0) {
                        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                loadedThisPull = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger has moved up. For example, down at y=500 and now at
                // y=480 with a slop of 16 gives 20, which is past the slop. loadedThisPull stops
                // one long pull from loading again on each later move.
                if (downY - event.getY() > touchSlop && canLoad()) {
                    load();
                }
                break;
            default:
                break;
        }
        // Always passed on, so the parent's pull-down refresh and the children still get every
        // event, including one that started a load.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        return onLoadListener != null && !loading && !loadedThisPull && !isRefreshing() && isAtBottom();
    }

    private void load() {
        // Both flags are set before the callback, so a listener that calls swipeOver synchronously
        // still leaves loading cleared.
        loading = true;
        loadedThisPull = true;
        onLoadListener.onLoad();
    }

    private boolean isAtBottom() {
        View target = findListTarget();
        if (target == null) {
            return false;
        }
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            int count = list.getCount();
            if (count == 0) {
                // An empty list counts as the bottom, so pulling up on it still asks for a load.
                return true;
            }
            // With offsetPosition 2 and 20 rows, a visible row 17 is enough. With offset 0, the
            // last row must be visible and the list must be unable to scroll further down.
            if (list.getLastVisiblePosition() >= count - 1 - offsetPosition) {
                return offsetPosition > 0 || !list.canScrollVertically(1);
            }
            return false;
        }
        // A RecyclerView or any other target is at the bottom when it cannot scroll further down.
        return !target.canScrollVertically(1);
    }

    private View findListTarget() {
        if (listTarget == null || listTarget.getParent() == null) {
            listTarget = findList(this);
        }
        return listTarget;
    }

    /**
     * Direct children are checked before any nested group is searched, so a shallower list wins
     * over a deeper one.
     */
    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView || child instanceof RecyclerView) {
                return child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                View found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
