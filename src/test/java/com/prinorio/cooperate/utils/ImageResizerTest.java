/*
 * Drives ImageResizer without decoding any image. calculateInSampleSize is fed only the outWidth
 * and outHeight of BitmapFactory.Options, and getImageSize is fed an ImageView whose layout
 * params, max height and laid-out size are changed step by step to show which source of size wins.
 */
package com.prinorio.cooperate.utils;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinorio.cooperate.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** ImageResizer: the size images are decoded at for a view. */
public class ImageResizerTest extends AppTest {

    private final ImageResizer resizer = new ImageResizer();

    /**
     * The sample size doubles only while the image divided by the next size still covers both
     * requested sides: 4000x3000 over 4 gives 1000x750, which covers 1000x750.
     */
    @Test
    public void sampleSizeKeepsBothSidesAtLeastTheRequest() {
        assertEquals(4, sample(4000, 3000, 1000, 750));   // 1000x750
        assertEquals(2, sample(4000, 3000, 1000, 1000));  // 2000x1500: a quarter would be too short
        assertEquals(2, sample(4000, 1000, 500, 500));    // 2000x500
        assertEquals(1, sample(500, 400, 1000, 750));     // already small
        // A zero requested side leaves the size at 1.
        assertEquals(1, sample(4000, 3000, 0, 750));      // no request
    }

    @Test
    public void viewSizeFallsBackToParamsThenMaxSizeThenScreen() {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setMaxHeight(80);
        // The width comes from the layout params (120); the height is WRAP_CONTENT, so it falls
        // back to the max height of 80.
        assertSize(120, 80, resizer.getImageSize(view));

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setMaxHeight(Integer.MAX_VALUE);
        // A max height of Integer.MAX_VALUE is not taken as a size, so the screen's size is used
        // for both sides.
        assertSize(screen.widthPixels, screen.heightPixels, resizer.getImageSize(view));

        // A laid-out view gives its own size.
        view.layout(0, 0, 50, 60);
        // Once laid out, the view's own 50x60 wins over its params.
        assertSize(50, 60, resizer.getImageSize(view));
    }

    /**
     * Only the two out sizes are set, which is all calculateInSampleSize reads here.
     */
    private int sample(int width, int height, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return resizer.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    private static void assertSize(int width, int height, ImageResizer.ImageSize size) {
        assertEquals(width + "x" + height, size.width + "x" + size.height);
    }
}
