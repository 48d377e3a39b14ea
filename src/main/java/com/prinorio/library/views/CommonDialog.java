/*
 * Two-button confirmation dialog laid out from lib_dialog_common with the CommonDialog style. The
 * message is set at construction and can be replaced with setMessage. Subclasses override
 * confirm() to act on the confirm button.
 */
package com.prinorio.library.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * A message with cancel and confirm buttons. Cancel closes the dialog; confirm calls confirm(),
 * which closes it unless overridden.
 */
public class CommonDialog extends Dialog {

    private TextView messageView;

    public CommonDialog(Context context, String message) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.lib_dialog_common);
        messageView = (TextView) findViewById(R.id.lib_dialog_message);
        messageView.setText(message);
        findViewById(R.id.lib_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also runs any cancel listener before the dialog is dismissed.
                cancel();
            }
        });
        findViewById(R.id.lib_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * An override that does not call super.confirm() leaves the dialog open after confirm is
     * pressed.
     */
    public void confirm() {
        dismiss();
    }
}
