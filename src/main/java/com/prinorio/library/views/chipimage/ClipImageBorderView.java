/*
 * Draws the crop frame over ClipZoomImageView. The window is a square as wide as the view minus
 * the padding on both sides, centred vertically. ClipZoomImageView's window() uses the same
 * geometry, so the outline matches the area its clip() returns.
 */
package com.prinorio.library.views.chipimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Dims everything outside the centred square window and outlines the window.
 */
public class ClipImageBorderView extends View {

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int horizontalPadding;

    public ClipImageBorderView(Context context) {
        super(context);
        // Partly transparent black, so the image outside the window stays faintly visible.
        shadePaint.setColor(Color.parseColor("#aa000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setAntiAlias(true);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // E.g. a width of 1080 with padding 60 gives a side of 960; in a view 1920 high, top is
        // 480 and bottom is 1440. The side strips span only from top to bottom, so no area is
        // shaded twice.
        int side = width - 2 * horizontalPadding;
        int top = (height - side) / 2;
        int bottom = top + side;
        canvas.drawRect(0, 0, width, top, shadePaint);
        canvas.drawRect(0, bottom, width, height, shadePaint);
        canvas.drawRect(0, top, horizontalPadding, bottom, shadePaint);
        canvas.drawRect(width - horizontalPadding, top, width, bottom, shadePaint);
        // The stroke is centred on the window edge, so half of it lies over the shade.
        canvas.drawRect(horizontalPadding, top, width - horizontalPadding, bottom, borderPaint);
    }
}
