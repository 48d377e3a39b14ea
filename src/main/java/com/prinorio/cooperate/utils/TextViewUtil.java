/*
 * Builds styled TextView content with SpannableString. It colours the message part of a
 * title-plus-message label, builds a price line whose currency amount is red with smaller
 * fractional digits, and styles tab views so that only one looks selected.
 */
package com.prinorio.cooperate.utils;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

public class TextViewUtil {
    private static final String SYMBOL_CHINA = "￥";
    private static final int red = R.color.c_ff4545;
    private static final int blue = R.color.c_0093ff;
    private static final int black = R.color.c_343434;

    /**
     * StringUtil.getNotNull is applied to both parts before concatenation. The colour span runs
     * from the end of the title to the end of the text, so only the message is coloured, and an
     * empty message gives a zero-length span.
     */
    public static void setStaticTextView(TextView staticTextView, String title, String message, @ColorRes int color) {
        if (staticTextView == null)
            return;
        title = StringUtil.getNotNull(title);
        message = StringUtil.getNotNull(message);

        String content = title + message;
        SpannableString s = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(staticTextView.getResources().getColor(color));
        s.setSpan(span, title.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        staticTextView.setText(s);
    }

    public static void setPriceTextView(TextView textView, String priceUsers, String priceEditors) {
        if (textView == null)
            return;
        textView.setText(getPriceText(priceUsers, priceEditors));
    }


    /**
     * priceUsers must be non-null. Example: "Price:" (6 chars) plus "12.50" gives "Price:￥12.50"
     * with end 12. Black 14dp covers 0-6 and red covers 6-12. Splitting "￥12.50" at dots gives
     * "￥12" and "50", so start2 is 3, then 4 including the dot. That puts 10dp on 10-12 ("50") and
     * 14dp on 6-10 ("￥12.").
     */
    public static SpannableString getPriceText(String priceUsers, String priceEditors) {
        int start1 = priceUsers.length();
        String price = priceUsers + (TextUtils.isEmpty(priceEditors) ? "" : (SYMBOL_CHINA + priceEditors));

        int end = price.length();
        SpannableString sPrice = new SpannableString(price);
        sPrice.setSpan(new ForegroundColorSpan(Color.BLACK), 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(14)), 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(priceEditors)) {
            sPrice.setSpan(new ForegroundColorSpan(Color.RED), start1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String s[] = (SYMBOL_CHINA + priceEditors).split("\\.");
            int start2 = s[0].length();
            // Without a dot, start2 is the whole amount, which is then all 14dp. With more than
            // one dot there is no 10dp span and 14dp stops after the first integer part.
            if (s.length == 2) {
                start2 += 1;
                sPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(10)), start2 + start1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            sPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(14)), start1, start1 + start2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sPrice;
    }

    /**
     * Views are compared by id, so any view sharing selectedView's id, including selectedView
     * itself if it is also passed in the list, keeps the selected style.
     */
    public static void updateTabStatus(TextView selectedView, TextView... textViews) {
        selectedView.setBackgroundResource(R.drawable.textview_bg_selected_selector);
        selectedView.setSelected(true);
        selectedView.setTextColor(selectedView.getResources().getColor(R.color.c_f1ab3c));
        for (TextView view : textViews) {
            if (view.getId() != selectedView.getId()) {
                view.setBackgroundResource(R.drawable.textview_bg_not_selected);
                view.setTextColor(selectedView.getResources().getColor(R.color.c_afafaf));
                view.setSelected(false);
            }
        }
    }
}
