/*
 * Collects the details of an outgoing parcel for an existing send request and submits them. The
 * intent extras read in initData fill the read-only sender block. The user then enters cost,
 * waybill number, carrier and recipient; the waybill number can come from a barcode scan and the
 * province from a bottom popup wheel. The title bar's execute button parses the cost and sends
 * everything in one FinishExpressSendRequest; on success the screen closes and a
 * FinishExpressSendEvent is posted. assignViews, run from initView, must come before initData and
 * initAction touch the view fields.
 */
package com.prinorio.cooperate.main.express;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.FinishExpressSendEvent;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.FinishExpressSendRequest;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.ArrayList;

public class FillInSendInfoActivity extends BaseActivity implements View.OnClickListener {

    private final int SCAN = 1;  //二维码

    /**
     * Id of the send request being completed; it is read from the "esid" long extra, narrowed to
     * int, and passed first to the submit request.
     */
    private int esid;

    private TextView sendDetailAddress;
    private TextView callTime;
    private EditText sendCost;
    private EditText expressNumber;
    private ImageView scan;
    private EditText logisticsCompany;
    private EditText recipient;
    private EditText recipientPhone;
    private TextView recipientProvince;
    private ImageView recipientProvinceTag;
    private EditText recipientAddress;

    /**
     * Call time in seconds, turned into milliseconds only when it is formatted for display.
     */
    private int createTime;
    private String linkman;
    /**
     * Sender phone kept as a long and dialed when the sender name is tapped; it is -1 when the
     * extra is absent.
     */
    private long phone;
    private String cellName;
    private String roomAddress;
    private TextView sendAddress;
    private TextView addresserName;

    private void assignViews() {
        addresserName = (TextView) findViewById(R.id.addresser_name);           //寄件人姓名
        sendAddress = (TextView) findViewById(R.id.send_address);               //发件地址
        sendDetailAddress = (TextView) findViewById(R.id.send_detail_address);   //发件细节地址
        callTime = (TextView) findViewById(R.id.call_time);                     //呼叫时间
        sendCost = (EditText) findViewById(R.id.send_cost);                     //发件花费
        expressNumber = (EditText) findViewById(R.id.express_number);            //快递单号
        scan = (ImageView) findViewById(R.id.scan);                            //扫一扫
        logisticsCompany = (EditText) findViewById(R.id.logistics_company);       //物流公司
        recipient = (EditText) findViewById(R.id.recipient);                     //收件人
        recipientPhone = (EditText) findViewById(R.id.recipient_phone);           //收件人电话
        recipientProvince = (TextView) findViewById(R.id.recipient_province);     //收件人省份
        recipientProvinceTag = (ImageView) findViewById(R.id.recipient_province_tag);//收件人省份
        recipientAddress = (EditText) findViewById(R.id.recipient_address);       //收件人地址

        // cover and contentView serve the province popup: cover is faded in and out behind it, and
        // contentView is the anchor passed to showAtLocation.
        cover = mFindViewById(R.id.cover);              //背景
        contentView = mFindViewById(R.id.content_view); //主体
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_fillin_send_info;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.fillin_send_info);

        hideStatusBar(true);

        initExecute(R.string.over, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double price;
                try {
                    // Empty input counts as a cost of 0, and "12.5" gives 12.5. "abc" throws, and
                    // the catch below returns focus to the cost field without submitting.
                    price = sendCost.getText().toString().isEmpty() ? 0 : Double.valueOf(sendCost.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that is not a number is not submitted.
                    sendCost.requestFocus();
                    return;
                }
                // The other fields are sent as typed, with no checks here; an empty waybill number
                // or province goes out as an empty string.
                finishExpressSend(esid, price, expressNumber.getText().toString(), logisticsCompany.getText().toString(), recipient.getText().toString(), recipientPhone.getText().toString(), recipientProvince.getText().toString(), recipientAddress.getText().toString());
            }
        });

        // The click handler above reads the view fields only when it is clicked, which happens
        // after they are assigned here.
        assignViews();

        //解决键盘遮挡
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void initData() {
        // Without the extra, the long default -1 is cast to the int -1.
        esid = (int) getIntent().getLongExtra("esid", -1);
        createTime = getIntent().getIntExtra("createTime", -1);
        linkman = getIntent().getStringExtra("linkman");
        phone = getIntent().getLongExtra("phone", -1);
        cellName = getIntent().getStringExtra("cellName");
        roomAddress = getIntent().getStringExtra("roomAddress");

        addresserName.setText(linkman);
        sendAddress.setText(cellName);
        sendDetailAddress.setText(roomAddress);
        // createTime holds seconds. Multiplying by 1000L makes the product a long, so
        // 1,500,000,000 becomes 1,500,000,000,000 ms instead of overflowing int.
        callTime.setText("呼叫时间：" + DateFormats.getInstance().formats("yyyy-MM-dd HH:mm", createTime * 1000L));
    }

    /**
     * 提交发件信息
     */
    private void finishExpressSend(int esid, double cost, String courierNumber, String logisticsCompany, String recipient, String recipientPhone,
                                   String recipientProvince, String recipientAddress) {
        // Both the success and the error callback dismiss the dialog, so either outcome closes it.
        progressDialog.show();

        asyncHttp.addRequest(new FinishExpressSendRequest(esid, cost, courierNumber, logisticsCompany, recipient, recipientPhone, recipientProvince, recipientAddress,
                new Response.Listener<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        progressDialog.dismiss();
                        finish();
                        // The event is built with no arguments, so receivers learn only that a
                        // send was finished, not which one; nothing is returned through setResult.
                        BaseApplication.getDefault().post(new FinishExpressSendEvent());
                    }
                }, new CodeErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base listener handles the error first; the activity then stays open with the
                // entered values, so the user can submit again.
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void initAction() {
        addresserName.setOnClickListener(this);
        scan.setOnClickListener(this);
        recipientProvince.setOnClickListener(this);
        recipientProvinceTag.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addresser_name:   //拨打电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.scan:             //扫描
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setCaptureActivity(CaptureActivity.class);
                // Only product barcode formats are accepted, and the scanned text comes back
                // through onActivityResult.
                integrator.setDesiredBarcodeFormats(IntentIntegrator.PRODUCT_CODE_TYPES);
                integrator.setPrompt("扫一扫");
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(false);
                integrator.initiateScan();
                break;
            case R.id.recipient_province:
            case R.id.recipient_province_tag:
                // The popup is built lazily on the first tap and reused on later taps.
                if (pickerWnd == null) {
                    initTimePickerWindow();
                }
                provinceWel.setAdapter(new ArrayWheelAdapter<String>(provinceList,8));
                showTimePopWindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that do not come from the scanner, so other
        // results leave the field untouched. A cancelled scan has no contents and clears the
        // waybill number.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            if(TextUtils.isEmpty(result.getContents())) {
                expressNumber.setText("");
            } else {
                expressNumber.setText(result.getContents());
            }
        }
    }

    private PopupWindow pickerWnd;
    private View cover;
    private View contentView;
    private WheelView provinceWel;

    /**
     * Builds the province popup once. It wires cancel and confirm, sizes the popup to full width
     * and content height, and fades the cover out on every dismissal, whatever caused it.
     */
    private void initTimePickerWindow() {
        View wv = LayoutInflater.from(this).inflate(R.layout.item_pop_province, null);

        View cancel = wv.findViewById(R.id.cancel);
        View confirm = wv.findViewById(R.id.confirm);
        provinceWel = (WheelView) wv.findViewById(R.id.province);
        // Non-cyclic, so the wheel stops at the first and last province instead of wrapping
        // around.
        provinceWel.setCyclic(false);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerWnd.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem indexes provinceList directly, so the wheel's adapter must hold
                // this same list in the same order. An empty list gives empty text instead of an
                // index error.
                recipientProvince.setText(provinceList.isEmpty() ? "" : provinceList.get(provinceWel.getCurrentItem()));
                pickerWnd.dismiss();
            }
        });

        pickerWnd = new PopupWindow(wv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background set below, let a tap
        // outside or the back key dismiss the popup, which then runs the dismiss listener.
        pickerWnd.setFocusable(true);
        pickerWnd.setOutsideTouchable(true);
        pickerWnd.setAnimationStyle(R.style.DefaultBottomPopWindow);

        // Colour 0 is fully transparent, so this background adds nothing visible.
        pickerWnd.setBackgroundDrawable(new ColorDrawable(0));
        pickerWnd.update();

        pickerWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Fades the cover from opaque to transparent over 400 ms and hides it at the end,
                // the reverse of showTimePopWindow.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(400);

                cover.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        cover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Shows the popup at the bottom of the window, anchored on contentView, then makes the cover
     * visible and fades it in over 400 ms; pickerWnd must already exist.
     */
    private void showTimePopWindow() {
        pickerWnd.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(400);
        cover.setVisibility(View.VISIBLE);

        cover.startAnimation(alphaAnimation);
    }

    /**
     * Double-brace initialisation fills an anonymous ArrayList subclass with 32 region names.
     * Wheel position 0 is 北京市 and 31 is 新疆维吾尔自治区, and the confirm handler maps positions back
     * through this list.
     */
    private ArrayList<String> provinceList = new ArrayList<String>(){{
        add("北京市");
        add("天津市");
        add("上海市");
        add("重庆市");
        add("河北省");
        add("山西省");
        add("辽宁省");
        add("吉林省");
        add("黑龙江省");
        add("江苏省");
        add("浙江省");
        add("安徽省");
        add("福建省");
        add("江西省");
        add("山东省");
        add("河南省");
        add("湖北省");
        add("湖南省");
        add("广东省");
        add("海南省");
        add("四川省");
        add("贵州省");
        add("云南省");
        add("陕西省");
        add("甘肃省");
        add("青海省");
        add("台湾省");
        add("内蒙古自治区");
        add("广西壮族自治区");
        add("西藏自治区");
        add("宁夏回族自治区");
        add("新疆维吾尔自治区");
    }};

}
