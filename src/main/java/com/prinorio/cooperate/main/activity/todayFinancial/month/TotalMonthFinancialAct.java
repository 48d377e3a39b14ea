/*
 * Shows one month's financial summary for a "yyyy.MM" month taken from the launching intent, or
 * from saved state after recreation. Each refresh sends two independent requests for the current
 * month: one fills the totals, per-channel counts and amounts, loss line and two-series line
 * chart; the other fills three top-goods slots. The refresh runs on every onStart, on
 * pull-to-refresh and after a month is picked in the date selector. mYearMonth is the shared state
 * read by both requests, updated by the picker, saved on rotation and forwarded to the sale
 * report.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.month;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivityGrid3TotalFinancialBinding;
import com.prinorio.cooperate.main.activity.shopset.component.DateSelectComp;
import com.prinorio.cooperate.main.activity.todayFinancial.saleReport.SaleReportAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2.QueryMonthlyTotalV2Result;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoResult;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.TextViewUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TotalMonthFinancialAct extends BaseActivity {
    public static final String Tag = "TotalMonthFinancialAct";

    ActivityGrid3TotalFinancialBinding mBinding;
    DateSelectComp dateSelectComp;
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    /**
     * Read by both fetches and the "look all" button, and written back by the date picker as year
     * + "." + month.
     */
    private String mYearMonth;//格式"yyyy.MM"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so that the binding layout installed on the next line is the
        // one the base activity works with.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grid3_total_financial);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Saved state wins over the intent extras, so a month chosen in the picker survives
        // recreation instead of reverting to the launch month.
        if(savedInstanceState != null) {
            bundle = savedInstanceState;
        }
        if(bundle == null) {
            finish();
            return;
        }
        mYearMonth = bundle.getString(Tag,"");
        // A value without a '.' cannot be split into year and month below, so the screen closes
        // instead of indexing past the split array.
        if(mYearMonth == null || mYearMonth.indexOf('.') < 0) {
            finish();
            return;
        }

        initToolbar();
        String[] tmp = mYearMonth.split("\\.");
        // dateSelectComp is assigned only in initAction, so this line relies on initAction having
        // already run by this point. The pieces preselect the picker, and "YYYY.MM" becomes the
        // label "MM/YYYY".
        dateSelectComp.setStartIndex(tmp[0]);
        dateSelectComp.setSecondStartIndex(tmp[1]);
        mBinding.monthRiqi.setText(tmp[1] + "/" + tmp[0]);
    }

    @Override
    protected void initAction() {
        super.initAction();
        // Only configures the swipe layout and starts its spinner. The data itself is loaded by
        // onStart.
        refresh();
        mBinding.riqixuanzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelectComp.show();
            }
        });
        dateSelectComp = new DateSelectComp(mBinding.dateSelectView, null,
                "选择年:", years, "选择月:", months, new DateSelectComp.OnDateSelectedListener() {
            @Override
            public void OnDateSelected(boolean result, String year) {}

            @Override
            public void OnDateSelected(boolean result, String year, String month) {
                // A false result means the picker closed without a choice, so the month and the
                // data stay unchanged.
                if(result) {
                    mBinding.monthRiqi.setText(month + "/" + year);
                    // Rebuilt in the same "yyyy.MM" shape that onCreate splits, so a recreated
                    // activity restores the picked month.
                    mYearMonth = year + "." + month;
                    sendRequest();
                }
            }
        });
        mBinding.lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, SaleReportAct.class);
                intent.putExtra("DaySaleAct", mYearMonth);
                intent.putExtra("page_type", 1);
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        // The spinner turns on before the first load and is switched off only by the bottom
        // request's success or error callback.
        mBinding.refreshLayout.setRefreshing(true);
    }

    private void initToolbar() {
        final ToolbarHelper toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar).
            setTitle(R.string.grid_3_title_arg1);
        ((View)mBinding.titleBar.findViewById(R.id.title_bar)).getBackground().mutate().setAlpha(0);
        ((TextView) mBinding.titleBar.findViewById(R.id.center_text)).
                setTextColor(getResources().getColor(R.color.white));
        ((View) mBinding.titleBar.findViewById(R.id.line)).setVisibility(View.GONE);
        ImageView imageView = new ImageView(mySelf);
        imageView.setBackgroundResource(R.drawable.back_white);
        RelativeLayout.LayoutParams params = new RelativeLayout.
                LayoutParams(ViewUtils.dipToPx(mySelf, 16), ViewUtils.dipToPx(mySelf, 16));
        imageView.setLayoutParams(params);
        toolbarHelper.setLeftCustomeView(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelf.finish();
            }
        });
    }

    /**
     * The two requests are independent, and their responses may arrive in either order. Only the
     * top one drives the progress dialog, and only the bottom one stops the swipe spinner.
     */
    private void sendRequest() {
        fetchTopDate(mYearMonth);
        fetchBottomDate(mYearMonth);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendRequest();
    }

    private void fetchTopDate(String date) {
        if(date != null) {
            // Turns a dashed month into the dotted form sent to the server. The replacement "\\."
            // inserts a literal dot, and a null date sends nothing.
            date = date.replaceAll("-", "\\.");
        }else return;
        progressDialog.show();
        asyncHttp.addRequest(
        ProtocolUtil.createQueryMonthlyTotalV2Request(date, new Response.Listener<QueryMonthlyTotalV2Result>() {
            @Override
            public void onResponse(QueryMonthlyTotalV2Result obj) {
                progressDialog.dismiss();
                // Passes null through when the payload is missing. updateTop then returns early
                // and keeps whatever is already displayed.
                QueryMonthlyTotalV2Result result = obj.data == null ? null : obj.data;
                updateTop(result);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    private void fetchBottomDate(String date) {
        if(date != null) {
            // Uses the same dash-to-dot normalisation as fetchTopDate. The constants 3 and 1 are
            // request arguments passed to ProtocolUtil as they stand.
            date = date.replaceAll("-", "\\.");
        }else return;
        asyncHttp.addRequest(ProtocolUtil.createQuerySaleInfoRequest(null, null, date,
                null, 3, 1, new Response.Listener<QuerySaleInfoResult>() {
            @Override
            public void onResponse(QuerySaleInfoResult obj) {
                // Falls back to the response object itself when it has no nested data, so
                // updateCenterData always gets a non-null object.
                QuerySaleInfoResult result = obj.data == null ? obj : obj.data;
                updateCenterData(result);
                mBinding.refreshLayout.setRefreshing(false);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                mBinding.refreshLayout.setRefreshing(false);
            }
        }));
    }

    private void updateCenterData(QuerySaleInfoResult obj) {
        List<GoodsInfoResponseModel> datas = obj.goodsInfoResponses;
        LinearLayout[] ll = {mBinding.ll1, mBinding.ll2, mBinding.ll3};
        ImageView[] iv = {mBinding.pic1, mBinding.pic2, mBinding.pic3};
        TextView[] name = {mBinding.name1, mBinding.name2, mBinding.name3};
        TextView[] count = {mBinding.count1, mBinding.count2, mBinding.count3};
        TextView[] price = {mBinding.price1, mBinding.price2, mBinding.price3};
        // There are three slots. For example, a list of 5 goods fills all three, a list of 1 fills
        // slot 0 and hides slots 1 and 2, and a null list hides every slot.
        final int max = ll.length;
        int size = 0;
        // show at most as many goods as there are slots
        if(datas != null && (size = datas.size()) > max)
            size = max;
        for(int i = 0; i < size; i++) {
            GoodsInfoResponseModel data = datas.get(i);
            ll[i].setVisibility(View.VISIBLE);
            ImageLoader.load(data.sgiIcon, ImageLoader.Shrink.ORIGINAL, iv[i], this,
                    R.drawable.empty, ViewUtils.dipToPx(this, 100), ViewUtils.dipToPx(this, 100));
            name[i].setText(data.sgiName);
            count[i].setText("×" + StringUtil.getNotNullZero(data.smgSaleCount));
            // The amount shown is unit price × sale count, with both fields first passed through
            // StringUtil.getNotNullZero.
            TextViewUtil.setPriceTextView(price[i], "", MathUtil.mul(
                    StringUtil.getNotNullZero(data.smgPrice), StringUtil.getNotNullZero(data.smgSaleCount)));
        }
        for(int i = size; i < max; i++) {
            // INVISIBLE rather than GONE keeps the empty slots' space, so the filled ones do not
            // shift position.
            ll[i].setVisibility(View.INVISIBLE);
        }
    }

    private void updateTop(QueryMonthlyTotalV2Result result) {
        if(result == null) return;

        mBinding.monthRiqi.setText(result.timeInterval);
        mBinding.monthDingdan.setText(result.monthTotalCount);
        mBinding.monthJine.setText(result.monthTotalMoney);
        mBinding.center1.setText(StringUtil.getNotNullZero(result.payOnlineCount) + "单");
        mBinding.center2.setText(StringUtil.getNotNullZero(result.monthNotScanPayOfflineCount) + "单");
        mBinding.center3.setText(StringUtil.getNotNullZero(result.monthScanPayOfflineCount) + "单");
        mBinding.center4.setText(StringUtil.getNotNullZero(result.scanCashTotalCount) + "单");
        mBinding.center5.setText(StringUtil.getNotNullZero(result.scanOnlineTotalCount) + "单");
        mBinding.right1.setText("金额合计:" + StringUtil.getNotNullZero(result.payOnlineTotalMoney));
        mBinding.right2.setText("金额合计:" + StringUtil.getNotNullZero(result.monthNotScanPayOfflineTotalMoney));
        mBinding.right3.setText("金额合计:" + StringUtil.getNotNullZero(result.monthScanPayOfflineTotalMoney));
        mBinding.right4.setText("金额合计:" + StringUtil.getNotNullZero(result.scanCashTotalMoney));
        mBinding.right5.setText("金额合计:" + StringUtil.getNotNullZero(result.scanOnlineTotalMoney));
        // Hidden only when the value is empty or exactly the string "0". Any other text, such as
        // "0.00", keeps the row visible.
        mBinding.deleteMoney.setVisibility(TextUtils.isEmpty(result.monthLossExpend) ||
                "0".equals(result.monthLossExpend) ? View.GONE : View.VISIBLE);
        mBinding.deleteMoney.setText("月度报损成本支出合计" + "        " +
                StringUtil.getNotNullZero(result.monthLossExpend));

        mBinding.totalGet.setText(StringUtil.getNotNullZero(result.monthProfit));
        // The chart always gets two series, profits first and then sale incomes. An empty list
        // stands in for a missing series so the order never changes.
        ArrayList<ArrayList<Float>> list = new ArrayList<>();
        if(result.everyDayProfits != null)
            list.add(result.everyDayProfits);
        else list.add(new ArrayList<Float>());
        if(result.everyDaySaleIncomes != null)
            list.add(result.everyDaySaleIncomes);
        else list.add(new ArrayList<Float>());
        mBinding.lineChart.setDataList(list);
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Offers every year from 1970 through the current calendar year.
        for(int i = 1970; i <= year; i++) {
            years.add(String.valueOf(i));
        }
        for(int i = 1; i <= 12; i++) {
            if(i < 10) {
                // char + String concatenates, producing "01".."09", so these entries match the
                // two-digit month part of mYearMonth.
                months.add('0' + String.valueOf(i));
            }else months.add(String.valueOf(i));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same Tag key that onCreate reads back from the bundle.
        outState.putString(Tag, mYearMonth);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int setLayoutResourceID() {
        // The layout comes from DataBindingUtil in onCreate, so no resource ID is returned here.
        return 0;
    }
}
