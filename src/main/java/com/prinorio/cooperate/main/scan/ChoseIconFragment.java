/*
 * Image crop screen: initData reads a file path, a Uri and a width/height scale from the fragment
 * arguments. initAction loads a downsampled bitmap into a ClipImageLayout. The path is tried first
 * and the Uri only when the path yields no bitmap. If neither works, a message is shown and the
 * screen goes back. The title-bar action clips the image inside the crop frame, compresses it and
 * hands the bytes to the ChipFragmentListener. The result is only delivered if setListener was
 * called first.
 */
package com.prinorio.cooperate.main.scan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.utils.ImageResizer;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.views.chipimage.ClipImageLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Title: ChoseIconFragment
 * Description:裁剪图片
 */
public class ChoseIconFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "choseicon";

    private String iconPath;
    private Uri uri;
    private float mWHScale;
    private ImageResizer mImageResizer = new ImageResizer();
    //裁剪区
    private ClipImageLayout chipLayout;
    private ChipFragmentListener listener;

    public void setListener(ChipFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_chose_headicon;
    }

    @Override
    protected void initData() {
        iconPath = getArguments().getString("path");
        uri = getArguments().getParcelable("uri");
        // The scale defaults to 1 when the "whScale" argument is absent.
        mWHScale = getArguments().getFloat("whScale", 1f);
    }

    @Override
    protected void initView() {
        initTitleUI();
        initExecute(R.string.chip, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chipAddBack();
            }
        });
        chipLayout = (ClipImageLayout) mFindViewById(R.id.chip_layout);
    }

    @Override
    protected void initAction() {
        // icon path的优先级大
        Bitmap bitmap = null;
        // Both requested dimensions are 80% of the screen width; for example, a 1080 px wide
        // screen requests 864 by 864.
        int requestWidth = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        if (!TextUtils.isEmpty(iconPath)) {
            // 需要解码中文
            try {
                // Percent-encoded characters in the path, such as Chinese file names, are decoded
                // as UTF-8 before the file is opened; if decoding fails the raw path is used.
                iconPath = URLDecoder.decode(iconPath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            bitmap = mImageResizer.decodeSampledBitmapFormFile(iconPath, requestWidth, requestWidth);
        }

        if (bitmap == null) {
            // The Uri is the fallback whenever the path is empty or could not be decoded into a
            // bitmap.
            bitmap = mImageResizer.decodeSampledBitmapFormFileUri(uri, requestWidth, requestWidth);
        }
        if (bitmap == null) {
            // 所选的图片无法被设置为头像，请尝试使用其他图片
            Toast.makeText(getActivity(), "所选的图片无法被设置为头像，请尝试使用其他图片", Toast.LENGTH_SHORT).show();
            // Leaves the crop screen, because there is no image to show.
            getActivity().onBackPressed();
            return;
        }
        if (bitmap == null)
            return;

        chipLayout.getZoomImageView().setImageBitmap(bitmap);
    }

    private void chipAddBack() {
        // The clipped bitmap is the area inside the crop frame; it is then turned into bytes with
        // the arguments 300 and 30.
        Bitmap clipBitmap = chipLayout.getZoomImageView().clip();
        byte[] chipBye = mImageResizer.getBitmapBytes(clipBitmap, 300, 30);
        // With no listener registered, the cropped bytes are discarded.
        if (listener != null)
            listener.chipOver(chipBye);
    }

}
