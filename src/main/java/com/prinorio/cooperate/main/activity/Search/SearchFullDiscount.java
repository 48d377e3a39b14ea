/*
 * Searches the goods of a full-discount promotion by the typed text with cursor paging, and
 * forwards the checked goods to the full-discount editor. getFgt creates a StoreFullDiscountFgt
 * with the activity id and connects refresh and load-more to the inherited search.
 * fetchMarketManager sends the query with the last seen goods id as the cursor, and the fragment
 * shows the rows. handleRightButton takes the selection from the fragment's adapter and starts
 * EditFullDiscountAct for a result. setActivityid has to come before getFgt, and getFgt before any
 * fetch or button press.
 */
package com.prinorio.cooperate.main.activity.Search;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit.EditFullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store.StoreFullDiscountFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentRequest;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentResult;

import java.io.Serializable;
import java.util.List;

public class SearchFullDiscount extends ISearch {
    StoreFullDiscountFgt contentFragment;
    /**
     * Cursor for the next page: the last received row's sgiid, or null for a fresh search.
     */
    public String sgiid;
    /**
     * Promotion id; null or set, it also picks the location extra for the editor.
     */
    private String activityid;

    public SearchFullDiscount(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void doSearch(boolean isOnLoad) {
        fetchMarketManager(isOnLoad);
    }

    @Override
    public BaseFragment getFgt() {
        contentFragment = new StoreFullDiscountFgt();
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

        // Refreshing clears the cursor so the results start over.
        if (!isOnLoad)
            sgiid = null;

        Request request=new SearchPromotionGoodsByContentRequest(activityid, sgiid, contentStr,
                new Response.Listener<SearchPromotionGoodsByContentResult>() {
                    @Override
                    public void onResponse(SearchPromotionGoodsByContentResult response) {
                        contentFragment.mBinding.refreshLayout.swipeOver();
                        // The cursor advances only when the reply has rows; if it is null or
                        // empty, the next load-more repeats the same cursor.
                        if (response.data != null) {
                            int size = response.data.size();
                            if (size > 0) {
                                setLastId(response.data.get(size - 1).sgiid);
                            }
                        }
                        // The fragment appends on load-more and replaces on refresh, based on
                        // isOnLoad.
                        contentFragment.updateUI(isOnLoad, response.data);
                    }
                }, new CodeErrorListener(activity) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner when the request fails, and leaves the cursor as it was.
                contentFragment.mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        });
        activity.asyncHttp.addRequest(request);
    }

    private void setLastId(String lastId) {
        this.sgiid = lastId;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    @Override
    public void handleRightButton() {
        super.handleRightButton();
        // Reads the checked goods from the fragment's adapter, which exists only after getFgt.
        List<CheckStock> saveDate = contentFragment.adapter.saveDate;

        // With nothing chosen, a prompt tells the user to select goods first and no screen is
        // opened.
        if (saveDate.isEmpty()) {
            AToast.Show("请先选择需要的商品");
            return;
        }
        Intent intent = new Intent(activity, EditFullDiscountAct.class);
        // location is 1 with an activity id and 0 without; the id extra passes that same possibly
        // null value.
        if (activityid != null) {
            intent.putExtra("location", 1);
        } else {
            intent.putExtra("location", 0);
        }
        intent.putExtra("id", activityid);
        intent.putExtra("data", (Serializable) saveDate);
        intent.putExtra("type", 0);
        // Uses REQUEST_OK as the request code so the editor's result comes back to the host
        // activity.
        activity.startActivityForResult(intent, BaseActivity.REQUEST_OK);
    }
}
