package com.prinorio.cooperate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prinorio.library.views.CommonDialog;

/**
 * 拨打电话
 */
public class CallUtil {

    /**
     * A dialog showing msg; confirming opens the dialer with phone filled in (the user still
     * places the call). Call show() on it.
     */
    public static CommonDialog call(final Context context, final String phone, String msg) {
        return new CommonDialog(context, msg) {
            @Override
            public void confirm() {
                super.confirm();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                dismiss();
            }
        };
    }
}
