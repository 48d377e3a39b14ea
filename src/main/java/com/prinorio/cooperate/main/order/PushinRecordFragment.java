/*
 * Lists push-in records with pull-to-refresh and load-more, fetching one record per request and
 * passing the last record's confirmTime as the cursor for the next one. The records list is shared
 * with the adapter. A refresh empties it when the newest record arrives, and a load appends to it.
 */
package com.prinorio.cooperate.main.order;

import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.freshorder.FreshPushInResult;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.freshorder.FreshPushInRecordRequest;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推货记录: one push-in record per answer.
 */
public class PushinRecordFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private PushinRecordListAdapter adapter;
    /**
     * The same list instance goes to the adapter on each answer.
     */
    private List<FreshPushInResult> records = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_store_order;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        listView = (ListView) mFindViewById(R.id.store_listview);
    }

    /**
     * A confirmTime of 0 asks for the newest record and starts the list again; any other appends
     * the record that follows it.
     */
    private void getRecords(final long confirmTime) {
        progressDialog.show();
        asyncHttp.addRequest(new FreshPushInRecordRequest(confirmTime, new Response.Listener<FreshPushInResult>() {
            @Override
            public void onResponse(FreshPushInResult response) {
                // The dialog and the refresh or load indicator end on every answer, including one
                // that adds nothing.
                progressDialog.dismiss();
                refreshLayout.swipeOver();
                // An answer without a time holds no record.
                if (response.getConfirmTime() != 0) {
                    // Clearing waits for a successful answer, so a refresh that fails or returns
                    // no record keeps the old rows.
                    if (confirmTime == 0) {
                        records.clear();
                    }
                    records.add(response);
                    adapter.setDatas(records);
                    // Only an appended record scrolls to the end, where the new row sits.
                    if (confirmTime != 0)
                        refreshLayout.scrollToBottom();
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner and the swipe indicator are stopped before the base listener handles
                // the error.
                progressDialog.dismiss();
                refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        }));
    }

    @Override
    protected void initAction() {
        adapter = new PushinRecordListAdapter(getActivity());
        listView.setAdapter(adapter);
        refreshLayout.setOffsetPosition(1);
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecords(0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The next record is asked after the last one shown; the answer ends the load.
                if (records.size() > 0) {
                    getRecords(records.get(records.size() - 1).getConfirmTime());
                } else {
                    refreshLayout.swipeOver();
                }
            }
        });
        // The first load calls getRecords directly rather than through onRefresh, so the indicator
        // is switched on by hand.
        refreshLayout.setRefreshing(true);
        getRecords(0);
    }
}
