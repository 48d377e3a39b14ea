/*
 * Lets the user search promotion goods page by page, shows them in an AddSaleGiveFgt, and returns
 * the single chosen item to the calling activity. getFgt builds the fragment and routes its
 * refresh and load-more callbacks to the inherited search, which reaches fetchMarketManager
 * through doSearch. Each request sends activityid, the sgiid cursor and contentStr. A refresh
 * clears the cursor, and every non-empty response moves it to the last item, so load-more
 * continues from there. getFgt must run before any search or handleRightButton because both use
 * contentFragment, and setActivityid must come before getFgt for the id to reach the fragment.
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
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddSaleGiveFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentRequest;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchSaleGive extends ISearch{

    /**
     * Created by getFgt; the response listeners and handleRightButton dereference it.
     */
    AddSaleGiveFgt contentFragment;
    ArrayList<List<CheckStock>> sales;
    /**
     * Goods already in the activity; handed to the fragment only when an activity id is set.
     */
    List<CheckStock> saveDate;
    private String activityid;
    /**
     * Paging cursor holding the sgiid of the last item on the latest page; null asks for the first
     * page.
     */
    public String sgiid;

    public SearchSaleGive(BaseActivity activity, List<CheckStock> saveDate, ArrayList<List<CheckStock>> sales) {
        super(activity);
        this.saveDate = saveDate;
        this.sales = sales;
    }

    @Override
    public void doSearch(boolean isLoad) {
        fetchMarketManager(isLoad);
    }

    @Override
    public BaseFragment getFgt() {
        // A new fragment on each call; responses always go to the one created last.
        contentFragment = new AddSaleGiveFgt();
        contentFragment.setActivityId(activityid);
        // As in AddSaleGiveAct, goods already in the activity are marked when joining one.
        if (activityid != null)
            contentFragment.setExistList(saveDate);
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
        // A refresh clears the cursor so the first page comes back, while a load-more keeps it.
        if (!isOnLoad) {
            sgiid = null;
        }
        activity.asyncHttp.addRequest(new SearchPromotionGoodsByContentRequest(activityid,sgiid,contentStr,
           new Response.Listener<SearchPromotionGoodsByContentResult>() {
               @Override
               public void onResponse(SearchPromotionGoodsByContentResult results) {
                   // Stop the pull-to-refresh spinner before looking at the data, so it ends even
                   // for an empty page.
                   contentFragment.mBinding.refreshLayout.swipeOver();

                   // For example, a page of 10 items whose last sgiid is "k" makes the next load
                   // send "k". A null or empty page leaves the cursor unchanged, so another load
                   // repeats the same request.
                   if(results.data!=null){
                       int size = results.data.size();
                       if (size > 0) {
                           SearchSaleGive.this.setLastId(results.data.get(size - 1).sgiid);
                       }
                   }
                   // Passes the load flag and the data, which may be null, to the fragment.
                   contentFragment.updateUI(isOnLoad,results.data);
               }
           }, new CodeErrorListener(activity){
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner also stops on failure, before the base listener handles the error.
                contentFragment.mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        })
        );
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
        // Only the adapter's single selected item is returned.
        CheckStock  check = contentFragment.adapter.selectData;
        if(check ==null){
            AToast.Show("请先选择需要的商品");
            return;
        }
        Intent intent = new Intent();
        // location is 1 when adding to an existing activity and 0 otherwise; the id extra may be
        // null.
        if(activityid!=null){
            intent.putExtra("location",1);
        }else{
            intent.putExtra("location",0);
        }
        intent.putExtra("id",activityid);
        List<CheckStock> checklist = new ArrayList<>();
        checklist.add(check);
        // Wrapped in a one-element ArrayList so it can travel as a Serializable extra.
        intent.putExtra("data", (Serializable) checklist);
        activity.setResult(BaseActivity.RESULT_FINISH,intent);
        activity.finish();
    }
}
