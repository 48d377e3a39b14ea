/*
 * Dialog showing one image from a URL in an ImageView that fills the content; a tap on the image
 * or anywhere outside it dismisses the dialog.
 */
package com.prinorio.cooperate.main.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ImageLoader.Shrink;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

public class ImageDialog extends Dialog {

    private Activity actContext;

    private ImageView contentImage;

    public ImageDialog(Context context) {
        super(context, R.style.CommonDialog);
        if (context instanceof Activity) {
            this.actContext = (Activity) context;
        }
        contentImage = new ImageView(context);
        // Both minimums use 65% of the screen width, giving a square floor: on a 1080-pixel-wide
        // screen that is 702 by 702. CENTER_CROP fills that area and cuts off the overflow.
        contentImage.setMinimumWidth((int)(ScreenUtils.getScreenWidth() * 0.65f));
        contentImage.setMinimumHeight((int)(ScreenUtils.getScreenWidth() * 0.65f));
        contentImage.setScaleType(ScaleType.CENTER_CROP);
        setContentView(contentImage);
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setCanceledOnTouchOutside(true);
    }

    public void showContentImage(String url) {
        this.show();
        // The dialog is shown before loading starts. actContext is null when the dialog was built
        // from a non-Activity context.
        ImageLoader.load(StringUtil.getNotNull(url), Shrink.ORIGINAL, contentImage, actContext, R.drawable.empty, -1, -1);
    }
}
