/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. A single
 * list instance, data, is shared with the adapter: a refresh clears it and refills it from page 1,
 * and a load-more appends the next page. fetchData handles both cases, told apart by its flag, and
 * pageNum is set before each request and moved back when a load-more fails or comes back empty.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.entry.mine.WithdrawRecord;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.mine.GetWithdrawListRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WithdrawListActivity extends BaseActivity {

	private SwipeRefreshLayout refreshLayout;

	private List<WithdrawRecord> data;
	private WithdrawAdapter adapter;
	/**
	 * Pages start at 1. Refresh resets to 1, and load-more increments before requesting; a
	 * load-more that brings no rows takes the increment back.
	 */
	private int pageNum = 1;

	@Override
	protected void initView() {
		initToolbar();

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_withdraw_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		data = new ArrayList<>();
		adapter = new WithdrawAdapter(this, data);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter.bindToRecyclerView(recyclerView);
	}

	@Override
	protected void initAction() {
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reset before fetching so a refresh requests page 1 no matter how many pages were
				// loaded.
				pageNum = 1;
				fetchData(false);
			}
		});

		refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// E.g. with pages 1 and 2 loaded, this asks for page 3.
				pageNum++;
				fetchData(true);
			}
		});


	}

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_withdraw_record;
	}

	@Override
	protected void initData() {
		// Only the first load shows the progress dialog; later loads show just the swipe
		// indicator.
		progressDialog.show();
		fetchData(false);
	}

	private void initToolbar() {
		ImageView leftImage = new ImageView(this);
		leftImage.setBackgroundResource(R.drawable.market_back);
		leftImage.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewUtils.dipToPx(this, 16),
				ViewUtils.dipToPx(this, 16)));
		ToolbarHelper.build(this, findViewById(R.id.title_bar))
				.setTitle(getString(R.string.withdraw_list))
				.setLeftCustomeView(leftImage, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	private void fetchData(final boolean isLoadMore) {
		asyncHttp.addRequest(new GetWithdrawListRequest(pageNum, new Response.Listener<WithdrawRecord>() {
			@Override
			public void onResponse(WithdrawRecord response) {
				// Called first so the dialog and the swipe indicator stop on every response,
				// including an empty one.
				loadFinish();

				if (null == response.data || response.data.isEmpty()) {
					// Taking the increment back makes the next load-more ask for the same page
					// again, e.g. an empty page 3 leaves pageNum at 2.
					if (isLoadMore) pageNum--;
					return;
				}

				// A refresh replaces the rows; a load-more keeps them and appends.
				if (!isLoadMore) {
					data.clear();
				}
				data.addAll((Collection) response.data);
				// The adapter is handed the same data list it was built with, which now holds all
				// loaded rows.
				adapter.setNewData(data);
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				// Same rollback as in the empty case, so a retry asks for the page that failed.
				if (isLoadMore) pageNum--;
				loadFinish();
			}
		}));
	}

	private void loadFinish() {
		progressDialog.dismiss();
		refreshLayout.swipeOver();
	}



}
