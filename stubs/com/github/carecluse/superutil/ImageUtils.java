// Stand-in for com.github.carecluse.superutil.ImageUtils (not served): bitmap decode, scale and
// re-encode. Only the members the app calls.
package com.github.carecluse.superutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** Returns null when the file cannot be decoded. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null) {
            return null;
        }
        // Decoded from a stream closed here: decodeFile's own close fails under Robolectric on Java 17.
        try (FileInputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Scales width and height by the given factors. */
    public static Bitmap compressByScale(Bitmap src, float scaleWidth, float scaleHeight) {
        if (src == null) {
            return null;
        }
        int w = Math.max(1, Math.round(src.getWidth() * scaleWidth));
        int h = Math.max(1, Math.round(src.getHeight() * scaleHeight));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }

    /** Re-encodes as JPEG at the given quality (0-100) and decodes the result. */
    public static Bitmap compressByQuality(Bitmap src, int quality) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        Bitmap out = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return out != null ? out : src;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, 100, baos);
        return baos.toByteArray();
    }
}
