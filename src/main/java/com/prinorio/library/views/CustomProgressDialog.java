/*
 * A waiting dialog laid out from lib_progress_dialog. createDialog builds it with the
 * lib_progress_dialog style and sets its message, and setMessage returns the dialog so calls can
 * be chained.
 */
package com.prinorio.library.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Small waiting dialog: a spinner with an optional message.
 */
public class CustomProgressDialog extends Dialog {

    private TextView messageView;

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.lib_progress_dialog);
        messageView = (TextView) findViewById(R.id.lib_progress_message);
        // A touch outside does not close it, but the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null or empty message shows the spinner alone.
     */
    public static CustomProgressDialog createDialog(Context context, String message) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.lib_progress_dialog);
        dialog.setMessage(message);
        return dialog;
    }

    public CustomProgressDialog setMessage(String message) {
        // An empty message hides the text view, so no blank line is left under the spinner. The
        // old text stays in the view while it is hidden.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
