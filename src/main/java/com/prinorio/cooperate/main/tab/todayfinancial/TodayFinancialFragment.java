/*
 * Shows the daily totals tab by loading pages of MonthlyTotalsRequest results into a MonthAdapter
 * list inside a swipe layout. A pull to refresh, or switching to page position 2, requests the
 * first page and replaces the list. Pulling up at the end requests the page from lastDay and
 * appends it. Every finished request, success or error, calls swipeOver to end the indicator. The
 * fragment registers on the app event bus in initAction and unregisters in onDestroy.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.FragmentGrid3TodayFinancialBinding;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.RequestCode;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayFinancialFragment extends BaseFragment {

    FragmentGrid3TodayFinancialBinding mBinding;
    MonthAdapter adapter;
    /**
     * A refresh never resets this value. Only a later non-empty page replaces it, so a load-more
     * after a refresh still pages from the last day set.
     */
    public String lastDay = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // useBinding and mBinding are set before super.onCreateView runs, and the root returned is
        // the binding's, which is why setLayoutResourceID returns 0.
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout
                .fragment_grid3_today_financial, container, false);
        initToolbar();
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }


    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        // The adapter is created once, and later pages go through its setData or addData.
        adapter = new MonthAdapter(getActivity());
        mBinding.listview.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        super.initAction();
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData(null);
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // lastDay stays null until a non-empty page arrives. With nothing to page from, the
                // load indicator is simply dismissed.
                if (lastDay != null)
                    fetchData(lastDay);
                else
                    mBinding.refreshLayout.swipeOver();
            }
        });
        // The indicator stays until a fetchData callback calls swipeOver.
        mBinding.refreshLayout.setRefreshing(true);
        // Registering enables onPageChange, and onDestroy unregisters before calling super.
        BaseApplication.getDefault().register(this);
    }

    /**
     * 记录列表最后一条的完成时间（yyyy.MM.dd），加载更多时作为请求参数，
     * 新数据追加在列表底部；下拉刷新时不传时间，覆盖原有数据。
     */
    private void setLastDay(List<EveryDayTotal> list) {
        // The list must be non-empty, which fetchData checks. Converts "2023-05-17" to
        // "2023.05.17". If parsing fails, lastDay keeps its previous value.
        EveryDayTotal entry = list.get(list.size() - 1);
        Date date;
        try {
            date = DateFormats.getInstance().getFormat("yyyy-MM-dd").parse(entry.completeTime);
            lastDay = DateFormats.getInstance().formats("yyyy.MM.dd", date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void fetchData(String day) {
        asyncHttp.addRequest(RequestCode.QURE_FINALY_LIST, new MonthlyTotalsRequest(day,
                new Response.Listener<MonthlyTotalsRequest.MonthlyTotalsResult>() {
                    @Override
                    public void onResponse(MonthlyTotalsRequest.MonthlyTotalsResult result) {
                        // A null day marks a refresh, so the page replaces the list. Otherwise it
                        // continues the current list, adding headers only for older months.
                        if (day == null)
                            adapter.setData(result.getEveryDayTotalResponse());
                        else
                            adapter.addData(result.getEveryDayTotalResponse());
                        // lastDay advances only on a non-empty page. An empty page leaves it
                        // unchanged.
                        if (result.getEveryDayTotalResponse() != null &&
                                !result.getEveryDayTotalResponse().isEmpty())
                            setLastDay(result.getEveryDayTotalResponse());
                        // Ends whichever indicator, refresh or load, started this request.
                        mBinding.refreshLayout.swipeOver();
                    }
                }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                mBinding.refreshLayout.swipeOver();
            }
        }));
    }

    private void initToolbar() {
        ToolbarHelper.build(getActivity(), mBinding.titleBar)
                .setTitle(R.string.grid_3_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(MainPagerChangeEvent event) {
        // Acts only for page position 2, and only while asyncHttp reports no QURE_FINALY_LIST
        // request, so repeated page switches don't queue duplicate first-page loads.
        if (event.position == 2 && !asyncHttp.hasRequest(RequestCode.QURE_FINALY_LIST)) {
            fetchData(null);
        }
    }

    @Override
    public void onDestroy() {
        BaseApplication.getDefault().unregister(this);
        super.onDestroy();
    }
}
