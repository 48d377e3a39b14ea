// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal). There is no
// gallery here: "picking" takes the image file a run provides (pickedImagePath, else the system
// property "rxgallery.picked_image"), reports it to the subscriber and, when crop() was asked
// for, hands a copy of it to the radio listener as the cropped file.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.yalantis.ucrop.model.AspectRatio;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;

public class RxGalleryFinal {
    /** The image the next pick returns; null falls back to the system property. */
    public static String pickedImagePath;

    private final Activity activity;
    private boolean crop;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinal with(Activity activity) {
        return new RxGalleryFinal(activity);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    /** The crop frame; the stand-in does not crop. */
    public RxGalleryFinal cropAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
        return this;
    }

    public RxGalleryFinal cropFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /**
     * Delivers the pick on the main thread, as a gallery screen returning would. Nothing happens
     * when no readable image is provided (the user backed out).
     */
    public void openGallery() {
        final String path = pickedImagePath != null ? pickedImagePath : System.getProperty("rxgallery.picked_image");
        if (path == null || !new File(path).isFile()) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (subscriber != null) subscriber.deliver(new ImageRadioResultEvent(new MediaBean(path)));
                    if (crop && RxGalleryListener.getInstance().getRadioImageCheckedListener() != null) {
                        RxGalleryListener.getInstance().getRadioImageCheckedListener().cropAfter(copyToCache(path));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The "cropped" file: a copy in the cache folder, which the caller may delete. */
    private String copyToCache(String path) throws IOException {
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        InputStream in = new FileInputStream(path);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } finally {
            in.close();
            os.close();
        }
        return out.getAbsolutePath();
    }
}
