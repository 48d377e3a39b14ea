/*
 * Runs the home page: shop name, business hours, today's counters in the grid, the pending-order
 * badge and an online switch. fetchData requests the home info, and updateUI copies the result
 * into the views and into the adapter's counts and badge. updateUI then calls checkStatus, which
 * records the gap between server and phone clocks and starts a one-minute timer. On each tick,
 * check recomputes the title from ShopHelp's opening windows and the switch state. Toggling the
 * switch sends ChangeStoreOpenCloseRequest. The toolbar badge shows the unread count from
 * StoreNoticeCache.
 */
package com.prinorio.cooperate.main.homepager;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.cache.StoreNoticeCache;
import com.prinorio.cooperate.databinding.FragmentHomepagerBinding;
import com.prinorio.cooperate.entry.event.HomeTagEvent;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.entry.event.NewOrderEvent;
import com.prinorio.cooperate.entry.event.StockCautionChange;
import com.prinorio.cooperate.main.homepager.view.MySwitchButton;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.RequestCode;
import com.prinorio.cooperate.request.protocol.main.changeStoreOpenClose.ChangeStoreOpenCloseRequest;
import com.prinorio.cooperate.request.protocol.main.getHomePageInfo.GetHomePageInfoRequest;
import com.prinorio.cooperate.request.protocol.main.getHomePageInfo.GetHomePageInfoResult;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.views.BadgeView;
import com.prinorio.library.views.CustomProgressDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepagerFragment extends BaseFragment {
    FragmentHomepagerBinding mBinding;
    //在线
    public static final int On = 1;
    //离线
    public static final int Off = 0;

    HomePagerAdapter adapter;

    @Override
    protected int setLayoutResourceID() {
        // Returns 0 because onCreateView below inflates the layout itself through data binding.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_homepager, container, false);
        mContentView = mBinding.getRoot();
        // The dialog is created here so that it exists before fetchOnOff shows it.
        progressDialog = CustomProgressDialog.createDialog(getActivity(), null);
        // initToolbar builds noticeMark, which onStart's showNoticeMark needs. init builds the
        // adapter, which updateUI writes into.
        initToolbar();
        init();
        initEvent();
        return mBinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(MainPagerChangeEvent changeEvent) {
        // Refreshes only when page 0 becomes current and no REFRESH_STORE_MAIN request is still
        // pending, so repeated page switches do not stack up duplicate requests.
        if (changeEvent.position == 0) {
            if (!asyncHttp.hasRequest(RequestCode.REFRESH_STORE_MAIN)) {
                fetchData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewOrder(NewOrderEvent newOrderEvent) {
        fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeCountChange(StockCautionChange change) {
        showNoticeMark();
    }

    @Override
    protected void init() {
        adapter = new HomePagerAdapter(getActivity());
        mBinding.gridview.setAdapter(adapter);
    }

    public void initEvent() {
        // Any switch change triggers the server update. The server reply decides the final
        // displayed state.
        mBinding.stateSwitch.setOnSwitchStateListener(new MySwitchButton.OnSwitchListener() {
            @Override
            public void onSwitched(boolean isChecked) {
                fetchOnOff();
            }
        });


    }

    private BadgeView noticeMark;

    private void initToolbar() {
        initTitleUI();
        // The toolbar's execute view opens the store notice list. noticeMark is attached to that
        // same view below.
        initExecute(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StoreNoticeAct.class));
            }
        });

        noticeMark = new BadgeView(getActivity(), execute);
        noticeMark.setBadgePosition(2);
        noticeMark.setTextSize(8f);
        noticeMark.setBadgeMargin(ScreenUtils.dpToPx(7), ScreenUtils.dpToPx(7));
        noticeMark.setText(String.valueOf(StoreNoticeCache.getInstance().count()));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAction() {
        // Passes the saved "hometag" preference, or an empty default, to subscribers of
        // HomeTagEvent.
        BaseApplication.getDefault().post(new HomeTagEvent(
                BaseApplication.getInstance().preferencesGet("hometag", "")));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so the subscribers above keep receiving events
        // even while the fragment is stopped.
        BaseApplication.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
        // Also clears any timer post that is still queued, so check cannot run after the fragment
        // is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the counters and the unread
        // badge.
        fetchData();
        showNoticeMark();
    }

    private void showNoticeMark() {
        int count = StoreNoticeCache.getInstance().count();
        noticeMark.setText(String.valueOf(count));
        // The badge text is always updated, but the badge is shown only for a count above zero.
        if (count > 0) {
            noticeMark.show();
        } else {
            noticeMark.hide();
        }
    }

    private void fetchData() {
        GetHomePageInfoRequest request = new GetHomePageInfoRequest(new Response.Listener<GetHomePageInfoResult>() {
            @Override
            public void onResponse(GetHomePageInfoResult response) {
                updateUI(response.data);
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only delegates to the default handling. The views keep whatever data they
                // already showed.
                super.onErrorResponse(error);
            }
        });
        // Keyed with REFRESH_STORE_MAIN so that onPageChange can check whether a refresh is
        // already in flight.
        asyncHttp.addRequest(RequestCode.REFRESH_STORE_MAIN, request);
    }

    /**
     * 请求同步店铺在线或离线的状态
     **/
    private void fetchOnOff() {
        // Both the success and the error paths dismiss the dialog. onCodeError relies on the
        // superclass for that.
        progressDialog.show();
        ChangeStoreOpenCloseRequest request = new ChangeStoreOpenCloseRequest(new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();
                // After the server accepts the change, check recomputes the title and icon from
                // the current switch state and the opening hours.
                check();
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }

            @Override
            public boolean onCodeError(CodeError error) {
                // For result code 810039 the switch is forced back to off before the default error
                // handling runs.
                if (error.getResultCode() == 810039) {
                    //修改接口调用开关异常
                    mBinding.stateSwitch.setChecked(false);
                }

                return super.onCodeError(error);
            }
        });

        // Added without a request code, so onPageChange's hasRequest check does not see it.
        asyncHttp.addRequest(request);
    }

    private void updateUI(GetHomePageInfoResult data) {
        mBinding.shopName.setText(data.shopName);
        mBinding.times.setText(data.times);//营业时间
        mBinding.stateSwitch.setChecked(data.smiSwitch == On);//接口调用开关状态 1：开
        // Sets the title directly from the server status. The timer's later check() calls replace
        // it using the opening hours and the switch instead.
        if (data.status == 1) {//店铺状态 1：正在接单中
            title_tv.setText("正在接单中");
            mBinding.icon.setBackgroundResource(R.drawable.orders_dp_1);
        } else {
            title_tv.setText("店铺休息中");
            mBinding.icon.setBackgroundResource(R.drawable.orders_dp_2);
        }

        // The order here matches the first three grid cells: today's orders, pending orders,
        // today's total money. The loop copies them into the adapter's three-slot counts array.
        String[] items = {String.valueOf(data.todayOrderCount), String.valueOf(data.pendingOrderCount), data.todayTotalMoney};
        for (int i = 0; i < items.length; i++) {
            adapter.counts[i] = items[i];
        }
        adapter.notifyDataSetChanged();

        // Runs on every successful fetch. Each run re-parses the opening hours, measures the clock
        // offset and posts the timer again.
        checkStatus(data.nowTime, data.times);

        // orderMark is null until the grid has drawn its first cell. In that case this badge
        // update is skipped.
        if (adapter != null && adapter.orderMark != null) {
            int mark = data.notReceiveOrderCount;
            adapter.orderMark.setText(String.valueOf(mark));
            if (mark > 0) {
                adapter.orderMark.show();
            } else {
                adapter.orderMark.hide();
            }
        }
    }

    /**
     * 每过一分钟check下状态变化就行。
     **/

    private Handler handler = new Handler();
    /**
     * Re-posts itself after every run, so once started it keeps calling check every 60 seconds
     * until removeCallbacks clears it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            check();
            handler.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * Server time minus phone time, in milliseconds. For example, server 10:05:00 and phone
     * 10:00:00 gives 300000, which check adds back to the phone clock.
     */
    private long SUB = 0;

    private void checkStatus(String nowtime, String times) {
        try {
            ShopHelp.init(times);
            // nowtime must match the STDDateFormat pattern. On a ParseException, SUB keeps its old
            // value and no timer is posted.
            Date nowDate = DateUtil.DataUtilFormatEnum.STDDateFormat.getDateFormat().parse(nowtime);
            Calendar nowServe = Calendar.getInstance();
            nowServe.setTime(nowDate);
            Calendar nowPhone = Calendar.getInstance();
            SUB = nowServe.getTimeInMillis() - nowPhone.getTimeInMillis();
            handler.postDelayed(runnable, 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the per-minute status checks. The next successful fetchData after onStart
        // posts the timer again.
        handler.removeCallbacks(runnable);
    }

    /**
     * Uses the phone clock shifted by SUB to approximate server time. Inside an opening window,
     * the title follows the switch; outside every window, it always shows the shop as resting.
     */
    private void check() {
        Calendar nowServe = Calendar.getInstance();
        nowServe.setTimeInMillis(nowServe.getTimeInMillis() + SUB);
        // The time is formatted as Time24Format so that ShopHelp parses it the same way it parsed
        // the window bounds.
        if (ShopHelp.checkInShopTime(DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat().format(nowServe.getTime()))) {
            if (mBinding.stateSwitch.isChecked()) {
                title_tv.setText("正在接单中");
                mBinding.icon.setBackgroundResource(R.drawable.orders_dp_1);
            } else {
                title_tv.setText("店铺休息中");
                mBinding.icon.setBackgroundResource(R.drawable.orders_dp_2);
            }
        } else {
            title_tv.setText("店铺休息中");
            mBinding.icon.setBackgroundResource(R.drawable.orders_dp_2);
        }
    }
}
