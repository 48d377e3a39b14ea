/*
 * Models one group of a stock-check report, keyed by checkStatus, with counts, money, percent and
 * the goods in the group. resetStatusData turns checkStatus into a title string resource, a title
 * colour and hint resources. It runs in the constructor and again after reading from a parcel,
 * once checkStatus is known. Only five values are parcelled, so the goods list and the unfold
 * state are not carried. The getters give display text, with zero defaults for empty values, and
 * build a styled count hint on each call.
 */
package com.prinorio.cooperate.entry.stock;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

/**
 * 盘点库存报告
 */

public class CheckStockReportGroup implements Parcelable {
    public List<CheckStock> goodsInfoAndOrderDetails;

    /**
     * String resource id of the group title, set by resetStatusData.
     */
    public int name;
    public int totalStockHint;
    public int totalOffsetMoneyHint;
    /**
     * 占总盘点百分比
     */
    public String percent;
    /**
     * Colour used for the title and for the count digits in getTotalCountHintDif, set by
     * resetStatusData.
     */
    public int nameColor;

    public int checkStatus;//商品核查状态 0:存疑 ,1:无差异 ,2:缺货 ,3:盘盈
    public int goodsTypeCount;//属于该分类的盘点商品总数量
    public String totalGoodsCount;//商品总数量
    public String totalMoney;

    public String totalCountHint;//左边共xxx件,右边商品总数：xx
    public SpannableString totalCountHintDif;//左边共xxx件,右边商品总数：xx


    /**
     * 是否收起
     */
    public boolean isUnfold = false;

    public CheckStockReportGroup() {
        // checkStatus is still 0 here, so a new group starts with the status-0 title and hints.
        resetStatusData();
    }


    /**
     * The read order must match writeToParcel. Only these five fields travel; name, colours and
     * hints are rebuilt from checkStatus.
     */
    protected CheckStockReportGroup(Parcel in) {
        this();
        checkStatus = in.readInt();
        goodsTypeCount = in.readInt();
        totalGoodsCount = in.readString();
        totalMoney = in.readString();
        percent = in.readString();
        resetStatusData();
    }

    //重设数据
    public void resetStatusData() {
        // A status outside 0 to 3 leaves the earlier values in place, and statuses 2 and 3 leave
        // totalOffsetMoneyHint as it was.
        switch (checkStatus) {
            case 0://存疑
                name = R.string.no_check_stock_goods;
                nameColor = 0xff494949;
                totalStockHint = R.string.total;
                totalOffsetMoneyHint = R.string.total;
                break;
            case 1://无差异
                name = R.string.true_stock_goods;
                nameColor = 0xfffec520;
                totalStockHint = R.string.total;
                totalOffsetMoneyHint = R.string.total;
                break;
            case 2://缺货
                name = R.string.real_lack_goods;
                nameColor = 0xff00aaff;
                totalStockHint = R.string.total_lack_stock;
                break;
            case 3://盘盈
                name = R.string.real_exceed_goods;
                nameColor = R.color.red;
                nameColor = 0xffff0000;
                totalStockHint = R.string.total_exceed_stock;
                break;
        }
    }


    public void setIsUnfold(boolean isUnfold) {
        this.isUnfold = isUnfold;
    }

    public String getTotalMoney() {
        // Empty or null text shows as 0.
        if (TextUtils.isEmpty(totalMoney)) {
            return "0";
        } else {
            return totalMoney;
        }
    }

    public String getTotalCountHint() {
        if (TextUtils.isEmpty(totalGoodsCount)) {
            return "0";
        } else {
            // Non-empty text must parse as a number, because Double.parseDouble throws otherwise;
            // empty or null gives a bare 0 without the surrounding words.
            return "共" + MoneyTextUtil.getText(Double.parseDouble(StringUtil.getNotNull(totalGoodsCount)), 2) + "件";
        }

    }


    public SpannableString getTotalCountHintDif() {
        // For 25 the text is 共 25 件, six characters long. The hint style covers 0 to 2 and 4 to 6,
        // and the digits at 2 to 4 get a 15dip size and the group colour. The result is also kept
        // in totalCountHintDif.
        SpannableString spannableString = new SpannableString("共 " + goodsTypeCount + " 件");
        spannableString.setSpan(new TextAppearanceSpan(BaseApplication.getInstance(), R.style.stock_hint_text), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(BaseApplication.getInstance(), R.style.stock_hint_text), spannableString.length()
                        - String.valueOf(goodsTypeCount).length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 2,
                String.valueOf(goodsTypeCount).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(nameColor), 2, String.valueOf(goodsTypeCount).length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalCountHintDif = spannableString;
        return totalCountHintDif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeInt(checkStatus);
        dest.writeInt(goodsTypeCount);
        dest.writeString(totalGoodsCount);
        dest.writeString(totalMoney);
        dest.writeString(percent);
    }

    public static final Creator<CheckStockReportGroup> CREATOR = new Creator<CheckStockReportGroup>() {
        @Override
        public CheckStockReportGroup createFromParcel(Parcel in) {
            return new CheckStockReportGroup(in);
        }

        @Override
        public CheckStockReportGroup[] newArray(int size) {
            return new CheckStockReportGroup[size];
        }
    };
}
