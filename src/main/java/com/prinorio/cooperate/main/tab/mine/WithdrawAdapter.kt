/*
 * Fills each item_withdraw_record row from a WithdrawRecord as the list binds it. convert sets the
 * method label, the formatted amount and the application time, then hands the status text, its
 * colour and the review-time row to getOperStatus. Every time shown is parsed from its string into
 * millis and re-formatted as "MM-dd HH:mm".
 */
package com.prinorio.cooperate.main.tab.mine

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinorio.cooperate.R
import com.prinorio.cooperate.entry.mine.WithdrawRecord
import com.prinorio.library.utils.MoneyTextUtil
import com.github.carecluse.superutil.TimeUtils

class WithdrawAdapter(private val context: Context, data: List<WithdrawRecord>?) :
        BaseQuickAdapter<WithdrawRecord, BaseViewHolder>(R.layout.item_withdraw_record, data) {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecord) {
        // getType turns the numeric method into a label, and createTime goes through string2Millis
        // and then millis2String, so only month, day, hour and minute appear after the prefix.
        holder.setText(R.id.tv_withdraw_type, getType(item.withdrawType))
                .setText(R.id.tv_withdraw_amount, MoneyTextUtil.getMoneyText(item.withdrawSum))
                .setText(R.id.tv_withdraw_date, "申请：" + TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime),"MM-dd HH:mm"))

        getOperStatus(holder,item)

    }



    /**
     * 查看申请审核状态
     * 0 申请中 1 已通过 2 已驳回
     */
    private fun getOperStatus(holder: BaseViewHolder, item: WithdrawRecord){
        val tvStatus = holder.getView<TextView>(R.id.tv_withdraw_status)
        val tvOperDate = holder.getView<TextView>(R.id.tv_withdraw_opera_date)
        when(item.applyStatus){
            0 -> {
                tvStatus.text = "申请打款"
                tvStatus.setTextColor(Color.parseColor("#6978e6"))
                // A pending application has no review time, so that row is hidden; the other
                // branches set it VISIBLE again because row views are reused.
                tvOperDate.visibility = View.GONE
            }
            1 -> {
                tvStatus.text = "已通过"
                tvStatus.setTextColor(Color.parseColor("#f65077"))
                tvOperDate.visibility = View.VISIBLE
                // updateTime is used as the approval time here and as the rejection time below.
                tvOperDate.text = "通过："+TimeUtils.millis2String(TimeUtils.string2Millis(item.updateTime),"MM-dd HH:mm")
            }
            2 -> {
                tvStatus.text = "已驳回"
                tvStatus.setTextColor(Color.parseColor("#8d8d8d"))
                tvOperDate.visibility = View.VISIBLE
                tvOperDate.text = "驳回："+TimeUtils.millis2String(TimeUtils.string2Millis(item.updateTime),"MM-dd HH:mm")
            }

        }

    }

    private fun getType(type: Int):String{
        // Only 0 gets the first label, and any other value, including unknown ones, gets the
        // second.
        return if(type==0) "提现至支付宝" else "提现至微信"
    }

}
