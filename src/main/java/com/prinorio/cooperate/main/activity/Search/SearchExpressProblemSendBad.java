/*
 * Searches one filtered list of express problems by the typed text, page by page, and shows the
 * results in an ExpressProblemFgt. getFgt builds the fragment and routes its pull-to-refresh and
 * load-more gestures to the inherited search method with false or true. fetchData then sends a
 * paged request, and its callbacks fill the fragment's adapter. The page counter is the only
 * paging state, and both callbacks dereference fgt, so getFgt must have run before any fetch.
 */
package com.prinorio.cooperate.main.activity.Search;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.express.problem.ExpressProblemFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;

public class SearchExpressProblemSendBad extends ISearch {

    public SearchExpressProblemSendBad(BaseActivity activity) {
        super(activity);
    }

    private ExpressProblemFgt fgt;
    /**
     * Next page to request; it starts at 1 and is then taken from each server reply.
     */
    private int pageNo = 1;

    @Override
    public void doSearch(boolean isOnLoad) {
        fetchData(isOnLoad);
    }

    @Override
    public BaseFragment getFgt() {
        fgt = new ExpressProblemFgt();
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

    public void fetchData(final boolean isOnload) {

        // A refresh starts again from page 1, while a load-more keeps the page set by the previous
        // reply.
        if (!isOnload)
            pageNo = 1;

        Request expressesGetRequest = ProtocolUtil.createExpressesGetRequest("0", "1", "0", contentStr, String.valueOf(pageNo),
                new Response.Listener<ExpressesGetResult>() {
                    @Override
                    public void onResponse(final ExpressesGetResult response) {
                        fgt.mBinding.refreshLayout.swipeOver();
                        // The page comes from the reply, not from a local count: if the server
                        // reports page 2, the next load-more asks for page 3.
                        pageNo = response.pageNo + 1;
                        // Load-more appends the rows to the adapter, and refresh replaces the
                        // whole list.
                        if (isOnload) {
                            fgt.adapter.addList(response.data);
                        } else {
                            fgt.adapter.setList(response.data);
                        }
                    }
                },
                new CodeErrorListener(activity) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the refresh spinner on failure as well, before the shared error
                        // handling runs; pageNo is left unchanged, so a retry asks for the same
                        // page.
                        fgt.mBinding.refreshLayout.swipeOver();
                        super.onErrorResponse(error);
                    }
                });

        activity.asyncHttp.addRequest(expressesGetRequest);
    }


}
