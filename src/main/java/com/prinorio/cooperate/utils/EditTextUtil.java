/*
 * Limits what can be typed into EditTexts, and checks the marked fields of an input object for
 * emptiness. Each control method wraps its limits in a LimitWatcher and passes it to setWatcher,
 * which keeps one watcher per EditText in WATCHERS. On every edit the watcher rewrites the text
 * through fix. A changed text is replaced, which runs the watcher again, and only text that passes
 * unchanged reaches the listener.
 */
package com.prinorio.cooperate.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prinorio.cooperate.customview.AToast;
import com.prinorio.library.utils.annotation.LabelName;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 输入框的数值限制. 每个输入框只挂一个限制: 列表复用同一输入框时, 旧的限制会先被移除。
 */
public class EditTextUtil {

    public interface OnChangeTextListener {
        void change(String text);
    }

    /**
     * Weak keys: an entry goes away once its EditText is otherwise unreachable. The map is static
     * and unsynchronized.
     */
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    /**
     * 正整数, 不以 0 开头
     */
    public static void control_int_no0(EditText editText, OnChangeTextListener listener) {
        // Leading zeros are stripped, so "007" becomes "7" and a lone "0" becomes empty.
        setWatcher(editText, new LimitWatcher(0, -1, listener));
    }

    /**
     * 0 到 10 的数, 一位小数 (折扣)
     */
    public static void control_0_10(EditText editText, OnChangeTextListener listener) {
        // Text above 10 is cut from the end: "10.5" becomes "10.".
        setWatcher(editText, new LimitWatcher(1, 10, listener));
    }

    /**
     * 0 到 1000 的金额, 两位小数
     */
    public static void control_0_1000(EditText editText, OnChangeTextListener listener) {
        // Trimming works from the end: "1000.55" goes to "1000.5", then to "1000.", which equals
        // 1000 and stays.
        setWatcher(editText, new LimitWatcher(2, 1000, listener));
    }

    /**
     * 金额, 两位小数
     */
    public static void controlTwoDecimal(EditText... editTexts) {
        for (EditText editText : editTexts) {
            setWatcher(editText, new LimitWatcher(2, -1, null));
        }
    }

    /**
     * Checks the fields of input marked with LabelName. The first empty one is toasted as
     * "第index个商品的label不能为空" and true (failed) is returned.
     */
    public static boolean checkArgs(Object input, int index) {
        // A null input counts as failed, without a toast.
        if (input == null) return true;
        // Only fields declared on the input's own class are checked, in the order
        // getDeclaredFields returns, which Java does not fix.
        for (Field field : input.getClass().getDeclaredFields()) {
            LabelName label = field.getAnnotation(LabelName.class);
            if (label == null) continue;
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(input);
            } catch (IllegalAccessException e) {
                value = null;
            }
            // Whitespace counts as empty; a non-String value is judged by its toString, so an
            // Integer 0 passes.
            if (value == null || TextUtils.isEmpty(value.toString().trim())) {
                AToast.Show("第" + index + "个商品的" + label.value() + "不能为空");
                return true;
            }
        }
        return false;
    }

    private static void setWatcher(EditText editText, TextWatcher watcher) {
        TextWatcher old = WATCHERS.get(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Keeps digits and one dot, at most afterDot decimals (0: integers without a leading 0) and
     * at most max (-1: no limit). Text outside is corrected at once; the listener gets only
     * accepted text.
     */
    private static class LimitWatcher implements TextWatcher {
        private final int afterDot;
        private final double max;
        private final OnChangeTextListener listener;

        LimitWatcher(int afterDot, double max, OnChangeTextListener listener) {
            this.afterDot = afterDot;
            this.max = max;
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String fixed = fix(text);
            // Returning keeps the rejected text from the listener; the replace triggers the pass
            // that reports the fixed text.
            if (!fixed.equals(text)) {
                // Fires afterTextChanged again with the corrected text.
                s.replace(0, s.length(), fixed);
                return;
            }
            if (listener != null) {
                listener.change(text);
            }
        }

        private String fix(String text) {
            StringBuilder builder = new StringBuilder();
            boolean hasDot = false;
            int decimals = 0;
            // Characters other than digits and the first allowed dot are dropped, such as minus
            // signs and letters.
            for (char c : text.toCharArray()) {
                if (c >= '0' && c <= '9') {
                    if (hasDot) {
                        // Digits beyond afterDot are dropped: with 2, "1.234" becomes "1.23".
                        if (decimals >= afterDot) continue;
                        decimals++;
                    }
                    builder.append(c);
                } else if (c == '.' && afterDot > 0 && !hasDot) {
                    hasDot = true;
                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                    if (builder.length() == 0) builder.append('0');
                    builder.append(c);
                }
            }
            if (afterDot == 0) {
                while (builder.length() > 0 && builder.charAt(0) == '0') {
                    builder.deleteCharAt(0);
                }
            } else {
                // Keeps a single zero before a dot: "007.5" becomes "7.5", "00" becomes "0", and
                // "0.5" stays.
                while (builder.length() > 1 && builder.charAt(0) == '0' && builder.charAt(1) != '.') {
                    builder.deleteCharAt(0);
                }
            }
            if (max >= 0) {
                while (builder.length() > 0 && parse(builder.toString()) > max) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }
            return builder.toString();
        }

        private double parse(String text) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
