/*
 * Extends the support library SwipeRefreshLayout only to pass its two constructors through, so it
 * gives pull-to-refresh with no added behaviour.
 */
package com.prinorio.library.views.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain pull-to-refresh layout, without load-more.
 */
public class SwipeRefreshDefaultLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshDefaultLayout(Context context) {
        super(context);
    }

    public SwipeRefreshDefaultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
