/*
 * Searches the store's goods list by the typed text with cursor paging and shows the rows in a
 * ContentFragment. getFgt builds the fragment and routes refresh and load-more to the inherited
 * search. doSearch passes the current contentStr into fetchMarketManager. The fetch sends the last
 * seen goods id as the cursor and passes the reply to the fragment. Both callbacks use
 * contentFragment, so getFgt must have run before any fetch.
 */
package com.prinorio.cooperate.main.activity.Search;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.marketmanager.fragment.ContentFragment;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.grid4.searchGoodsList.SearchGoodsListRequest;
import com.prinorio.cooperate.request.protocol.grid4.searchGoodsList.SearchGoodsListResult;

public class SearchMarketManager extends ISearch {
    ContentFragment contentFragment;
    /**
     * Cursor holding the sgiid of the last row shown; null means start from the beginning.
     */
    public String sgiid;

    public SearchMarketManager(BaseActivity activity) {
        super(activity);
    }


    @Override
    public void doSearch(boolean isOnLoad) {
        // The text is passed as an argument here, and the fetch reads only that parameter, not the
        // field.
        fetchMarketManager(isOnLoad, contentStr);
    }

    @Override
    public BaseFragment getFgt() {
        contentFragment = new ContentFragment();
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

    private void fetchMarketManager(final boolean isOnLoad, String content) {

        // A refresh resets the cursor so the list restarts; a load-more keeps it.
        if (!isOnLoad)
            sgiid = null;

        Request searchGoodsListRequest = new SearchGoodsListRequest(sgiid, content,
                new Response.Listener<SearchGoodsListResult>() {
                    @Override
                    public void onResponse(final SearchGoodsListResult response) {
                        contentFragment.mBinding.refreshLayout.swipeOver();
                        // The cursor moves only when rows arrive, so after a null or empty reply a
                        // load-more repeats the same cursor.
                        if (response.data != null) {
                            int size = response.data.size();
                            if (size > 0) {
                                setLastId(response.data.get(size - 1).sgiid);
                            }
                        }
                        // The fragment appends or replaces depending on isOnLoad, and receives
                        // data even when it is null.
                        contentFragment.updateUI(isOnLoad, response.data);
                    }
                },
                new CodeErrorListener(activity) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Ends the refresh spinner on failure and keeps the cursor, so the next
                        // load-more retries from the same point.
                        contentFragment.mBinding.refreshLayout.swipeOver();
                        super.onErrorResponse(error);
                    }
                });

        activity.asyncHttp.addRequest(searchGoodsListRequest);
    }

    private void setLastId(String lastId) {
        this.sgiid = lastId;
    }
}
