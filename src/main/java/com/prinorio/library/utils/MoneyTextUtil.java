package com.prinorio.library.utils;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and quantity texts. Amounts are rounded half up; "money" texts start with "￥".
 */
public class MoneyTextUtil {

    public static final String SYMBOL = "￥";

    /**
     * With the given number of decimals, all kept: (12.5, 2) gives "12.50".
     */
    public static String getText(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals: 12.5 gives "12.50".
     */
    public static String getText(double value) {
        return getText(value, 2);
    }

    /**
     * Rounded to the given decimals, without trailing zeros: (8.50, 1) gives "8.5", 3.0 gives "3".
     */
    public static String getNoZeroText(double value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Two decimals at most, without trailing zeros: 12.50 gives "12.5".
     */
    public static String getNoZeroText(double value) {
        return getNoZeroText(value, 2);
    }

    /**
     * "￥12.50".
     */
    public static String getMoneyText(double value) {
        return SYMBOL + getText(value);
    }

    /**
     * "￥12.5": two decimals at most, without trailing zeros.
     */
    public static String getNoZeroMoneyText(double value) {
        return SYMBOL + getNoZeroText(value);
    }

    /**
     * "￥12.50" with the symbol and the decimals at smallDp and the whole yuan at bigDp.
     */
    public static SpannableString getMoneyText(double value, int smallDp, int bigDp) {
        String text = getMoneyText(value);
        int dot = text.indexOf('.');
        if (dot < 0) {
            dot = text.length();
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(smallDp, true), 0, SYMBOL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(bigDp, true), SYMBOL.length(), dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (dot < text.length()) {
            span.setSpan(new AbsoluteSizeSpan(smallDp, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Shows the amount as money with the whole yuan larger than the symbol and the decimals.
     */
    public static void setText(double value, TextView textView) {
        float big = textView.getTextSize() / textView.getResources().getDisplayMetrics().density;
        int bigDp = Math.round(big);
        textView.setText(getMoneyText(value, Math.max(1, Math.round(bigDp * 0.7f)), bigDp));
    }

    /**
     * Shows the amount as plain money text, e.g. "￥12.50".
     */
    public static void setText2(double value, TextView textView) {
        textView.setText(getMoneyText(value));
    }

    /**
     * Keeps what is typed a money amount: at most the given number of decimals, and a leading "."
     * becomes "0.".
     */
    public static void setMoneyFormat(final EditText editText, final int decimals) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > decimals) {
                    // drop the extra decimals; a limit of 0 drops the dot too
                    s.delete(decimals == 0 ? dot : dot + 1 + decimals, text.length());
                }
            }
        });
    }
}
