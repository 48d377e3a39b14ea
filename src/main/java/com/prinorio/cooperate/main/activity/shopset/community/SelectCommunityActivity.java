/*
 * Lists communities near the device's location, lets the user tick some or all, and returns them
 * to the caller. initAction sets up the location client, shows the spinner and starts locating.
 * The first fix stops the client, sets the header hint, and sends GetCommunityListRequest with
 * that fix's longitude and latitude, and the response fills the adapter. Pull to refresh starts
 * locating again along the same path. Searching by text or by area opens another screen with
 * request code 10, and onActivityResult passes that screen's result straight back to this screen's
 * caller.
 */
package com.prinorio.cooperate.main.activity.shopset.community;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.Community;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.community.GetCommunityListRequest;
import com.prinorio.cooperate.request.community.GetCommunityListResult;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;
import com.elvishew.xlog.XLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectCommunityActivity extends BaseActivity implements View.OnClickListener {
    private SelectCommunityAdapter adapter;
    /**
     * Current rows; replaced by a new list on each response and compared with the adapter's
     * selection by select-all.
     */
    private ArrayList<Community> communities = new ArrayList<>();
    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listView;
    private View add;
    private View search;
    private View selectAll;

    private LocationClient mLocationClient = null;//定位,可以单次定位也可以连续定位
    private BDLocationListener myListener = new MyLocationClientListener();
    /**
     * List header that reports whether locating worked; onReceiveLocation sets its text.
     */
    private TextView headHint;

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.list_view);
        search = mFindViewById(R.id.search);
        selectAll = mFindViewById(R.id.select_all);
        add = mFindViewById(R.id.add);
        headHint = new TextView(this);
        headHint.setTextSize(13);
        headHint.setTextColor(getResources().getColor(R.color.dark_gray_light));
        headHint.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.freshorder_cross), null, null, null);
        headHint.setCompoundDrawablePadding(ViewUtils.dipToPx(this, 10));
        headHint.setPadding(ViewUtils.dipToPx(this, 15), ViewUtils.dipToPx(this, 8), ViewUtils.dipToPx(this, 15), ViewUtils.dipToPx(this, 8));
        // ListView on older Android versions rejects addHeaderView after setAdapter, and the
        // adapter is only set later, in initAction.
        listView.addHeaderView(headHint);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_select_community;
    }

    @Override
    protected void initView() {
        initTitleUI();
        initExecute(R.string.search_by_area, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is shared with the text search, so onActivityResult treats
                // results from either screen the same way.
                startActivityForResult(new Intent(SelectCommunityActivity.this, SelectCommunityByAreaActivity.class), 10);
            }
        });
        assignViews();
    }

    @Override
    protected void initAction() {
        // After the base handling, each row tap turns select-all on only when every community is
        // ticked, e.g. 5 of 5.
        adapter = new SelectCommunityAdapter(this) {
            @Override
            public void onItemClick(View v, Community data, SelectCommunityAdapter.ViewHolder holder, int position) {
                super.onItemClick(v, data, holder, position);
                if (adapter.selectCommunity.size() == communities.size()) {
                    selectAll.setSelected(true);
                } else {
                    selectAll.setSelected(false);
                }
            }
        };
        listView.setAdapter(adapter);
        // The client must exist and have its listener registered before start, which is why
        // creatLocation runs first.
        creatLocation();
        refreshLayout.setRefreshing(true);
        mLocationClient.start();
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts locating again; the next fix stops the client and reloads the list
                // from the new coordinates.
                mLocationClient.start();
            }
        });
        search.setOnClickListener(this);
        add.setOnClickListener(this);
        selectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startActivityForResult(new Intent(this, SearchCommunityActivity.class), 10);
                break;
            case R.id.select_all:
                // With no rows, select-all stays off.
                if (communities.size() == 0) {
                    v.setSelected(false);
                    return;
                }
                // When everything is ticked, the tap unticks all; otherwise addAll ticks every
                // row, e.g. 2 of 5 ticked becomes 5 of 5.
                if (communities.size() == adapter.selectCommunity.size()) {
                    v.setSelected(false);
                    adapter.selectCommunity.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    v.setSelected(true);
                    adapter.addAll();
                }
                break;
            case R.id.add:
                // At least one community must be ticked before the selection is returned under the
                // key result with RESULT_OK.
                if (adapter.selectCommunity == null || adapter.selectCommunity.isEmpty()) {
                    Toast.makeText(this, "请选择提供服务的小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", adapter.selectCommunity);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 初始化定位
     */
    private void creatLocation() {
        // The client is built on the application instance rather than the activity, and onDestroy
        // releases it.
        mLocationClient = new LocationClient(BaseApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Asks for a fix every 1000 ms, but onReceiveLocation stops the client after the first one
        // arrives.
        option.setScanSpan(1000);//设置发起定位请求的间隔
        option.setIsNeedAddress(false);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
    }

    class MyLocationClientListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            XLog.i("定位结束" + "|" + "errorCode：" + location.getLocType());
            // Stopping here keeps the repeating scan from delivering further fixes, each of which
            // would send another list request.
            mLocationClient.stop();
            // Network, offline, cache and GPS fixes count as success; any other type shows the
            // failure text, and the request below is still sent with whatever coordinates the
            // location holds.
            switch (location.getLocType()) {
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                case BDLocation.TypeCacheLocation:
                case BDLocation.TypeGpsLocation:
                    headHint.setText("定位完成，以下为当前位置附近5公里内的小区");
                    break;
                default:
                    headHint.setText("定位失败");
            }
            asyncHttp.addRequest(new GetCommunityListRequest(location.getLongitude(), location.getLatitude(), new Response.Listener<GetCommunityListResult>() {
                @Override
                public void onResponse(GetCommunityListResult response) {
                    // The activity's list is refilled from the response and handed to the adapter.
                    // This keeps the select-all size checks comparing against the rows on screen;
                    // a null list from the server counts as no communities.
                    communities = new ArrayList<>();
                    if (response.getCommunitys() != null)
                        communities.addAll(response.getCommunitys());
                    adapter.setDatas(communities);
                    selectAll.setSelected(false);
                    refreshLayout.setRefreshing(false);
                }
            }, new CodeErrorListener(SelectCommunityActivity.this) {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    // Stops the spinner after the base error handling so that a failed load does
                    // not leave the list in loading.
                    refreshLayout.setRefreshing(false);
                }
            }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed selection from the search screen or the area screen is forwarded unchanged
        // to this screen's caller and this screen closes; a cancelled sub-screen leaves this one
        // open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops the client so that no fix is handled after the
        // activity is gone; the null check covers a destroy that happens before creatLocation ran.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
