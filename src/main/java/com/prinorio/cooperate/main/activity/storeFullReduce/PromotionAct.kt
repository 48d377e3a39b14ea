/*
 * Shows a screen of promotion types that the merchant can open, and highlights the types that are
 * currently running. onCreate binds the layout before calling super, then builds the toolbar.
 * Every onStart fetches the promotion list behind a progress dialog, and the result goes to
 * updateUI. updateUI shows or hides one label per type by looking up that type's numeric code in
 * the returned array. Each row's click handler in initAction starts the matching editor activity.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.prinorio.cooperate.R
import com.prinorio.cooperate.app.BaseActivity
import com.prinorio.cooperate.customview.ToolbarHelper
import com.prinorio.cooperate.databinding.ActPromotionBinding
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.DiscountAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.FullCutAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.FullDiscountAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.FullCutDiscountAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.HalfPriceAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.SaleGiveAct
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct
import com.prinorio.cooperate.request.CodeErrorListener
import com.prinorio.cooperate.request.promotion.GetPromotionsRequest
import com.prinorio.cooperate.request.promotion.GetPromotionsResult
import com.prinorio.cooperate.utils.ViewUtils

class PromotionAct : BaseActivity() {
    internal lateinit var mBinding: ActPromotionBinding

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        useBinding = true
        // mBinding is lateinit, so it must be assigned here before initToolbar reads titleBar.
        // Reading it any earlier throws.
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.act_promotion) as ActPromotionBinding
        super.onCreate(savedInstanceState)
        initToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Because the request runs in onStart, the labels refresh each time the user comes back
        // from one of the editor activities started below.
        sendRequest()
    }

    override fun initAction() {
        mBinding.manjian.setOnClickListener {
            val intent = Intent(mySelf, StoreFullReduceAct::class.java)
            // Only this entry passes an extra, SHOW_LIST under StoreFullReduceAct.Tag. All the
            // other rows start their activity with a bare intent.
            intent.putExtra(StoreFullReduceAct.Tag, StoreFullReduceAct.SHOW_LIST)
            startActivity(intent)
        }

        mBinding.tejia.setOnClickListener {
            val intent = Intent(mySelf, BargainPriceAct::class.java)
            startActivity(intent)
        }

        mBinding.discount.setOnClickListener {
            startActivity(Intent(mySelf,DiscountAct::class.java))
        }

        mBinding.halfPrice.setOnClickListener {
            startActivity(Intent(mySelf,HalfPriceAct::class.java))
        }

        mBinding.saleGive.setOnClickListener {
            startActivity(Intent(mySelf, SaleGiveAct::class.java))
        }
        mBinding.fullCut.setOnClickListener {
            startActivity(Intent(mySelf,FullCutAct::class.java))
        }
        mBinding.fullDiscount.setOnClickListener {
            startActivity(Intent(mySelf,FullDiscountAct::class.java))
        }
        mBinding.fullDiscount2.setOnClickListener {
            startActivity(Intent(mySelf,FullCutDiscountAct::class.java))
        }
    }

    private fun initToolbar() {
        val imageView = ImageView(this)
        imageView.setBackgroundResource(R.drawable.market_back)
        // The 16dp size is converted to pixels for both width and height, because LayoutParams
        // take pixel values.
        imageView.layoutParams = RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16f), ViewUtils.dipToPx(this, 16f))
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("促销优惠设置").setLeftCustomeView(imageView, View.OnClickListener { finish() })
    }

    private fun sendRequest() {
        progressDialog.show()
        asyncHttp.addRequest(GetPromotionsRequest(Response.Listener {
            res->
            progressDialog.dismiss()
            updateUI(res)
        }, object : CodeErrorListener(this) {
            // The override only adds the dismiss call, then defers to CodeErrorListener's own
            // handling of the error.
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    private fun updateUI(data: GetPromotionsResult) {
        // When data is null nothing is touched, so every label keeps the visibility it had from
        // the layout or from an earlier response.
        if (data.data != null) {
            // Example: data [1, 7] shows tejiaInfo and fullDiscountLabel and hides the other six
            // labels. The codes do not follow the row order: 8 drives fullCutLabel, 7 drives
            // fullDiscountLabel, and -1 drives manjianInfo.
            setItemStatus(data.data, -1, mBinding.manjianInfo, "已设置满减")
            setItemStatus(data.data, 1, mBinding.tejiaInfo, "当前有特价活动在进行")
            setItemStatus(data.data, 2, mBinding.discountInfo, "当前有折扣活动在进行")
            setItemStatus(data.data, 3, mBinding.halfPriceInfo, "当前有第二件半价在进行")
            setItemStatus(data.data, 4, mBinding.saleGiveLabel, "当前有买赠活动在进行")
            setItemStatus(data.data, 8, mBinding.fullCutLabel, "当前有满X件减Y元活动在进行")
            setItemStatus(data.data, 7, mBinding.fullDiscountLabel, "当前有第X件Y折活动在进行")
            setItemStatus(data.data, 9, mBinding.fullCutLabel2, "当前有满X件打Y折活动在进行")
        }
    }


    /**
     * If key is present, the label is shown with text in the highlight colour. Otherwise the label
     * is hidden.
     */
    private fun setItemStatus(types: IntArray, key: Int, textView: TextView, text: String) {
        // Only the presence of the code matters, so a duplicate code in the array has the same
        // effect as a single one.
        if (types.contains(key)) {
            textView.text = text
            textView.setTextColor(ContextCompat.getColor(this, R.color.ehu_yellow))
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

}
