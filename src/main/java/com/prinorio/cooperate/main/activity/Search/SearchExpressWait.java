/*
 * Searches the waiting express list by the typed text, page by page, and shows it in an
 * ExpressWaitFgt. getFgt makes the fragment and connects its refresh and load-more gestures to the
 * inherited search. fetchData sends a paged request and writes the reply into the fragment's
 * adapter. Each reply also gives the adapter the server's system time. The callbacks use fgt, so
 * getFgt must run before fetching.
 */
package com.prinorio.cooperate.main.activity.Search;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.express.wait.ExpressWaitFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;

public class SearchExpressWait extends ISearch {

    private ExpressWaitFgt fgt;
    /**
     * Next page number; 1 for a fresh search, afterwards one past the page the server last
     * returned.
     */
    private int pageNo = 1;

    public SearchExpressWait(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void doSearch(boolean isOnLoad) {
        fetchData(isOnLoad);
    }

    @Override
    public BaseFragment getFgt() {
        fgt = new ExpressWaitFgt();
        fgt.setContentChangeListener(new ContentChangeListener() {
            @Override
            public void refresh() {
                search(false);
            }

            @Override
            public void onLoad() {
                search(true);
            }
        });
        return fgt;
    }

    public void fetchData(final boolean isOnLoad) {

        // A refresh begins at page 1; a load-more reuses the page stored from the last reply.
        if (!isOnLoad)
            pageNo = 1;
        Request expressesGetRequest = ProtocolUtil.createExpressesGetRequest("0", "0", "0", contentStr, String.valueOf(pageNo),
                new Response.Listener<ExpressesGetResult>() {
                    @Override
                    public void onResponse(final ExpressesGetResult response) {
                        fgt.mBinding.refreshLayout.swipeOver();
                        // Example: a reply for page 1 sets pageNo to 2 for the next load-more.
                        pageNo = response.pageNo + 1;
                        // Gives the adapter the server time from this same reply before its rows
                        // are added or replaced.
                        fgt.adapter.setSystemTime(response.systemTime);
                        if (isOnLoad) {
                            fgt.adapter.addList(response.data);
                        } else {
                            fgt.adapter.setList(response.data);
                        }
                    }
                },
                new CodeErrorListener(activity) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the spinner on failure and leaves pageNo as it was, so the next
                        // attempt asks for the same page.
                        fgt.mBinding.refreshLayout.swipeOver();
                        super.onErrorResponse(error);
                    }
                });

        activity.asyncHttp.addRequest(expressesGetRequest);
    }


}
