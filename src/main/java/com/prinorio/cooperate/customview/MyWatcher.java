/*
 * Keeps an amount being typed into a text field within a digit format: at most beforeDot integer
 * digits and afterDot decimal digits, where -1 lifts either limit. Each afterTextChanged pass
 * makes at most one one-character edit and returns. That edit changes the Editable again, so
 * further passes correct the text step by step.
 */
package com.prinorio.cooperate.customview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 解决输入金额没有满足格式要求的变化类
 */
public class MyWatcher implements TextWatcher {

    private int beforeDot;
    private int afterDot;
    /**
     * @param beforeDot
     *            小数点前面的位数
     * @param afterDot
     *            小数点后面的位数
     */
    public MyWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        judge(s);
    }
    private void judge(Editable s) {
        String dValue = s.toString();
        int id = dValue.indexOf(".");
        if (id == 0) {//在第一个位置输入小数点，自动补0
            s.insert(0, "0");
            return;
        }else if(dValue.equals("00")){
            s.delete(1, 2);
            return;
        } else if (dValue.startsWith("0") && dValue.length() > 1) {// 如果以0开头,并且长度大于1
            if (id == -1 || id > 1) {// 如果没有小数点或者id大于1,例如028,028.22 (因为可以输入0.23这样的)
                s.delete(0, 1);
                return;
            }
        }
        if (id < 0 && beforeDot == -1) {// 不存在.例如1234
            return;
        }else if (id < 0 && beforeDot != -1) {// 不存在.例如1234,长度大于指定长度,删除最后多余的数字
            if (dValue.length() > beforeDot) {
                // With beforeDot 4, typing "12345" deletes index 4, the fifth digit.
                s.delete(beforeDot, beforeDot + 1);
            }
            return;
        }
        if (beforeDot != -1 && id > beforeDot) {// 存在.且整数位过长,例如12345.6,删除多余的整数位
            s.delete(beforeDot, beforeDot + 1);
            return;
        }

        // Removes the first decimal digit past the limit. With afterDot 2, "123.2342" loses index
        // 6 and becomes "123.232", and the next pass trims it again to "123.23".
        if ((dValue.length() - id - 1) > afterDot && afterDot != -1) {
            // 如果存在小数点且它的位置在指定位之后,例如123.2342
            s.delete(id + afterDot + 1, id + afterDot + 2);
            return;
        }
    }
}
