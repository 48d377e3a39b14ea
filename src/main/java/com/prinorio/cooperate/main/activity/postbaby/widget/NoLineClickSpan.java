/*
 * Clickable text span that does nothing on click and draws its text without the underline
 * ClickableSpan normally adds.
 */
package com.prinorio.cooperate.main.activity.postbaby.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickSpan extends ClickableSpan {
    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
