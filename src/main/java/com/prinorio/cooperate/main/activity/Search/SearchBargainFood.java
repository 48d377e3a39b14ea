/*
 * Searches promotion goods for one promotion activity and pages through results with a cursor. A
 * refresh sends a null sgiid, and each non-empty page stores its last item's sgiid for the next
 * load. Results and swipe state go to the AddBargainFoodFgt built by getFgt, whose listener turns
 * pull-to-refresh and load-more into search calls. handleRightButton sends the fragment adapter's
 * selected goods to BargainFoodEditAct with REQUEST_OK, and SearchAct handles the reply.
 */
package com.prinorio.cooperate.main.activity.Search;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood.BargainFoodEditAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment.AddBargainFoodFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentRequest;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentResult;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索特价商品
 */

public class SearchBargainFood extends ISearch {
	AddBargainFoodFgt contentFragment;
	/**
	 * Paging cursor: the sgiid of the last item received, or null after a refresh.
	 */
	public String sgiid;
	private String activityid;

	public SearchBargainFood(BaseActivity activity) {
		super(activity);
	}

	@Override
	public void doSearch(boolean isOnLoad) {
		fetchMarketManager(isOnLoad);
	}

	@Override
	public BaseFragment getFgt() {
		// Each call builds a new fragment and stores it in contentFragment; the request callbacks
		// use whichever instance is stored at that time.
		contentFragment = new AddBargainFoodFgt();
		contentFragment.setActivityId(activityid);
		contentFragment.setContentChangeListener(new ContentChangeListener() {
			@Override
			public void refresh() {
				search(false);
			}

			@Override
			public void onLoad() {
				search(true);
			}
		});
		return contentFragment;
	}

	private void fetchMarketManager(final boolean isOnLoad) {
		if (!isOnLoad)
			sgiid = null;
		activity.asyncHttp.addRequest(new SearchPromotionGoodsByContentRequest(activityid, sgiid, contentStr,
				new Response
						.Listener<SearchPromotionGoodsByContentResult>() {
					@Override
					public void onResponse(SearchPromotionGoodsByContentResult result) {
						contentFragment.mBinding.refreshLayout.swipeOver();
						// A null or empty page leaves the cursor unchanged; a page ending in an
						// item whose sgiid is S makes the next load send S.
						if (result.data != null) {
							int size = result.data.size();
							if (size > 0) {
								setLastId(result.data.get(size - 1).sgiid);
							}
						}
						// updateUI receives isOnLoad together with the data, which may be null.
						contentFragment.updateUI(isOnLoad, result.data);
					}
				}, new CodeErrorListener(activity) {
			@Override
			public void onErrorResponse(VolleyError error) {
				contentFragment.mBinding.refreshLayout.swipeOver();
				super.onErrorResponse(error);
			}
		}));
	}

	private void setLastId(String sgiid) {
		this.sgiid = sgiid;
	}

	public void setActivityid(String activityid) {
		this.activityid = activityid;
	}

	@Override
	public void handleRightButton() {
		super.handleRightButton();
		List<CheckStock> list = contentFragment.adapter.saveDate;
		// Nothing is opened until at least one item is selected in the fragment's adapter.
		if (list.isEmpty()) {
			AToast.Show("请先选择需要的商品");
			return;
		}
		Intent i = new Intent(activity, BargainFoodEditAct.class);
		// Type 3 is added only when an activity id is known.
		if (activityid != null)
			i.putExtra("Type", 3);
		i.putExtra(BargainFoodEditAct.Tag, (Serializable) list);
		i.putExtra("activityid", activityid);
		activity.startActivityForResult(i, BaseActivity.REQUEST_OK);
	}
}
