/*
 * Shows the full details of one send record, fetched by the estid passed in the intent. initView
 * looks up the views and initData starts the detail request. The response fills every view through
 * setData, which also makes the sender and recipient names tappable to open the dialer.
 */
package com.prinorio.cooperate.main.express;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.ExpressSendRecord;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.ExpressRecordDetailResult;
import com.prinorio.cooperate.request.bill.ExpressRecordDetailsRequest;
import com.prinorio.cooperate.utils.DateFormats;

public class SendRecordInfoActivity extends BaseActivity {

    private ExpressSendRecord data;

    private TextView expressNumber;
    private TextView logisticsCompany;
    private TextView cost;
    private TextView sendTime;
    private TextView addresserName;
    private TextView sendAddress;
    private TextView sendDetailAddress;
    private TextView callTime;
    private TextView recipientName;
    private TextView recipientAddress;
    private TextView remark;

    private void assignViews() {
        expressNumber = (TextView) findViewById(R.id.express_number);           //快递单号
        logisticsCompany = (TextView) findViewById(R.id.logistics_company);       //物流公司
        cost = (TextView) findViewById(R.id.cost);                             //发件花费
        sendTime = (TextView) findViewById(R.id.send_time);                     //发件时间
        addresserName = (TextView) findViewById(R.id.addresser_name);           //寄件人姓名
        sendAddress = (TextView) findViewById(R.id.send_address);               //发件地址
        sendDetailAddress = (TextView) findViewById(R.id.send_detail_address);   //发件细节地址
        callTime = (TextView) findViewById(R.id.call_time);                     //呼叫时间
        recipientName = (TextView) findViewById(R.id.recipient_name);           //收件人姓名
        recipientAddress = (TextView) findViewById(R.id.recipient_address);       //收件人地址
        remark = (TextView) findViewById(R.id.remark);                       //备注
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_send_record_info;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.send_record_info);

        hideStatusBar(true);

        assignViews();
    }

    @Override
    protected void initData() {
        // Without the extra, the request is sent with -1.
        getExpressRecordDetails(getIntent().getLongExtra("estid", -1));
    }

    /**
     * 获取发件信息
     */
    private void getExpressRecordDetails(long estid) {

        // No progress dialog is shown, and errors go only to a plain CodeErrorListener; on failure
        // the views keep their layout defaults.
        asyncHttp.addRequest(new ExpressRecordDetailsRequest(estid, new Response.Listener<ExpressRecordDetailResult>() {
            @Override
            public void onResponse(ExpressRecordDetailResult result) {
                data = result.getExpressSendRecord();
                setData(data);
            }
        }, new CodeErrorListener()));
    }

    /**
     * The click listeners are attached only here, so tapping the names before the response arrives
     * does nothing.
     */
    private void setData(final ExpressSendRecord data) {
        expressNumber.setText("运单号    ：" + data.getCourierNumber());
        logisticsCompany.setText("物流公司："+data.getLogisticsCompany());
        cost.setText(String.valueOf("发件费用：" + data.getPrice()));
        // The stored times are in seconds and are multiplied by 1000L into long milliseconds for
        // the formatter.
        sendTime.setText("发件时间：" + DateFormats.getInstance().formats("yyyy-MM-dd HH:mm",data.getCreateTime()*1000L));
        addresserName.setText(data.getLinkman());
        sendAddress.setText(data.getCellName());
        sendDetailAddress.setText(data.getRoomAddress());
        callTime.setText("呼叫时间：" + DateFormats.getInstance().formats("yyyy-MM-dd HH:mm",data.getSendTime()*1000L));
        recipientName.setText(data.getRecipientsName());
        recipientAddress.setText(data.getRecipientsProvince()+data.getRecipientsAddress());
        remark.setText(data.getAdminRemark());

        addresserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender phone is numeric and is converted to text here, while the recipient
                // phone is already a string.
                call(String.valueOf(data.getPhone()));
            }
        });

        recipientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(data.getRecipientsPhone());
            }
        });
    }

    /**
     * Opens the dialer prefilled with "tel:" plus the given text; ACTION_DIAL does not place the
     * call itself.
     */
    public void call(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
