/*
 * Shows the totals for one billing period, whose start and end come as intent extras when a group
 * is tapped in BillFragment. initData reads the extras, initView binds the views, and initAction
 * writes the date header and requests the period totals, which refreshUI writes into the amount
 * and count fields. initAction depends on both earlier steps having run.
 */
package com.prinorio.cooperate.main.bill;

import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.WeekTotal;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.GetWeekToaleRequest;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.utils.MoneyTextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 回款主页
 */
public class ReturnedMoneyActivity extends BaseActivity {

	private TextView month, year;
	private TextView deliveryNum, wrongNum;
	private TextView totalPrice;
	private long startTime,endTime;
	private SimpleDateFormat mdFormat = DateFormats.getInstance().getFormat("MM.dd");
	private SimpleDateFormat yyFormat = DateFormats.getInstance().getFormat("yyyy");

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_return_money;
	}

	private void assignViews(){
		month = (TextView) findViewById(R.id.month);
		year = (TextView) findViewById(R.id.year);

		totalPrice = (TextView) findViewById(R.id.total_price);

		deliveryNum = (TextView) findViewById(R.id.delivery_num);
		wrongNum = (TextView) findViewById(R.id.wrong_num);
	}

	@Override
	protected void initData() {
		// Missing extras fall back to 0, which is the epoch, for both the header and the request.
		startTime = getIntent().getLongExtra("startTime",0);
		endTime = getIntent().getLongExtra("endTime",0);
	}

	@Override
	protected void initView() {
		initTitleUI();
		hideStatusBar(true);

		assignViews();
	}

	@Override
	protected void initAction() {
		// Header shows the MM.dd range; the year comes from the start time only, so a period
		// crossing a year end shows the start's year.
		month.setText(mdFormat.format(new Date(startTime)) + " ~ " + mdFormat.format(new Date(endTime)));
		year.setText(yyFormat.format(new Date(startTime)));

		getWeekToale();
	}

	private void refreshUI(WeekTotal data){
		// Amount is formatted by MoneyTextUtil; the delivered and cancelled counts each get the
		// dan string appended.
		MoneyTextUtil.setText(data.getAmount(), totalPrice);//总金额

		deliveryNum.setText(data.getOrderCount() + getString(R.string.dan));//已配送
		wrongNum.setText(data.getCancelCount() + getString(R.string.dan));//配送异常
	}

	/**
	 * 查询周合计
	 */
	public void getWeekToale() {
		// The dialog is shown before the request and dismissed in both the success and error
		// callbacks, so it never stays open after a reply.
		progressDialog.show();
		GetWeekToaleRequest weeksRequest = new GetWeekToaleRequest(startTime,endTime,new Response.Listener<GetWeekToaleRequest.WeekTotalResult>() {
			@Override
			public void onResponse(GetWeekToaleRequest.WeekTotalResult response) {
				progressDialog.dismiss();
				refreshUI(response.weekTotal);
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				progressDialog.dismiss();
				super.onErrorResponse(error);
			}
		});
		asyncHttp.addRequest(weeksRequest);
	}
}
