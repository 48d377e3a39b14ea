/*
 * Extends ListView so that on scroll, layout and data changes, updatePinned finds the nearest
 * section row at or above the first visible row and gets a separate pinned view of it from the
 * adapter. It also records how far the next section row pushes that view up. dispatchDraw paints
 * the view over the children at the top padding, and dispatchTouchEvent keeps touches that start
 * on it away from the rows below. An internal listener takes the list's own scroll-listener slot
 * and forwards each call to the caller's listener.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the section row above the first visible row drawn at its top. The next
 * section row pushes it up as it scrolls in. A tap on the pinned row clicks the pinned view.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Adapter whose pinned view types mark section rows.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);

        View getPinnedView(int position, View reusableView, ViewGroup parent);
    }

    /**
     * A view that is never added as a child, so measurePinned measures and lays it out by hand.
     */
    private View pinnedView;
    /**
     * The adapter position bound into pinnedView, or -1 to force a rebind on the next update.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or negative: how many pixels the incoming section row shifts the pinned view up.
     */
    private int pinnedOffset;
    /**
     * True while the current gesture started on the pinned view.
     */
    private boolean touchOnPinned;
    /**
     * The adapter as passed to setAdapter, without ListView's header wrapping, so its positions
     * exclude header rows.
     */
    private ListAdapter observedAdapter;
    private OnScrollListener userScrollListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rows may hold other data now, so the pinned view is bound again.
            pinnedPosition = -1;
            updatePinned();
        }

        @Override
        public void onInvalidated() {
            pinnedPosition = -1;
            updatePinned();
        }
    };

    /**
     * Set as the real scroll listener in every constructor; it recomputes the pin after the
     * caller's listener has run.
     */
    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinned();
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Keeps the caller's listener apart instead of replacing the internal one, so pinning
        // keeps working.
        userScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            // Unregistering keeps the old adapter's changes from resetting the pin, and dropping
            // the view makes the new adapter build its own instead of getting the old one as
            // reusableView.
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child positions and the width are known only after layout, so the pin is recomputed
        // here.
        updatePinned();
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        return observedAdapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) observedAdapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinned() {
        PinnedSectionListAdapter adapter = getPinnedAdapter();
        // Header rows are subtracted to get an adapter index; while a header is first visible the
        // index is negative and nothing is pinned, and a width of 0 means no layout yet.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (adapter == null || getWidth() == 0 || first < 0 || first >= adapter.getCount()) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        int section = -1;
        // Walks back to the nearest section row; rows before the first section leave nothing
        // pinned.
        for (int i = first; i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        if (section < 0) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        // Rebinding only when the section changes spares the adapter a call on every scroll step
        // within a section.
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = adapter.getPinnedView(section, pinnedView, this);
            measurePinned();
            pinnedPosition = section;
        }
        // The next section row pushes the pinned row up once it reaches the pinned row's bottom.
        pinnedOffset = 0;
        int height = pinnedView.getHeight();
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position >= adapter.getCount()) {
                break;
            }
            if (isPinned(adapter, position)) {
                // Child i sits at adapter position first + i: a pinned height of 40 with the next
                // section's top at 25 gives an offset of -15, and a top of 40 or more gives no
                // push.
                int top = getChildAt(i).getTop() - getPaddingTop();
                if (top < height) {
                    pinnedOffset = top - height;
                }
                break;
            }
        }
        invalidate();
    }

    private void measurePinned() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
        // A positive fixed height in the layout params is used exactly, otherwise the view takes
        // its natural height; the width is always the list's inner width.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // Laying out at the origin gives the view the size that getHeight, drawing and the hit
        // test read.
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so it covers the row beneath; the clip keeps it within its own
        // bounds.
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private boolean isOnPinned(MotionEvent ev) {
        if (pinnedView == null) {
            return false;
        }
        float x = ev.getX() - getPaddingLeft();
        // Uses the same padding and offset as dispatchDraw, so hits match what is drawn.
        float y = ev.getY() - getPaddingTop() - pinnedOffset;
        return x >= 0 && x < pinnedView.getWidth() && y >= 0 && y < pinnedView.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the pinned view is consumed so the row under it neither highlights nor
                // clicks.
                touchOnPinned = isOnPinned(ev);
                if (touchOnPinned) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnPinned && !isOnPinned(ev)) {
                    touchOnPinned = false;
                    // The finger left the pinned row: the list takes over from here.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    // The copy reaches the list as a fresh down at the current point, so scrolling
                    // starts from there.
                    super.dispatchTouchEvent(down);
                    down.recycle();
                }
                if (touchOnPinned) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnPinned) {
                    touchOnPinned = false;
                    // A click needs the finger to lift inside the pinned view; a lift elsewhere
                    // just ends the gesture.
                    if (isOnPinned(ev)) {
                        pinnedView.performClick();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchOnPinned) {
                    touchOnPinned = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
