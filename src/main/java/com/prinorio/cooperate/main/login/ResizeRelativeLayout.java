/*
 * Passes soft-keyboard show and hide to a listener by watching its own height in onSizeChanged; a
 * drop in height reports shown and a rise reports hidden.
 */
package com.prinorio.cooperate.main.login;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeRelativeLayout extends RelativeLayout {

    /**
     * 内部接口，检测软件盘的输入状态
     */
    public interface OnSoftInputChange {
        public void softInputChange(boolean isShow);
    }

    private OnSoftInputChange softListener;



    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        // Screen height in pixels. Divided by the height change it gives under 4 for a rise of
        // more than a quarter of the screen, e.g. 1920 / 600 = 3, and a negative result for any
        // drop, so both pass; h != oldh keeps the divisor non-zero.
        int ww = getContext().getResources().getDisplayMetrics().heightPixels;
        if (softListener != null && h != oldh && ww / ((h - oldh)) < 4){
            final boolean isShow = h < oldh;
            // Posting runs the callback after the current layout pass, so a listener that changes
            // views or calls requestLayout does not do it inside onSizeChanged.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    softListener.softInputChange(isShow);
                }
            });
        }

    }

    public void setSoftListener(OnSoftInputChange softListener) {
        this.softListener = softListener;
    }
}
