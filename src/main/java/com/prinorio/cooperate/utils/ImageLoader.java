package com.prinorio.cooperate.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 网络图片加载 (Glide)
 */
public class ImageLoader {

    /**
     * 图片尺寸: ORIGINAL 为地址原图
     */
    public enum Shrink {
        ORIGINAL
    }

    /**
     * Loads url into imageView. errorRes shows while loading, on failure and for an empty url.
     * width and height above 0 resize the image; -1 keeps its size. A null activity loads through
     * the view's own context; nothing is loaded for an activity that is finishing or gone.
     */
    public static void load(String url, Shrink shrink, ImageView imageView, Activity activity,
                            int errorRes, int width, int height) {
        if (imageView == null || (activity != null && (activity.isFinishing() || activity.isDestroyed()))) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(errorRes)
                .error(errorRes)
                .fallback(errorRes);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        (activity != null ? Glide.with(activity) : Glide.with(imageView)).load(url).apply(options).into(imageView);
    }
}
