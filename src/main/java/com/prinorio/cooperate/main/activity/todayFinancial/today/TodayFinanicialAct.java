/*
 * Shows one day's finance summary: header counts and totals, a bar chart of sales income, goods
 * cost and profit, the top three goods sold, and a paged order list split into app and in-store
 * tabs. The day arrives as an intent extra and is reformatted with dots. It is then sent to three
 * independent requests, which fire together from onStart and again on pull-down. The top request
 * fills the header and chart, the center request fills the three product slots, and the bottom
 * request fills the adapter. The list header binding is shared by the tab clicks and by every
 * response handler, so it has to be inflated before any of them can reach it.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.today;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivityGrid3DanrihejiBinding;
import com.prinorio.cooperate.databinding.ItemListHeadBinding;
import com.prinorio.cooperate.main.activity.todayFinancial.saleReport.SaleReportAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail.GetEveryFinanceDetailResult;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoResult;
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.QueryEvDayFinanceDetailOrderV220Result;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.TextViewUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

/**
 * 日账单
 */
public class TodayFinanicialAct extends BaseActivity {
    /**
     * Also serves as the intent extra key that carries the day string into this screen.
     */
    public static final String Tag = "TodayFinanicialAct";
    ActivityGrid3DanrihejiBinding mBinding;
    ItemListHeadBinding binding;
    /**
     * The requested day with each '-' turned into '.'. It is shown in the toolbar, sent by all
     * three requests and passed on to SaleReportAct.
     */
    private String mYearMonthDay;
    TodayFinanicialAdapter adapter;
    /**
     * The page number the server last reported. A fresh list request resets it to 1, and a
     * load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grid3_danriheji);
        // The day is a required extra. Without it the screen closes.
        String date = getIntent().getStringExtra(Tag);
        // super.onCreate is still called before finish, because an Activity that skips it fails
        // with SuperNotCalledException.
        if (date == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        // In the replacement string "\\." escapes the dot so a literal '.' is inserted.
        mYearMonthDay = date.replaceAll("-", "\\.");
        super.onCreate(savedInstanceState);
        initToolbar();
    }


    private void initToolbar() {
        ImageView backIV = new ImageView(mySelf);
        backIV.setBackgroundResource(R.drawable.back_white);
        backIV.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(mySelf, 16), ViewUtils.dipToPx(mySelf, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle(R.string.grid_3_title_arg2)
                .setLeftCustomeView(backIV, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mySelf.finish();
                    }
                })
                .setTextBtn(4,mYearMonthDay,null);

        // mutate() gives this title bar its own drawable state, so setting alpha 0 makes only this
        // bar transparent and leaves others that share the resource untouched.
        mBinding. titleBar.findViewById(R.id.title_bar).getBackground().mutate().setAlpha(0);
        ((TextView)(mBinding. titleBar.findViewById(R.id.center_text))).setTextColor(getResources().getColor(R.color.white));
        ((TextView)(mBinding.titleBar.findViewById(R.id.right_btn_3))).setTextColor(getResources().getColor(R.color.c_f1ab3c));
        mBinding. titleBar.findViewById(R.id.line).setVisibility(View.GONE);
    }


    @Override
    protected void initView() {
        adapter = new TodayFinanicialAdapter(TodayFinanicialAct.this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_head, null, false);
        // The header is added before setAdapter, because older ListView versions reject headers
        // added after an adapter is set. Passing false keeps the header from being selectable.
        mBinding.listview.addHeaderView(binding.getRoot(), null, false);
        mBinding.listview.setAdapter(adapter);
        // This only wires the refresh listeners and starts the spinner. The data itself is
        // requested from onStart.
        refresh();
    }

    @Override
    protected void initAction() {
        super.initAction();
        binding.lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full sales report for the same day, with page_type 0.
                Intent mIntent = new Intent(mySelf, SaleReportAct.class);
                mIntent.putExtra("DaySaleAct", mYearMonthDay);
                mIntent.putExtra("page_type", 0);
                startActivity(mIntent);
            }
        });
        final TextView[] list_tvs;
        list_tvs = new TextView[]{
                binding.app,
                binding.store
        };
        // The app tab starts selected. requestBottom reads binding.app.isSelected() to choose its
        // source, so this decides which orders the first list request asks for.
        TextViewUtil.updateTabStatus(list_tvs[0], list_tvs);
        for (int i = 0; i < list_tvs.length; i++) {
            final int finalI = i;
            list_tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextViewUtil.updateTabStatus(list_tvs[finalI], list_tvs);
                    // Switches the tab the adapter shows and reloads that list from page 1.
                    sendRequest(v);
                }
            });
        }
    }

    private void sendRequest(View v) {
        switch (v.getId()) {
            case R.id.app:
                adapter.setTradeType(TodayFinanicialAdapter.APP);
                requestBottom(false);
                break;
            case R.id.store:
                adapter.setTradeType(TodayFinanicialAdapter.STORE);
                requestBottom(false);
                break;
            default:
                break;
        }
    }

    /**
     * Pull-down reloads all three sections and pull-up loads the next order page. The spinner
     * started here stops only when requestBottom's response or error calls swipeOver.
     */
    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPageData();
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                requestBottom(true);
            }
        });
        mBinding.refreshLayout.setRefreshing(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the sales report or
        // an order detail, so every figure is refetched.
        requestPageData();
    }

    /**
     * The three requests do not depend on each other, and their responses may arrive in any order.
     */
    private void requestPageData() {
        requestTop();
        requestCenter();
        requestBottom(false);
    }

    private void requestTop() {
        asyncHttp.addRequest(ProtocolUtil.createGetEveryFinanceDetailRequest(mYearMonthDay, new Response.Listener<GetEveryFinanceDetailResult>() {
            @Override
            public void onResponse(GetEveryFinanceDetailResult response) {
                // The usable figures sit in data, which has the same type, so response is
                // reassigned to it below.
                if (response == null || response.data == null) {
                    return;
                }
                // The figures come in data.
                response = response.data;
                // Header and chart are redrawn only when refreshFlag is 1. Any other value leaves
                // the previous figures on screen.
                if (response.refreshFlag == 1) {
                    updateTop(response);
                    updateCenter(response);
                }

            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }));
    }

    private void updateTop(GetEveryFinanceDetailResult response) {
        // These three totals are set as received. The rows below go through
        // StringUtil.getNotNullZero first.
        mBinding.dayDingdan.setText(response.dayTotalCount);
        mBinding.dayShangpingshishou.setText(response.onlineMoney);
        mBinding.dayJiangli.setText(response.cashMoney);
        binding.center1.setText(StringUtil.getNotNullZero(response.dayPayOnlineCount) + "单");
        binding.center2.setText(StringUtil.getNotNullZero(response.dayNotScanPayOfflineCount) + "单");
        binding.center3.setText(StringUtil.getNotNullZero(response.dayScanPayOfflineCount) + "单");
        binding.center4.setText(StringUtil.getNotNullZero(response.scanCashTotalCount) + "单");
        binding.center5.setText(StringUtil.getNotNullZero(response.scanOnlineTotalCount) + "单");

        binding.right1.setText("金额合计:" + StringUtil.getNotNullZero(response.dayPayOnlineTotalMoney));
        binding.right2.setText("金额合计:" + StringUtil.getNotNullZero(response.dayNotScanPayOfflineTotalMoney));
        binding.right3.setText("金额合计:" + StringUtil.getNotNullZero(response.dayScanPayOfflineTotalMoney));
        binding.right4.setText("金额合计:" + StringUtil.getNotNullZero(response.scanCashTotalMoney));
        binding.right5.setText("金额合计:" + StringUtil.getNotNullZero(response.scanOnlineTotalMoney));
    }

    /**
     * The chart area is 60% of the screen width tall, the tallest bar gets 90% of that, and the
     * other bars scale in proportion. Example: width 1000 px gives an area 600 tall and allheight
     * 540. Income 200, cost 50, profit 150 gives in 540, out 135, profit bar 405.
     */
    private void updateCenter(GetEveryFinanceDetailResult response) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;

        ViewGroup.LayoutParams labelParams = binding.graphicLay.getLayoutParams();
        labelParams.height = (int) Math.round(width * .6);
        binding.graphicLay.setLayoutParams(labelParams);

        binding.tvIn.setText(StringUtil.getNotNullZero((response.goodsSaleIncome)));
        binding.tvOut.setText(response.goodsCostExpend);
        binding.tvIn1.setText(response.dayProfit);
        binding.tvOut1.setText(response.dayProfit);
        binding.tvIn2.setText(response.dayProfit);
        binding.tvOut2.setText(response.dayProfit);
        binding.tvIn2.setVisibility(View.GONE);
        binding.tvOut2.setVisibility(View.GONE);
        binding.todayProfit.setText(response.dayProfit);
        binding.lost.setText(response.dayLossExpend + "");
        // The loss row is shown only when the day has a nonzero loss.
        if (response.dayLossExpend == 0) {
            binding.lostLay.setVisibility(View.GONE);
        } else {
            binding.lostLay.setVisibility(View.VISIBLE);
        }
        int inHeight;
        int midHeight;
        int outHeight;
        double allheight = width * .6 * .9;
        StringUtil.getNotNullZero((StringUtil.getNotNullZero(response.dayProfit)));
        // When income exceeds cost, the income bar is the full height and cost and profit are
        // scaled against income.
        if (Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome)) > Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend))) {
            allheight = width * .6 * .9;
            inHeight = (int) Math.round(allheight);
            outHeight = (int) Math.round((Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend)) * allheight / Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome))));
            midHeight = (int) Math.round((Double.valueOf(StringUtil.getNotNullZero(response.dayProfit)) * allheight / Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome))));
            // If profit is under a tenth of income, its bar is too short for the label, so the
            // text moves from tvOut1 to tvOut2. Example: income 200, profit 15 gives a ratio of
            // 13.3.
            if (Double.valueOf(StringUtil.getNotNullZero(response.dayProfit)) != 0 && (Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome)) / Double.valueOf(StringUtil.getNotNullZero(response.dayProfit))) > 10) {
                binding.tvOut1.setText("");
                binding.tvOut2.setVisibility(View.VISIBLE);
            }
            // If cost is under a tenth of income, its bar is raised to 18 dp so it stays visible.
            if (Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend)) != 0 && (Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome)) / Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend))) > 10) {
                outHeight = ScreenUtils.dpToPx(18);
            }
            // In this branch the profit bar sits in the cost column: tvIn1 collapses and tvOut1
            // takes the profit height. abs keeps a negative profit from giving a negative height.
            ViewGroup.LayoutParams labelParams1 = binding.tvIn1.getLayoutParams();
            labelParams1.height = 0;
            binding.tvIn1.setLayoutParams(labelParams1);
            ViewGroup.LayoutParams labelParams2 = binding.tvOut1.getLayoutParams();
            labelParams2.height = Math.abs(midHeight);
            binding.tvOut1.setLayoutParams(labelParams2);

        } else {
            // Income is at most cost here. With zero cost, the divisions below are skipped and the
            // profit bar takes the full height while both other bars collapse.
            if (Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend)) == 0) {
                midHeight = (int) Math.round(allheight);
                inHeight = 0;
                outHeight = 0;
            } else {
                // Cost is the tallest bar. Example with allheight 540: income 50, cost 200, profit
                // -150 gives out 540, in 135 and profit -405, which is applied as 405 to tvIn1.
                outHeight = (int) Math.round(allheight);
                inHeight = (int) Math.round((Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome)) * allheight / Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend))));
                midHeight = (int) Math.round((Double.valueOf(StringUtil.getNotNullZero(response.dayProfit)) * allheight / Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend))));
            }
            // This mirrors the branch above with cost as the base: a profit under a tenth of cost
            // moves its label to tvIn2.
            if (Double.valueOf(StringUtil.getNotNullZero(response.dayProfit)) != 0 && (Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend)) / Double.valueOf(StringUtil.getNotNullZero(response.dayProfit))) > 10) {
                binding.tvIn1.setText("");
                binding.tvIn2.setVisibility(View.VISIBLE);
            }
            // An income under a tenth of cost gets the 18 dp minimum bar.
            if (Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome)) != 0 && (Double.valueOf(StringUtil.getNotNullZero(response.goodsCostExpend)) / Double.valueOf(StringUtil.getNotNullZero(response.goodsSaleIncome))) > 10) {
                inHeight = ScreenUtils.dpToPx(18);
            }
            ViewGroup.LayoutParams labelParams1 = binding.tvIn1.getLayoutParams();
            labelParams1.height = Math.abs(midHeight);
            binding.tvIn1.setLayoutParams(labelParams1);
            ViewGroup.LayoutParams labelParams2 = binding.tvOut1.getLayoutParams();
            labelParams2.height = 0;
            binding.tvOut1.setLayoutParams(labelParams2);
        }
        // The income and cost bar heights from whichever branch ran are applied here.
        ViewGroup.LayoutParams labelParams1 = binding.tvIn.getLayoutParams();
        labelParams1.height = inHeight;
        binding.tvIn.setLayoutParams(labelParams1);
        ViewGroup.LayoutParams labelParams2 = binding.tvOut.getLayoutParams();
        labelParams2.height = outHeight;
        binding.tvOut.setLayoutParams(labelParams2);
    }

    private void requestCenter() {
        asyncHttp.addRequest(ProtocolUtil.createQuerySaleInfoRequest(null, null, null, mYearMonthDay, 3, 1, new Response.Listener<QuerySaleInfoResult>() {
            @Override
            public void onResponse(QuerySaleInfoResult response) {
                // Uses the inner data when present and falls back to the outer result otherwise. A
                // null response is not checked.
                updateCenterData(response.data != null ? response.data : response);
            }
        }, new CodeErrorListener(this)));
    }

    /**
     * Fills up to three product slots in list order. Five goods show only the first three, and one
     * good shows slot 1 while slots 2 and 3 are hidden. The price column is unit price times
     * count, computed by MathUtil.mul.
     */
    private void updateCenterData(QuerySaleInfoResult data) {
        List<GoodsInfoResponseModel> list = data.goodsInfoResponses;
        LinearLayout[] ll = {binding.ll1, binding.ll2, binding.ll3};
        ImageView[] pic = {binding.pic1, binding.pic2, binding.pic3};
        TextView[] tv_name = {binding.name1, binding.name2, binding.name3};
        TextView[] tv_count = {binding.count1, binding.count2, binding.count3};
        TextView[] tv_price = {binding.price1, binding.price2, binding.price3};

        int maxCount = ll.length;
        int count = 0;
        if (list != null && list.size() > 0) {
            count = list.size();
            if (count > maxCount) {
                count = maxCount;
            }
        }
        for (int i = 0; i < count; i++) {
            GoodsInfoResponseModel product = list.get(i);
            ll[i].setVisibility(View.VISIBLE);
            ImageLoader.load(product.sgiIcon, ImageLoader.Shrink.ORIGINAL, pic[i], this, R.drawable.empty,
                    ViewUtils.dipToPx(this, 100f), ViewUtils.dipToPx(this, 100f));
            tv_name[i].setText(product.sgiName);
            tv_count[i].setText("×" + StringUtil.getNotNullZero(product.smgSaleCount));
            TextViewUtil.setPriceTextView(tv_price[i], "", MathUtil.mul(product.smgPrice, product.smgSaleCount));
        }

        // INVISIBLE rather than GONE keeps the empty slots' space, so the row layout does not
        // shift.
        for (int i = count; i < maxCount; i++) {
            ll[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A refresh or tab switch asks for page 1. A load-more asks for pageNum + 1 without changing
     * pageNum until the response arrives. Example: pageNum 2 requests page 3, and the response
     * then sets pageNum to what the server returns.
     */
    private void requestBottom(final boolean isLoading) {
        pageNum = isLoading ? pageNum : 1;
        // The source follows the app tab's selected state, so it always matches the tab that
        // sendRequest has just set on the adapter.
        String source = binding.app.isSelected() ? TodayFinanicialAdapter.APP : TodayFinanicialAdapter.STORE;
        AsyncHttp.getInstance().addRequest(ProtocolUtil.createQueryEvDayFinanceDetailOrderV220Request(mYearMonthDay, 10, isLoading ? (pageNum + 1) : pageNum, source,
                new Response.Listener<QueryEvDayFinanceDetailOrderV220Result>() {
                    @Override
                    public void onResponse(QueryEvDayFinanceDetailOrderV220Result response) {
                        // The spinner or load indicator is stopped before the null check, so an
                        // empty response also ends it.
                        mBinding.refreshLayout.swipeOver();
                        if (response == null || response.data == null) {
                            return;
                        }
                        pageNum = response.data.pageNum;
                        if (isLoading) {
                            // Both order lists are updated on every response. The adapter only
                            // displays the one for its current tab.
                            adapter.addList(TodayFinanicialAdapter.APP, response.data.goodsOrderResponses);
                            adapter.addList(TodayFinanicialAdapter.STORE, response.data.scanOrderInfoResponses);
                        } else {
                            adapter.setList(TodayFinanicialAdapter.APP, response.data.goodsOrderResponses);
                            adapter.setList(TodayFinanicialAdapter.STORE, response.data.scanOrderInfoResponses);
                        }
                    }
                }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors also end the spinner, so the list does not stay stuck refreshing.
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }

        }));
    }

}
