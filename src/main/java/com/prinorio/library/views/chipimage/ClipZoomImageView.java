/*
 * Keeps the image transform in one Matrix. A size change, a new padding or a new bitmap sets
 * needsFit. fitToWindow then works out minScale and centres the image once the view has a size.
 * Touches feed both the pinch detector and a drag by the fingers' centre; each change is followed
 * by keepWindowCovered and setImageMatrix. clip() replays the same matrix onto a bitmap shifted by
 * the window's corner.
 */
package com.prinorio.library.views.chipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image of ClipImageLayout. It starts scaled so the square window is covered, can be moved
 * and pinch-zoomed (never smaller than the window nor above four times that), and clip() returns
 * the window's part as a square bitmap.
 */
public class ClipZoomImageView extends ImageView {

    /**
     * The zoom limit is a multiple of minScale, not an absolute scale.
     */
    private static final float MAX_SCALE_FACTOR = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private int horizontalPadding;
    private float minScale = 1f;
    /**
     * Cleared only after a successful fit, so later plain relayouts do not undo the user's pan and
     * zoom.
     */
    private boolean needsFit = true;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // The wanted scale is clamped, e.g. with minScale 0.5, a current scale of 1.8 and
                // a gesture factor of 1.2, the wanted 2.16 becomes 2.0.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_FACTOR, scale * factor));
                // The applied factor is recomputed from the clamped target: 2.0 / 1.8 ≈ 1.11 in
                // that example.
                factor = target / scale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out around the focus point can uncover an edge of the window; this
                // shifts the image back before it is shown.
                keepWindowCovered();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        needsFit = true;
        requestLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        needsFit = true;
        // Fits at once if the view already has a size; otherwise the flag waits for onLayout.
        fitToWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real size change forces a refit.
        if (changed) {
            needsFit = true;
        }
        fitToWindow();
    }

    private RectF window() {
        // The same square window as ClipImageBorderView draws.
        float side = getWidth() - 2f * horizontalPadding;
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    /**
     * Centres the image at the smallest scale that covers the window.
     */
    private void fitToWindow() {
        Drawable drawable = getDrawable();
        if (!needsFit || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF window = window();
        // The larger of the two ratios, so both sides cover the window, e.g. a 960 window and a
        // 1200x800 image give max(0.8, 1.2) = 1.2, and the image becomes 1440x960.
        minScale = Math.max(window.width() / dw, window.height() / dh);
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        // Centres the scaled image in the view, which also centres it on the window, since the
        // window is centred both ways.
        imageMatrix.postTranslate((getWidth() - dw * minScale) / 2f, (getHeight() - dh * minScale) / 2f);
        setImageMatrix(imageMatrix);
        needsFit = false;
    }

    private float currentScale() {
        imageMatrix.getValues(matrixValues);
        // Reads only the X scale; every scale in this class is uniform, so X and Y stay equal.
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF imageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Moves the image back so it covers the window on every side.
     */
    private void keepWindowCovered() {
        RectF rect = imageRect();
        RectF window = window();
        float dx = 0;
        float dy = 0;
        // The scale never drops below minScale, so the image is at least as wide and as tall as
        // the window. Only one side can fall short on each axis, which is why each axis checks
        // with else.
        if (rect.left > window.left) {
            dx = window.left - rect.left;
        } else if (rect.right < window.right) {
            dx = window.right - rect.right;
        }
        if (rect.top > window.top) {
            dy = window.top - rect.top;
        } else if (rect.bottom < window.bottom) {
            dy = window.bottom - rect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event first; the same event then drives the drag below.
        scaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        // The average of all pointers, so a two-finger gesture pans by the fingers' midpoint.
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When the number of fingers changes, the average jumps. Resetting the last point here
        // keeps that jump from moving the image.
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    imageMatrix.postTranslate(x - lastX, y - lastY);
                    keepWindowCovered();
                    setImageMatrix(imageMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the first event of the next gesture sets a new anchor.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Consumes every event, so the whole gesture stays with this view.
        return true;
    }

    /**
     * The part of the image inside the window, as a square bitmap of the window's size.
     */
    public Bitmap clip() {
        RectF window = window();
        // At least 1 pixel, since a bitmap cannot have a zero size. The window width is truncated,
        // and the result is at on-screen size, not at the image's own resolution.
        int side = Math.max(1, (int) window.width());
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the window's top-left corner to 0,0, so the image matrix below places the drawable
        // exactly as on screen.
        canvas.translate(-window.left, -window.top);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Without a drawable, an empty transparent bitmap is returned.
            canvas.concat(imageMatrix);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
