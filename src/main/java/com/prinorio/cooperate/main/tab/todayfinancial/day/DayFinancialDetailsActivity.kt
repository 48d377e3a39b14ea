/*
 * Shows one day's financial figures and lets the user step to the neighbouring days. The starting
 * day, the list of days and the current index in that list come in through the launching Intent.
 * Each time a day is shown, three independent requests fill the screen: day totals in the top
 * views, up to three best-selling goods in the list header, and a paged order list in the
 * RecyclerView. The left and right arrows move the index through the day list, skipping entries
 * flagged isMonth. Moving right past the last entry first fetches more days and appends them.
 */
package com.prinorio.cooperate.main.tab.todayfinancial.day

import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.prinorio.cooperate.R
import com.prinorio.cooperate.app.BaseActivity
import com.prinorio.cooperate.databinding.ItemFniancialHeadBinding
import com.prinorio.cooperate.main.activity.todayFinancial.saleReport.SaleReportAct
import com.prinorio.cooperate.main.order.OrderDetailsActivity
import com.prinorio.cooperate.main.tab.todayfinancial.EveryDayTotal
import com.prinorio.cooperate.main.tab.todayfinancial.MonthlyTotalsRequest
import com.prinorio.cooperate.request.CodeErrorListener
import com.prinorio.cooperate.request.RequestCode
import com.prinorio.cooperate.request.protocol.ProtocolUtil
import com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail.GetEveryFinanceDetailResult
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoResult
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.GoodsOrderResponse
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.QueryEvDayFinanceDetailOrderV220Result
import com.prinorio.cooperate.utils.ImageLoader
import com.prinorio.cooperate.utils.TextViewUtil
import com.prinorio.cooperate.utils.ViewUtils
import com.prinorio.library.api.AsyncHttp
import com.prinorio.library.utils.MathUtil
import com.prinorio.library.utils.StringUtil
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout

/**
 * Every screen request reads mYearMonthDay when it is sent, so the day label, header and order
 * list always follow whichever day that field held at that moment.
 */
class DayFinancialDetailsActivity : BaseActivity() {

    /**
     * Inflated lazily because it needs R.id.recycler, which exists only after setContentView in
     * init. It passes the RecyclerView as parent without attaching it, so layout params resolve
     * against the list while the adapter owns the header.
     */
    private val headBinding: ItemFniancialHeadBinding by lazy {
        DataBindingUtil.inflate<ItemFniancialHeadBinding>(LayoutInflater.from(this), R.layout.item_fniancial_head, findViewById(R.id.recycler), false)
    }

    private val adapter by lazy { DayFinancialAdapter() }
    private var dayList = ArrayList<EveryDayTotal>()
    /**
     * Current day with "-" replaced by ".", sent as the day parameter of every request and shown
     * as the top date text.
     */
    private var mYearMonthDay = ""
    /**
     * Index in dayList of the day being shown. Navigation only ever moves it to an entry whose
     * isMonth is false.
     */
    private var position: Int = 0


    override fun init() {
        setContentView(R.layout.act_day_finacial)
    }

    override fun initData() {
        refreshYearMonthDay(intent.getStringExtra("day"))
        // The !! makes the activity throw if "dayList" is missing from the Intent. A missing or
        // empty "day" finishes the activity instead, in the call above.
        dayList = intent.getParcelableArrayListExtra<EveryDayTotal>("dayList")!!
        position = intent.getIntExtra("position", 0)

    }

    override fun initView() {
    }

    override fun initAction() {

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(findViewById(R.id.recycler))
        adapter.setHeaderView(headBinding.root)

        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, OrderDetailsActivity::class.java)
            intent.putExtra("sgoid", (adapter.getItem(position) as GoodsOrderResponse).sgoid)
            startActivity(intent)
        }

        // Load-more only ever asks for the page after the last one shown. A pull refresh resets
        // paging through requestBottom(false).
        adapter.setOnLoadMoreListener({
            requestBottom(true)
        }, findViewById(R.id.recycler))

        headBinding.lookAll.setOnClickListener {
            val intent = Intent(mySelf, SaleReportAct::class.java)
            intent.putExtra("DaySaleAct", mYearMonthDay)
            intent.putExtra("page_type", 0)
            startActivity(intent)
        }

        // Re-requests all three sections for the same day. Only the order-list response or error
        // stops the refresh spinner.
        findViewById<SwipeRefreshDefaultLayout>(R.id.refresh).setOnRefreshListener {
            requestTop()
            requestCenter()
            requestBottom(false)
        }

        findViewById<ImageView>(R.id.left).setOnClickListener {
            // At index 0 there is nothing earlier, so the search is skipped. If every earlier
            // entry is flagged isMonth, the day stays the same and no requests are sent.
            if (position > 0) {
                if (refreshYearMonthDay(position, true)) {
                    requestTop()
                    requestCenter()
                    requestBottom(false)
                }
            }
        }

        findViewById<ImageView>(R.id.right).setOnClickListener {
            rightClick(true)
        }
        findViewById<ImageView>(R.id.title_back).setOnClickListener { finish() }

        requestTop()
        requestCenter()
        requestBottom(false)
    }

    /**
     * 切换到后一天，已到列表末尾时请求更多日期
     */
    private fun rightClick(request: Boolean) {
        // At the last index the list must grow before moving right. The request flag stops the
        // follow-up call made after growing from fetching again.
        if (position == dayList.size - 1) {

            if (request) {
                // Asks for more days starting from the current mYearMonthDay.
                requestDayList()
            }
        } else {
            if (refreshYearMonthDay(position, false)) {
                requestTop()
                requestCenter()
                requestBottom(false)
            }
        }

    }

    private fun requestDayList() {
        progressDialog.show()
        asyncHttp.addRequest(RequestCode.QURE_FINALY_LIST, MonthlyTotalsRequest(mYearMonthDay,
                Response.Listener<MonthlyTotalsRequest.MonthlyTotalsResult> { result ->
                    progressDialog.dismiss()
                    // A null or empty result leaves dayList and position unchanged, so the tap has
                    // no visible effect beyond the progress dialog.
                    if (result.everyDayTotalResponse != null && !result.everyDayTotalResponse!!.isEmpty()) {
                        dayList.addAll(result.everyDayTotalResponse)
                        // Passing false means that if the new entries are all flagged isMonth, the
                        // tap simply ends instead of looping into another request.
                        rightClick(false)
                    }
                }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                super.onErrorResponse(error)
                progressDialog.dismiss()
            }
        }))
    }

    /**
     * Scans from the entry next to position, backward when isLeft or forward otherwise, and picks
     * the first entry whose isMonth is false. It updates both position and mYearMonthDay. For
     * example, with entries [day, month, day] at position 2, a left scan skips index 1 and lands
     * on index 0. It returns false, changing nothing, when no such entry exists in that direction.
     */
    private fun refreshYearMonthDay(position: Int, isLeft: Boolean): Boolean {
        if (isLeft) {
            for (i in position - 1 downTo 0) {

                if (!dayList[i].isMonth) {
                    this.position = i
                    refreshYearMonthDay(dayList[i].completeTime)
                    return true
                }
            }
            return false
        } else {

            for (i in position + 1 until dayList.size) {

                if (!dayList[i].isMonth) {
                    this.position = i
                    refreshYearMonthDay(dayList[i].completeTime)
                    return true
                }
            }

            return false
        }
    }

    /**
     * 刷新日期
     */
    private fun refreshYearMonthDay(day: String?) {
        // An empty or null day ends the screen. The return keeps mYearMonthDay from being touched.
        if (TextUtils.isEmpty(day)) {
            finish()
            return
        }
        // The replacement "\\." is an escaped dot in regex replacement syntax, so "a-b-c" becomes
        // "a.b.c".
        mYearMonthDay = day!!.replace("-".toRegex(), "\\.")
    }

    /**
     * 获取顶部数据
     */
    private fun requestTop() {
        asyncHttp.addRequest(ProtocolUtil.createGetEveryFinanceDetailRequest(mYearMonthDay, Response.Listener { result ->
            if (result?.data == null) {
                return@Listener
            }
            updateTop(result.data as GetEveryFinanceDetailResult)
        }, CodeErrorListener(this)))
    }


    private fun updateTop(response: GetEveryFinanceDetailResult) {
        // The label uses mYearMonthDay as it is when the response arrives, not when the request
        // was sent.
        findViewById<TextView>(R.id.time).text = mYearMonthDay
        findViewById<TextView>(R.id.orderNumber).text = StringUtil.getNotNullZero(response.dayTotalCount)
        findViewById<TextView>(R.id.onlineMoney).text = StringUtil.getNotNullZero(response.onlineMoney)
        findViewById<TextView>(R.id.cashMoney).text = StringUtil.getNotNullZero(response.cashMoney)
    }

    private fun requestCenter() {
        // Asks for the day's goods sales. The header has room for at most three, and only that
        // many are shown below.
        asyncHttp.addRequest(ProtocolUtil.createQuerySaleInfoRequest(null, null, null, mYearMonthDay, 3, 1,
                Response.Listener { result -> updateCenterData(if (result.data != null) result.data as QuerySaleInfoResult else result) },
                CodeErrorListener(this)))
    }

    private fun updateCenterData(response: QuerySaleInfoResult) {
        val list = response.goodsInfoResponses

        val lls = arrayOf(headBinding.ll1, headBinding.ll2, headBinding.ll3)
        val pic = arrayOf(headBinding.pic1, headBinding.pic2, headBinding.pic3)
        val name = arrayOf(headBinding.name1, headBinding.name2, headBinding.name3)
        val count = arrayOf(headBinding.count1, headBinding.count2, headBinding.count3)
        val scmPrice = arrayOf(headBinding.price1, headBinding.price2, headBinding.price3)
        val size = lls.size
        var i = 0
        if (list != null) {
            // i becomes min(list.size, 3). For a list of 5, slots 0 to 2 are filled. For a list of
            // 1, only slot 0 is filled and i is 1.
            i = if (list.size > size) size else list.size
            var j = 0
            while (j < i) {
                val model = list[j]
                lls[j].visibility = View.VISIBLE
                ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, pic[j], this, R.drawable.empty, ViewUtils.dipToPx(this, 100f), ViewUtils.dipToPx(this, 100f))
                name[j].text = model.sgiName
                count[j].text = "×" + StringUtil.getNotNullZero(model.smgSaleCount)
                // The shown amount is unit price times sale count, so a price of 2.5 with count 4
                // shows 10.
                TextViewUtil.setPriceTextView(scmPrice[j], "", MathUtil.mul(model.smgPrice, model.smgSaleCount))
                j++
            }
        }
        // Hides the slots without data, or all three when the list is null. INVISIBLE keeps their
        // space, so the header height does not change.
        while (i < size) {
            lls[i].visibility = View.INVISIBLE
            i++
        }

    }

    private var pageNum = 1
    /**
     * Paging state for the order list: the last page shown. A refresh asks for page 1; load-more
     * asks for pageNum + 1. A response with orders makes the asked page the last one shown.
     */
    private fun requestBottom(isOnLoad: Boolean) {

        // Turning off load-more during a refresh keeps a scroll-triggered load from running
        // alongside the page-1 request. It is turned back on only when page 1 returns orders.
        if (!isOnLoad)
            adapter.setEnableLoadMore(false)

        // On refresh, page and pageNum are both 1. On load-more after pageNum 2, page is 3, and
        // pageNum stays 2 until that page returns orders.
        pageNum = if (isOnLoad) pageNum else 1
        val page = if (isOnLoad) pageNum + 1 else pageNum

        AsyncHttp.getInstance().addRequest(ProtocolUtil.createQueryEvDayFinanceDetailOrderV220Request(mYearMonthDay,
                10, page, "1",
                { result ->
                    findViewById<SwipeRefreshDefaultLayout>(R.id.refresh).setRefreshing(false)
                    // Missing data ends loading. On refresh it also clears the list, so an empty
                    // day shows no stale orders from the previous day.
                    if (result?.data == null) {
                        if (!isOnLoad)
                            adapter.setNewData(null)
                        adapter.loadMoreEnd()
                        return@createQueryEvDayFinanceDetailOrderV220Request
                    }
                    val data = result.data as QueryEvDayFinanceDetailOrderV220Result

                    // An empty page is treated like missing data. On load-more, the orders already
                    // shown stay and pageNum is not advanced.
                    if (data.goodsOrderResponses == null || data.goodsOrderResponses.isEmpty()) {
                        if (!isOnLoad)
                            adapter.setNewData(null)
                        adapter.loadMoreEnd()
                        return@createQueryEvDayFinanceDetailOrderV220Request
                    }
                    // Advances only after a page with orders, so a failed or empty load-more
                    // retries the same page next time.
                    pageNum = page
                    if (!isOnLoad)
                        adapter.setEnableLoadMore(true)
                    adapter.loadMoreComplete()
                    if (!isOnLoad) {
                        adapter.setNewData(data.goodsOrderResponses)
                    } else {
                        adapter.addData(data.goodsOrderResponses)
                    }

                }, object : CodeErrorListener(mySelf) {
            override fun onErrorResponse(error: VolleyError) {
                super.onErrorResponse(error)
                findViewById<SwipeRefreshDefaultLayout>(R.id.refresh).setRefreshing(false)
                // A failed refresh only stops the spinner and leaves load-more disabled. A failed
                // load-more is reported to the adapter, and pageNum is unchanged.
                if (isOnLoad)
                    adapter.loadMoreFail()
            }
        }))
    }
}
