/*
 * Scrolls a ListView by itself on a timer. Attaching to a window or setting an adapter calls
 * startCarousel, which posts carouselRun; that runnable jumps to the current position, animates
 * one view height on, and reposts itself every three seconds. isStart tracks window attachment and
 * isCaroused marks a running loop, and both must be true for carouselRun to continue. isScroll is
 * raised for the one-second animation and read by onTouchEvent.
 */
package com.prinorio.cooperate.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CarouselListView extends ListView {
    private boolean isCaroused = false;
    private boolean isScroll = false;
    private boolean isStart = true;
    /**
     * Position passed to setSelection on the next tick; it grows by one on each tick and is reset
     * to 0 only by startCarousel, once it has reached the adapter count.
     */
    private int currentCount = 0;

    public CarouselListView(Context context) {
        super(context);
        init();
    }

    public CarouselListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CarouselListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStart is cleared and the pending carouselRun removed before the view detaches.
        stop();
        super.onDetachedFromWindow();
    }

    private Runnable carouselRun = new Runnable() {
        @Override
        public void run() {

            if (!isCaroused || !isStart) {
                return;
            }
            setSelection(currentCount);
            isScroll = true;
            // Scrolling by the view's own height plus one divider moves the content a full screen
            // in 1000 ms; scrollRun clears isScroll once that time is up.
            smoothScrollBy(getHeight() + getDividerHeight(), 1000);
            postDelayed(scrollRun, 1000);
            currentCount++;
            // The 3000 ms repost spans the 1000 ms animation plus two seconds at rest.
            postDelayed(this, 3000);
        }
    };

    private Runnable scrollRun = new Runnable() {
        @Override
        public void run() {
            isScroll = false;
        }
    };

    /**
     * 开始轮播
     */
    public void startCarousel() {
        if (isCaroused || !isStart)
            return;
        isCaroused = true;

        ListAdapter adapter = getAdapter();
        // Only an adapter with more than one view type and more than one item starts the loop;
        // otherwise the carousel stays off, so a later setAdapter or startCarousel can start it.
        if (adapter != null && adapter.getViewTypeCount() > 1) {
            int count = adapter.getCount();
            if (count <= 1) {
                isCaroused = false;
            } else {
                if (currentCount < count)
                    post(carouselRun);
                else {
                    currentCount = 0;
                    post(carouselRun);
                }
            }
        } else {
            isCaroused = false;
        }
    }

    // 停止轮播
    public void stopCarousel() {
        if (isCaroused && isStart) {
            isCaroused = false;
            removeCallbacks(carouselRun);
        }
    }

    public void start() {
        isStart = true;
        startCarousel();
    }

    /**
     * 停止轮播，用于onDetachedFromWindow
     */
    public void stop() {
        if (isStart) {
            // stopCarousel only acts while isStart is true, so isStart is cleared after it; in the
            // other order isCaroused would stay true and block the next startCarousel.
            stopCarousel();
            isStart = false;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        startCarousel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isScroll)
                return false;
        }
        // Every drag is swallowed, so the list cannot be scrolled by hand; other actions fall
        // through to the ListView.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
