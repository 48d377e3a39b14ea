/*
 * Shows one order's details by reading the order id from the launching intent, fetching the
 * details over the network, and filling the screen from the result. The fetched guid and phone
 * drive the chat and call buttons. Until setData runs, chat returns early because guid is 0, and
 * call does nothing because phone is null. The progress dialog shown before the request is
 * dismissed on both the success and the error path.
 */
package com.prinorio.cooperate.main.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.prinorio.cooperate.R
import com.prinorio.cooperate.app.BaseActivity
import com.prinorio.cooperate.app.ChatHelper
import com.prinorio.cooperate.cache.ChatUserCache
import com.prinorio.cooperate.request.CodeErrorListener
import com.prinorio.cooperate.request.order.GetOrderDetailsRequest
import com.prinorio.cooperate.request.order.OrderDetailsResult
import com.prinorio.cooperate.utils.CallUtil
import com.prinorio.library.utils.MoneyTextUtil
import com.prinorio.library.utils.ViewsUtils
import com.prinorio.tencentim.ui.ChatActivity
import com.github.carecluse.superutil.ToastUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType

class OrderDetailsActivity : BaseActivity() {
    private var oldStatus: Int = 0
    /**
     * Stays 0 until setData runs, and the chat handler treats any value at or below 0 as not
     * loaded.
     */
    var guid = 0
    private var payType = 0
    private var phone: String? = null
    private var linkNames: String? = null
    private var totalPrice: Double = 0.toDouble()
    /**
     * Order id from the "sgoid" extra, 0 when absent; it is the only input to the details request.
     */
    private var sgoid: Long = 0


    /**
     * Built on first access, when initAction attaches it to the list; setData later fills this
     * same instance.
     */
    private val adapter: GoodsListInDetailsAdapter by lazy { GoodsListInDetailsAdapter(this) }

    override fun setLayoutResourceID(): Int {
        return R.layout.order_details
    }

    override fun initView() {
        initTitleUI()
        sgoid = intent.getLongExtra("sgoid", 0)
        oldStatus = intent.getIntExtra("orderStatus", 0)
    }

    override fun initAction() {
        findViewById<TextView>(R.id.print_order).setOnClickListener {
            ToastUtils.showShortToast("该功能即将开通！")
        }
        back.setOnClickListener { finish() }
        findViewById<ImageView>(R.id.chat).setOnClickListener {
            if (guid <= 0) {
                return@setOnClickListener
            }
            // Chat login for guid runs first, and only on success is the chat screen opened with
            // the cached user name for guid, which the !! requires to exist.
            ChatHelper.getInstance().chatUser(null,
                    guid, object : TIMCallBack {
                override fun onSuccess() {
                    ChatActivity.navToChat(this@OrderDetailsActivity,
                            ChatUserCache.getInstance().getUser(guid)!!.chatUserName,
                            TIMConversationType.C2C)
                }

                // On failure the chat screen is not opened and the user is told.
                override fun onError(i: Int, s: String) {
                    ToastUtils.showShortToast("聊天连接失败，请稍后重试")
                }
            })
        }
        findViewById<View>(R.id.phone).setOnClickListener { call() }
        findViewById<TextView>(R.id.link_phone).setOnClickListener { call() }

        findViewById<ListView>(R.id.goods_list_view).adapter = adapter

        // Started after the listeners and adapter are in place, so the result always has a list to
        // fill.
        getOrderDetails()
    }

    private fun getOrderDetails() {
        this.progressDialog.show()
        asyncHttp.addRequest(GetOrderDetailsRequest(sgoid,
                Response.Listener { details ->
                    progressDialog.dismiss()
                    // The !! throws if a successful response carries no data.
                    setData(details.data!!)
                },
                object : CodeErrorListener(this@OrderDetailsActivity) {
                    override fun onErrorResponse(error: VolleyError) {
                        // Base error handling runs first, then the dialog is closed so the screen
                        // is not left blocked.
                        super.onErrorResponse(error)
                        progressDialog.dismiss()
                    }
                }
        ))
    }


    @SuppressLint("SetTextI18n")
    private fun setData(details: OrderDetailsResult) {
        guid = details.guid!!
        payType = details.payType!!
        linkNames = details.linkName
        totalPrice = details.totalPrice
        phone = details.linknamePhone.toString()

        MoneyTextUtil.setText2(details.urpPrice, findViewById(R.id.red_cut))
        // Amounts below 0.0001 count as zero and hide the row, so an urpPrice of 0.0 hides the
        // red-packet row and 2.5 shows it.
        findViewById<RelativeLayout>(R.id.used_red_packet_lay).visibility = if (details.urpPrice < 0.0001) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.fullcut_text).text = "满" + details.fullAmount + "减" + details.reduceAmount
        MoneyTextUtil.setText2(details.reduceAmount, findViewById(R.id.fullcut_money))

        findViewById<RelativeLayout>(R.id.fullcut_layout).visibility = if (details.reduceAmount < 0.0001) View.GONE else View.VISIBLE
        // The discount is derived rather than read, so allPrice 50 and totalPrice 42 show a total
        // of 50 minus a discount of 8.
        findViewById<TextView>(R.id.total_cut).text = "总计" + MoneyTextUtil.getMoneyText(details.allPrice) + " - 优惠" + MoneyTextUtil.getMoneyText(details.allPrice - details.totalPrice)
        MoneyTextUtil.setText2(totalPrice, findViewById(R.id.actually_paid))
        findViewById<TextView>(R.id.arrival_time).text = details.smiShippingTime
        findViewById<TextView>(R.id.link_name).text = linkNames
        findViewById<TextView>(R.id.link_phone).text = phone
        findViewById<TextView>(R.id.delivery_address).text = details.receiveAddress
        findViewById<TextView>(R.id.order_number).text = details.foId.toString()
        // Only payType 1 shows cash on delivery, and every other value shows online payment.
        findViewById<TextView>(R.id.pay_mode).text = if (payType == 1) "货到付款" else "在线支付"
        findViewById<TextView>(R.id.create_time).text = details.createTime
        findViewById<TextView>(R.id.remark).text = details.sgoRemark


        adapter.setListData(details.goodsOrderDetailsResponses)
        // Called after setListData so the height is measured from the new rows.
        ViewsUtils.setListViewHeightBasedOnChildren(findViewById(R.id.goods_list_view))

    }


    private fun call() {
        if (!TextUtils.isEmpty(phone)) {
            // The dialog text puts a customer-contact label above the number, and the isEmpty
            // check above guarantees that the !! holds.
            CallUtil.call(this, phone, "联系客户\n" + this.phone!!).show()
        }
    }


}
