/*
 * Binds GoodsOrderResponse orders into ilist_day_financial rows. updateTime is parsed once into a
 * Calendar, which fills both the day/hour pair and the service day/hour pair. The order_state
 * colour is set in two steps: red or blue depending on isCancel, then grey for status 12, which
 * overrides the first step. The state text joins two labels looked up by index in payTypeStr and
 * statusStr.
 */
package com.prinorio.cooperate.main.tab.todayfinancial.day

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinorio.cooperate.R
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.GoodsOrderResponse
import com.prinorio.cooperate.utils.DateUtil
import com.prinorio.library.utils.StringUtil

class DayFinancialAdapter : BaseQuickAdapter<GoodsOrderResponse, BaseViewHolder>(R.layout.ilist_day_financial) {
    /**
     * Indexed by payType, where 1 is cash on delivery and 2 is online payment; index 0 is blank.
     */
    private val payTypeStr = arrayOf("", "货到付款", "线上支付")
    /**
     * Indexed by status code, with blanks at 0, 8 and 10; for example, status 12 gives "已确认送达".
     */
    private val statusStr = arrayOf("", "订单已提交", "待支付", "已取消", "订单已支付", "未接单", "待配送", "退款中", "", "已退款", "", "商家已送达", "已确认送达")


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: GoodsOrderResponse) {
        // Parsed with the ShortDateSameYearFormat pattern; time is reused for the row's four date
        // and time fields.
        val time = DateUtil.string2Calendar(item.updateTime, DateUtil.DataUtilFormatEnum.ShortDateSameYearFormat.dateFormat)
        helper.setText(R.id.day, DateUtil.DataUtilFormatEnum.Day.dateFormat.format(time.time))
                .setText(R.id.hour, DateUtil.DataUtilFormatEnum.Time24Format.dateFormat.format(time.time))
                .setText(R.id.address, StringUtil.getNotNull(item.receiveAddress) + " " + StringUtil.getNotNull(item.linkname))
        if (isCancel(item.status)) {
            helper.getView<TextView>(R.id.order_state).setTextColor(ContextCompat.getColor(mContext, R.color.eror_red))
        } else {
            helper.getView<TextView>(R.id.order_state).setTextColor(ContextCompat.getColor(mContext, R.color.c_0093ff))
        }
        //已确认送达的订单把状态设置灰色
        if (item.status == 12) {
            // Status 12 shows the amount with a leading plus, and its grey colour must be set
            // after the red/blue choice above so that it wins.
            helper.getView<TextView>(R.id.real_pay).text = " + ${item.totalPrice}"
            helper.getView<TextView>(R.id.order_state).setTextColor(ContextCompat.getColor(mContext, R.color.c_d8d8d8))
        } else {
            helper.getView<TextView>(R.id.real_pay).text = "实付:${item.totalPrice}"
        }
        // The size check turns an index past the end into a blank label; for example, payType 2
        // with status 4 shows "线上支付,订单已支付".
        val statusString = if (payTypeStr.size > item.payType) payTypeStr[item.payType] else ""
        val state = if (statusStr.size > item.status) statusStr[item.status] else ""
        helper.getView<TextView>(R.id.order_state).text = statusString + "," + state


        helper.setText(R.id.service_day, DateUtil.DataUtilFormatEnum.Day.dateFormat.format(time.time))
                .setText(R.id.service_hour, DateUtil.DataUtilFormatEnum.Time24Format.dateFormat.format(time.time))
        helper.setText(R.id.service_store_pay, "平台使用费：${item.serviceCharge}")

    }

    private fun isCancel(status: Int): Boolean {
        // These are the codes that statusStr labels as cancelled (3), refunding (7) and refunded
        // (9).
        return status == 3 || status == 7 || status == 9
    }
}
