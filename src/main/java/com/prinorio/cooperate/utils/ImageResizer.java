/*
 * Decodes images from a resource, a file path, a content URI or a file descriptor at reduced size,
 * and also rotates, compresses and blurs bitmaps. Each decode method runs two passes over one
 * Options object: a bounds-only decode fills outWidth/outHeight, calculateInSampleSize turns those
 * into a power-of-two factor, and a second decode produces the pixels. Path decoding then reads
 * the EXIF orientation with readPictureDegree and turns the bitmap with rotaingImageView.
 * getBitmapBytes steps JPEG quality down to fit a kilobyte budget and recycles its input, and
 * writeBitmapStream sends those bytes to a caller's stream.
 */
package com.prinorio.cooperate.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.library.utils.ScreenUtils;
import com.elvishew.xlog.XLog;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class ImageResizer {

    private static final String TAG = "ImageResizer";

    /**
     * The first decode only reads dimensions and allocates no pixels; the same options object then
     * carries inSampleSize into the real decode.
     */
    public Bitmap decodeSampledBitmapFormResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared before the second decode, or that decode again returns only bounds and
        // no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public Bitmap decodeSampledBitmapFormFile(String filename, int reqWidth, int reqHeight) {
        //根据文件路径加载相应大小的图片
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        {
            // A null here means the file could not be decoded, so rotation is skipped; otherwise
            // rotaingImageView may recycle bm and return a new bitmap.
            Bitmap bm = BitmapFactory.decodeFile(filename, options);
            if (bm == null) {
                return null;
            } else {
                //根据读取图片旋转角度
                int degree = readPictureDegree(filename);
                //旋转返回的图片
                return rotaingImageView(degree, bm);
            }
        }
    }

    /**
     * The URI is opened twice because the bounds-only decode consumes the first stream. If opening
     * or closing fails, the exception is printed and the current bitmap is returned, which is null
     * unless the second decode already finished.
     */
    public Bitmap decodeSampledBitmapFormFileUri(Uri uri, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        try {
            InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);
            if (in != null) in.close();
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            in = BaseApplication.getInstance().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);
            if (in != null) in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public Bitmap decodeSampledBitmapFormFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    /**
     * Returns 1 when either requested side is 0, otherwise the largest power of two that keeps
     * both halved sides at or above the request. Example: 4000x3000 with a 1000x1000 request gives
     * halves 2000x1500; factor 1 passes (1500>=1000) so it becomes 2, then 750<1000 stops it, and
     * the decode is 2000x1500.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        if (reqWidth == 0 || reqHeight == 0) {
            return 1;
        }
        final int height = options.outHeight;
        final int width = options.outWidth;
        XLog.i("origin , w = " + width + "  h = " + height);
        int inSampleSize = 1;
        // Images no larger than the request in both directions keep factor 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        XLog.i("sampleSize:" + inSampleSize);
        return inSampleSize;
    }

    /**
     * Each side falls back in turn: measured size, then layout params (MATCH_PARENT and
     * WRAP_CONTENT are negative, so they fall through), then ImageView's max size read by
     * reflection, then the screen size. The result is therefore always positive.
     */
    public ImageSize getImageSize(ImageView img) {
        ImageSize imageSize = new ImageSize();
        DisplayMetrics displayMetrics = img.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        int width = img.getWidth();
        if (width <= 0) width = lp.width;
        if (width <= 0) width = getImageViewFieldValue(img, "mMaxWidth");
        if (width <= 0) width = displayMetrics.widthPixels;

        int height = img.getHeight();
        if (height <= 0) height = lp.height;
        if (height <= 0) height = getImageViewFieldValue(img, "mMaxHeight");
        if (height <= 0) height = displayMetrics.heightPixels;
        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    /**
     * Returns 0 when the field does not exist or cannot be read, or when its value is not strictly
     * between 0 and Integer.MAX_VALUE, so the caller moves on to the next fallback.
     */
    private static int getImageViewFieldValue(Object object, String fieldName) {
        int value = 0;
        Field field = null;
        try {
            field = ImageView.class.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return value;
        }
        field.setAccessible(true);
        try {
            int fieldValue = field.getInt(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) value = fieldValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Quality starts at 75, or at lowKb when that is 75 or more, and drops by 25 while the
     * whole-kilobyte size is over kb and quality is still above lowKb. Example: with lowKb 30 it
     * tries 75, 50 and 25, so the last try can fall below lowKb. Because of the integer division,
     * a result of 100 KB plus 1023 bytes still passes for kb 100.
     */
    public byte[] getBitmapBytes(Bitmap bitmap, int kb, int lowKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 75;
        if (lowKb >= 75)
            options = lowKb;
        // 质量压缩方法，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.size() / 1024 > kb && options > lowKb) {
            baos.reset();
            options -= 25;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The input bitmap is recycled here, so callers must not draw or reuse it afterwards.
        bitmap.recycle();

        byte[] buffer = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * IOException is printed and swallowed. The stream is not closed here, so it stays open for
     * the caller.
     */
    public void writeBitmapStream(Bitmap bitmap, OutputStream os, int kb, int lowKb) {
        try {
            os.write(getBitmapBytes(bitmap, kb, lowKb));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a non-static inner class, so an ImageResizer instance is needed to create one.
     */
    public class ImageSize {
        int width;
        int height;
    }

    /**
     * EXIF rotate-90/180/270 map to clockwise degrees. Every other orientation, including mirrored
     * ones, and any read failure give 0.
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);// 读取图片中相机方向信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     *
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // For angle 0, createBitmap can hand back the source itself, so the source is recycled
        // only when a different bitmap was produced.
        if (bitmap != resizedBitmap)
            bitmap.recycle();
        return resizedBitmap;
    }


    /**
     * On API levels above 16, both sides are halved until the width is no more than a tenth of the
     * screen width. Example: screen 1080 gives a limit of 108, so a width of 1000 goes to 500,
     * 250, 125 and then 62. The blur then runs on this smaller copy, which is returned; the input
     * is not recycled. On API 16 and below the input is returned unblurred.
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        if (Build.VERSION.SDK_INT > 16) {
            int scaledWidth = image.getWidth();
            int scaledHeight = image.getHeight();
            int screenWidth = ScreenUtils.getScreenWidth() / 10;
            while (screenWidth < scaledWidth) {
                scaledWidth = scaledWidth / 2;
                scaledHeight = scaledHeight / 2;
            }


            image = Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, true);

            // Instantiate a new Renderscript
            RenderScript rs = RenderScript.create(context);

            // Create an Intrinsic Blur Script using the Renderscript
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // Create the Allocations (in/out) with the Renderscript and the scaled bitmap
            Allocation tmpIn = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
            // Set the radius of the blur
            theIntrinsic.setRadius(blurRadius);
            // Perform the Renderscript
            theIntrinsic.setInput(tmpIn);
            // The blur writes into tmpOut, an allocation typed like the input. ScriptIntrinsicBlur
            // accepts radii above 0 and up to 25 only.
            theIntrinsic.forEach(tmpOut);
            // Copy the result of the out Allocation back into the scaled bitmap
            tmpOut.copyTo(image);
            // A RenderScript context is created for every call, so all four native objects are
            // released before returning.
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();
            return image;
        } else {
            return image;
        }
    }
}
