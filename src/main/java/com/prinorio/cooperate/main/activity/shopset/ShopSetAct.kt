/*
 * Edits a shop's settings: it loads the store info once, then fills the self-run shop's text
 * fields and three photo views, plus the linked shop's opening hours and served communities. Hours
 * and communities are added or removed right away, each by its own request, and the lists change
 * only after the server answers with success. Each photo is picked in a gallery, cropped, scaled,
 * compressed and uploaded on its own, and the URL that comes back is written into imgArray. The
 * submit button sends imgArray and the notice text; it starts disabled and is enabled by a notice
 * edit or a finished upload, and leaving with changes asks for confirmation first.
 */
package com.prinorio.cooperate.main.activity.shopset

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.finalteam.rxgalleryfinal.RxGalleryFinal
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener

import com.android.volley.Response
import com.android.volley.VolleyError
import com.prinorio.cooperate.R
import com.prinorio.cooperate.app.BaseActivity
import com.prinorio.cooperate.customview.AToast
import com.prinorio.cooperate.customview.AppDialog
import com.prinorio.cooperate.customview.ToolbarHelper
import com.prinorio.cooperate.databinding.ActShopSetBinding
import com.prinorio.cooperate.entry.Community
import com.prinorio.cooperate.main.activity.shopset.community.SelectCommunityActivity
import com.prinorio.cooperate.main.activity.shopset.component.DateSelectComp
import com.prinorio.cooperate.request.CodeErrorListener
import com.prinorio.cooperate.request.ImageUploadRequest
import com.prinorio.cooperate.request.protocol.ProtocolUtil
import com.prinorio.cooperate.request.protocol.grid8.editStoreShopInfo.EditStoreShopInfoRequest
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.CellInfoModel
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.GetStoreShopInfoResult
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.StoreShopHourModel
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.StoreShopInfoBean
import com.prinorio.cooperate.utils.ImageLoader
import com.prinorio.cooperate.utils.ViewUtils
import com.prinorio.library.utils.ViewsUtils
import com.github.carecluse.superutil.ImageUtils
import com.github.carecluse.superutil.ToastUtils

import java.io.File
import java.util.Locale

class ShopSetAct : BaseActivity() {
    /**
     * setContentView runs on the first access of mBinding, so the layout is inflated only then;
     * findViewById calls such as the one behind hoursList return nothing useful before that.
     */
    private val mBinding by lazy { DataBindingUtil.setContentView<ActShopSetBinding>(this, R.layout.act_shop_set) }
    private val listAdapter by lazy { ShopSetTimeListAdapter(this) }
    private val cellListAdapter by lazy { ShopSetCellListAdapter(this) }
    private val hoursList by lazy { findViewById<ListView>(R.id.shop_hours_list) }
    /**
     * Text fields watched for edits; a non-null tag on any of them counts as an unsaved change in
     * isChangeData.
     */
    private val views by lazy { arrayOf(mBinding.gonggao) }

    private val submitStoreInfo = StoreShopInfoBean()
    private var isUploadHeadIcon = true
    /**
     * Three upload slots, one for each of pic1, pic2 and pic3 in that order; oldPicUrl holds the
     * server URL loaded for the slot, latestPicUrl the URL to submit, and the whole array is sent
     * by fetchCommit.
     */
    private var imgArray = arrayOf(EditStoreShopInfoRequest.LiveActionUrl(), EditStoreShopInfoRequest.LiveActionUrl(), EditStoreShopInfoRequest.LiveActionUrl())
    /**
     * The photo view last tapped; the upload callback writes its result into this view's tags and
     * into its slot.
     */
    private var selectView: ImageView? = null
    private var cropPath: String? = null    //裁剪后的路径
    private var originalPath: String? = null    //选择的图片路径（回传）
    private var imgChanged = false  //图片列表是否发生变化
    private var smiShippingTime: String? = null

    /**
     * initToolbar goes first because it is the first to touch mBinding, which sets the content
     * view that hoursList's findViewById in initHoursAndCells needs.
     */
    override fun initView() {
        initToolbar()
        initHoursAndCells()
        fetchData()
    }

    /**
     * 营业时间列表与新增营业时间、服务小区的入口
     */
    private fun initHoursAndCells() {
        hoursList.adapter = listAdapter
        // 半小时一档：00:00、00:30 … 23:30
        val times = (0 until 48).map { String.format(Locale.US, "%02d:%02d", it / 2, it % 2 * 30) }
        // The picker's single-value callback is left empty; only the two-value callback, with
        // start and end, is used.
        val hoursPicker = DateSelectComp(mBinding.dateSelectView!!, "新增营业时间", "开始时间:", times, "结束时间:", times, object : DateSelectComp.OnDateSelectedListener {
            override fun OnDateSelected(value: Boolean, selectItem: String?) {
            }

            override fun OnDateSelected(value: Boolean, firstItem: String?, secondItem: String?) {
                // A new range is requested only when the picker reports true and both ends are
                // set.
                if (value && firstItem != null && secondItem != null) fetchAdd(firstItem, secondItem)
            }
        })
        findViewById<View>(R.id.add_hours).setOnClickListener { hoursPicker.show() }
        findViewById<View>(R.id.add_cells).setOnClickListener {
            // The result comes back through onActivityResult, which tells it apart by
            // REQUEST_SELECT_COMMUNITY.
            startActivityForResult(Intent(this, SelectCommunityActivity::class.java), REQUEST_SELECT_COMMUNITY)
        }
    }

    /**
     * 小区选择页返回的小区（"result"）中尚未提供服务的，加入服务小区
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SELECT_COMMUNITY || resultCode != RESULT_OK) return
        @Suppress("UNCHECKED_CAST")
        val communities = data?.getSerializableExtra("result") as? ArrayList<Community> ?: return
        // Communities whose ciid is already in the list are dropped, e.g. picking A and B while A
        // is served leaves only B to add.
        val added = communities.filter { community -> cellListAdapter.models.none { it.ciid == community.ciid } }
        if (added.isEmpty()) return
        // The full new list is built before the request and is shown only if the request succeeds,
        // so a failure leaves the list as it was.
        val models = cellListAdapter.models + added.map { CellInfoModel().apply { ciid = it.ciid; cellName = it.cellName } }
        fetchAddCell(added.map { it.ciid }, models)
    }

    /**
     * 营业时间或服务小区变化后，刷新营业时间文字和两个列表的高度
     */
    private fun refreshHoursAndCells() {
        // The empty check is needed because getOpenTime removes a last character it assumes is
        // there.
        mBinding.ehuStoreSet!!.ehuOpenTime1.text = if (listAdapter.models.isEmpty()) "" else getOpenTime(listAdapter.models)
        ViewsUtils.setListViewHeightBasedOnChildren(hoursList)
        ViewsUtils.setListViewHeightBasedOnChildren(mBinding.ehuStoreSet!!.ehuCellList)
    }

    private fun fetchData() {
        progressDialog.show()
        asyncHttp.addRequest(ProtocolUtil.createGetStoreShopInfoRequest(object : Response.Listener<GetStoreShopInfoResult> {
            override fun onResponse(result: GetStoreShopInfoResult) {
                progressDialog.dismiss()
                updateUI(result.data)
            }
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    /**
     * Nothing is filled unless merchantResponses has at least one entry; mctType 5 fills the
     * editable fields and photos, mctType 1 fills the hours and community lists, and without a
     * type 1 entry the `five` view is hidden.
     */
    private fun updateUI(response: GetStoreShopInfoResult) {
        // 按mctType区分：5为自营店铺，1为关联店铺
        response.merchantResponses?.takeIf { it.size >= 1 }?.apply {
            // 自营店铺（mctType==5）相关数据
            find { it.mctType == 5 }?.apply {
                mBinding.name.setText(smiName)
                mBinding.adress.setText(smiAddress)
                mBinding.phone.setText(smiPhone)
                mBinding.gonggao.setText(smiNotice)
                mBinding.ehuStoreSet!!.ehuSendTime1.text = getString(R.string.grid_8_reach_time).setTextView(smiShippingTime)
                mBinding.ehuStoreSet!!.ehuSendPrice1.text = smiSendUp
                mBinding.ehuStoreSet!!.ehuSendCost1.text = smiDistribution
                arrayOf(mBinding.pic1, mBinding.pic2, mBinding.pic3).run {
                    // Response entry i goes to slot i and photo view i; oldPicUrl and latestPicUrl
                    // start equal, so a photo left alone is submitted with the URL it already had.
                    liveActionUrlResponses?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, url ->
                        imgArray[index].oldPicUrl = url
                        imgArray[index].latestPicUrl = url
                        ImageLoader.load(url, ImageLoader.Shrink.ORIGINAL, this[index], mySelf, R.drawable.grid8_tpsc, ViewUtils.dipToPx(mySelf, 82f), ViewUtils.dipToPx(mySelf, 56f))
                        // 给图片设置url的标记（新增图片除外）
                        // 用于判断这里的图片改变时，是修改imgArray里面的某个oldPicUrl，还是填入oldPicUrl为null的空位
                        if (this[index].getTag(R.id.old_url) == null) this[index].setTag(R.id.old_url, url)
                    }
                    // All three views get a click handler, whether or not a server photo was
                    // loaded into them.
                    forEach { image ->
                        image.setOnClickListener {
                            isUploadHeadIcon = false
                            selectView = it as ImageView
                            chooseImg()
                        }
                    }
                }
            }

            // 关联店铺（mctType==1）相关数据
            find { it.mctType == 1 }?.apply {
                mBinding.ehuStoreSet!!.ehuSendAddress.text = smiName
                mBinding.ehuStoreSet!!.ehuPhone1.text = smiPhone
                mBinding.ehuStoreSet!!.ehuOpenTime1.text = if (storeShopHoursResponses.isEmpty()) "" else getOpenTime(storeShopHoursResponses)
                listAdapter.setData(storeShopHoursResponses)
                ViewsUtils.setListViewHeightBasedOnChildren(hoursList)
                mBinding.ehuStoreSet!!.ehuCellList.adapter = cellListAdapter
                cellListAdapter.setData(merchantCellResponses)
                ViewsUtils.setListViewHeightBasedOnChildren(mBinding.ehuStoreSet!!.ehuCellList)
            } ?: run { mBinding.five.visibility = View.GONE }
            // The watchers are attached only after the fields are filled, so loading the data does
            // not count as an edit or enable submit.
            listener()
        }
    }

    /**
     * Joins ranges as start~end separated by commas, e.g. 08:00-12:00 and 14:00-18:00 give
     * "08:00~12:00,14:00~18:00".
     */
    private fun getOpenTime(hourList: List<StoreShopHourModel>): String {
        val builder = StringBuilder()
        for (model in hourList) {
            builder.append(model.startTime).append('~')
                    .append(model.endTime).append(',')
        }
        // Removes the trailing comma; with an empty list this would index -1, which is why callers
        // check for empty first.
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    private fun listener() {
        for (edit in views) {
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 标记内容已修改，并允许提交
                    edit.tag = s.toString()
                    setSubmitBtnEnabled()
                }
            })
        }
    }

    /**
     * 设置提交按钮可点击
     */
    fun setSubmitBtnEnabled() {
        // Called after a notice edit and after each finished photo upload; nothing sets the button
        // back to disabled.
        mBinding.titleBar!!.findViewById<TextView>(R.id.right_btn_3).isEnabled = true
        mBinding.titleBar!!.findViewById<TextView>(R.id.right_btn_3).setTextColor(ContextCompat.getColor(this, R.color.c_343434))
    }

    private fun initToolbar() {
        val back = ImageView(this).apply {
            setBackgroundResource(R.drawable.market_back)
            layoutParams = RelativeLayout.LayoutParams(ViewUtils.dipToPx(this@ShopSetAct, 16f), ViewUtils.dipToPx(this@ShopSetAct, 16f))
        }
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle(R.string.grid_8_title)
                .setLeftCustomeView(back, View.OnClickListener {
                    warnSaveSetting()
                })
                .setTextBtn(4, "提交") {
                    fetchCommit()
                }
        // The button starts disabled and greyed until setSubmitBtnEnabled runs.
        mBinding.titleBar!!.findViewById<TextView>(R.id.right_btn_3).isEnabled = false
        mBinding.titleBar!!.findViewById<TextView>(R.id.right_btn_3).setTextColor(ContextCompat.getColor(this, R.color.divide))
    }

    private fun warnSaveSetting() {
        // With no change the screen closes at once; otherwise the dialog's confirm button closes
        // it and cancel only dismisses the dialog.
        if (isChangeData()) {
            AppDialog.createAppDialog(mySelf).apply {
                addMessage("确定放弃店铺设置吗?")
                addButton(-2, R.string.common_cancel, null)
                addButton(-1, R.string.common_sure, object : AppDialog.OnClickListener {
                    override fun onDialogClick(dialog: AppDialog) {
                        finish()
                    }
                })
            }.show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        warnSaveSetting()
    }

    /**
     * Only the photo slots and the notice text are sent; hours and communities have already been
     * saved by their own requests.
     */
    private fun fetchCommit() {
        progressDialog.show()
        asyncHttp.addRequest(EditStoreShopInfoRequest(imgArray, mBinding.gonggao.text.toString(), Response.Listener {
            progressDialog.dismiss()
            AToast.Show("提交成功")
            finish()
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                super.onErrorResponse(error)
                progressDialog.dismiss()
            }
        }))
    }

    private fun isChangeData(): Boolean {
        // True once any photo upload has succeeded or any watched field has been edited.
        return imgChanged || views.map { it.tag }.any { it != null }
    }

    //--------------上传图片-------------//
    /**
     * 上传选中的图片
     */
    private fun uploadImageRequest(imageBytes: ByteArray) {
        // Returns without a request when no photo view has been tapped.
        if (selectView == null) return
        progressDialog.show()
        // The URL sent with the upload is the view's last uploaded URL if there is one, else its
        // server URL; a view with neither sends null.
        var imgUrl = selectView!!.getTag(R.id.img_url) as String? ?:
                selectView!!.getTag(R.id.old_url) as String?
        val oldUrl = selectView!!.getTag(R.id.old_url) as String?
        asyncHttp.addRequest(ImageUploadRequest(imageBytes, imgUrl, object : Response.Listener<ImageUploadRequest.ImageUploadResult> {
            override fun onResponse(result: ImageUploadRequest.ImageUploadResult) {
                // The view shows the gallery's original path stored by onEvent, not the cropped
                // file that was uploaded.
                ImageLoader.load(originalPath, ImageLoader.Shrink.ORIGINAL, selectView, mySelf, R.drawable.grid8_tpsc, ViewUtils.dipToPx(mySelf, 82f), ViewUtils.dipToPx(mySelf, 56f))
                // 本地保存图片URL，作为请求参数使用
                selectView!!.setTag(R.id.img_url, result.data)
                try {
                    // A view with no old_url tag is a new image. It fills the slot of its own view,
                    // which holds no server image, so new images on different views keep apart.
                    if (oldUrl == null) { // 新增的图片（无oldPicUrl），填入该图片位置对应的空位
                        // The slot is found by the view's position among pic1..pic3, e.g. a tap on
                        // pic3 writes slot 2.
                        imgArray[arrayOf(mBinding.pic1, mBinding.pic2, mBinding.pic3).indexOf(selectView)].latestPicUrl = result.data
                    } else { // 已有oldPicUrl时，修改对应元素的latestPicUrl
                        // first throws NoSuchElementException when no slot has this oldPicUrl,
                        // which the catch below turns into a failure toast.
                        imgArray.first { it.oldPicUrl == oldUrl }.latestPicUrl = result.data
                    }
                } catch (e: NoSuchElementException) { // 找不到对应位置时提示失败
                    ToastUtils.showShortToast("图片上传失败，请稍后重试！")
                }
                // These run even after the failure toast, so the submit button is enabled and
                // imgChanged is set in both cases.
                setSubmitBtnEnabled()
                imgChanged = true
                progressDialog.dismiss()
                // 删除裁剪后的图片
                delCropImg(cropPath)
            }
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                super.onErrorResponse(error)
                progressDialog.dismiss()
                // The cropped file is deleted on failure too, so a retry crops a new one.
                delCropImg(cropPath)
            }
        }))
    }

    /**
     * 删除裁剪生成的图片
     */
    private fun delCropImg(cropPath: String?) {
        // The file is deleted on a new thread so the delete does not run on the callback's thread;
        // an empty or null path is skipped.
        if (!TextUtils.isEmpty(cropPath)) Thread(Runnable { File(cropPath!!).delete() }).start()
    }

    //---------运营时间相关--------------//

    /**
     * 新增运营时间
     */
    private fun fetchAdd(startTime: String, endTime: String) {
        progressDialog.show()
        asyncHttp.addRequest(ProtocolUtil.createAddShopHoursRequest(startTime, endTime, Response.Listener {
            progressDialog.dismiss()
            AToast.Show("新增运营时间成功")
            // The local list grows only after the server accepts the range, and
            // refreshHoursAndCells then rebuilds the summary text and list heights.
            listAdapter.data.add(StoreShopHourModel(startTime, endTime))
            listAdapter.notifyDataSetChanged()
            refreshHoursAndCells()
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    /**
     * 新增小区，成功后用传入的小区信息刷新列表
     */
    private fun fetchAddCell(ciids: List<String>, models: List<CellInfoModel>) {
        progressDialog.show()
        asyncHttp.addRequest(ProtocolUtil.createAddMerchantCellRequest(ciids, Response.Listener {
            progressDialog.dismiss()
            AToast.Show("添加小区成功")
            // The adapter is cleared before the prepared list is set, so the result is exactly the
            // list built in onActivityResult.
            cellListAdapter.clear()
            cellListAdapter.setData(models)
            cellListAdapter.notifyDataSetChanged()
            refreshHoursAndCells()
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    /**
     * 删除时间段
     */
    fun fetchDel(position: Int, startTime: String, endTime: String) {
        progressDialog.show()
        asyncHttp.addRequest(ProtocolUtil.createDelShopHoursRequest(startTime, endTime, Response.Listener {
            progressDialog.dismiss()
            // The position comes from the caller and is removed only after the server confirms the
            // delete.
            listAdapter.models.removeAt(position)
            listAdapter.notifyDataSetChanged()
            refreshHoursAndCells()
            AToast.Show("删除运营时间成功")
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    /**
     * 删除小区
     */
    fun fetchDelCell(position: Int, ciid: String) {
        progressDialog.show()
        asyncHttp.addRequest(ProtocolUtil.createDelMerchantCellRequest(ciid, Response.Listener {
            progressDialog.dismiss()
            // The same pattern as fetchDel: the row at the caller's position is removed only on
            // success.
            cellListAdapter.models.removeAt(position)
            cellListAdapter.notifyDataSetChanged()
            refreshHoursAndCells()
            AToast.Show("删除小区成功")
        }, object : CodeErrorListener(this) {
            override fun onErrorResponse(error: VolleyError) {
                progressDialog.dismiss()
                super.onErrorResponse(error)
            }
        }))
    }

    /**
     * Formats the receiver with the word and colours the word, starting at the first '%' of the
     * template; e.g. "in %s min" with "30" gives "in 30 min" with characters 3 to 4 coloured.
     */
    private fun String.setTextView(hightLightWord: String): SpannableString {
        return SpannableString(String.format(this, hightLightWord)).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ShopSetAct, R.color.c_0093ff)),
                    this@setTextView.indexOf('%'), this@setTextView.indexOf('%') + hightLightWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 选择并裁剪图片
     */
    private fun chooseImg() {
        // The crop listener is set before the gallery opens; cropAfter receives the crop path and
        // runs the whole resize, compress and upload chain.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(object : IRadioImageCheckedListener {
            override fun cropAfter(t: Any) {
                cropPath = t.toString()
                val bitmap = ImageUtils.getBitmap(cropPath)
                // A 1440x900 crop gets 0.5 and becomes 720x450 before quality compression.
                val ratio = getRatioSize(bitmap.width, bitmap.height)
                val compressedBitmap = ImageUtils.compressByScale(bitmap, ratio, ratio)
                // Quality 70 is applied to the scaled bitmap, and the bytes are encoded as JPEG
                // for the upload.
                val zippedBitmap = ImageUtils.compressByQuality(compressedBitmap, 70)
                uploadImageRequest(ImageUtils.bitmap2Bytes(zippedBitmap, Bitmap.CompressFormat.JPEG))
            }

            override fun isActivityFinish(): Boolean {
                return true
            }
        })
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.FRESCO)
                .crop()
                .subscribe(object : RxBusResultDisposable<ImageRadioResultEvent>() {
                    // Only the original path is kept here; it is used later to show the picture
                    // once its upload succeeds.
                    override fun onEvent(resultEvent: ImageRadioResultEvent) {
                        //回传的图库原始路径
                        originalPath = resultEvent.result.originalPath
                    }
                }).openGallery()
    }

    //根据宽高返回缩放倍率（不超过720*1280）
    private fun getRatioSize(bitWidth: Int, bitHeight: Int): Float {
        // Example: 1440x900 gives 720/1440 = 0.5, and 1000x2560 gives 1280/2560 = 0.5. A square
        // image is scaled by its width.
        val ratio = if (bitWidth >= bitHeight && bitWidth > 720) {
            //宽度缩放到720
            720f / bitWidth
        } else if (bitWidth < bitHeight && (bitWidth > 720 || bitHeight > 1280)) {
            //宽高缩放到720*1280以内
            minOf(720f / bitWidth, 1280f / bitHeight)
        } else {
            // Images already inside the limits keep their size, e.g. 700x500 or 600x1200 give 1,
            // while 600x1600 takes min(1.2, 0.8) = 0.8 and becomes 480x1280.
            1f
        }
        // A ratio of zero or below falls back to 1, so the scale never shrinks the bitmap to
        // nothing.
        return if (ratio <= 0) 1f else ratio
    }

    companion object {
        /**
         * Request code passed to startActivityForResult and checked in onActivityResult.
         */
        private const val REQUEST_SELECT_COMMUNITY = 11
    }
}
