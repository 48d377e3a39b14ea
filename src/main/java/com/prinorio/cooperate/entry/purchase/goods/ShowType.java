/*
 * Holds three display flags, fixed in the constructor and read through getters, that say whether a
 * number, a money amount and a control are shown.
 */
package com.prinorio.cooperate.entry.purchase.goods;

public class ShowType {

    private boolean showNumber;
    private boolean showMoney;
    private boolean showControl;

    public boolean getShowNumber() {
        return showNumber;
    }

    public boolean getShowMoney() {
        return showMoney;
    }

    public boolean getShowControl() {
        return showControl;
    }

    public ShowType(boolean showNumber, boolean showMoney, boolean showControl) {
        this.showNumber = showNumber;
        this.showMoney = showMoney;
        this.showControl = showControl;
    }
}
