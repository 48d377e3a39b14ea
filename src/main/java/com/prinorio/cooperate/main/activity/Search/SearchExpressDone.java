/*
 * Searches finished express records by contentStr with page-number paging and shows them in the
 * ExpressDoneFgt built by getFgt. Pull-to-refresh restarts at page 1 and replaces the list;
 * load-more requests the next page and appends to it.
 */
package com.prinorio.cooperate.main.activity.Search;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.express.done.ExpressDoneFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;

public class SearchExpressDone extends ISearch {

    private ExpressDoneFgt fgt;
    /**
     * Next page to request; after each response it follows the page number the server reports.
     */
    private int pageNo = 1;

    public SearchExpressDone(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void doSearch(boolean isOnLoad) {
        fetchData(isOnLoad);
    }

    @Override
    public BaseFragment getFgt() {
        fgt = new ExpressDoneFgt();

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
        // A refresh always starts again at page 1.
        if(!isOnload)
            pageNo = 1;
        activity.asyncHttp.addRequest(ProtocolUtil.createExpressesGetRequest("1", null, "0", contentStr, String.valueOf(pageNo),
                new Response.Listener<ExpressesGetResult>() {
                    @Override
                    public void onResponse(ExpressesGetResult response) {
                        fgt.mBinding.refreshLayout.swipeOver();
                        // The next page comes from the page the response reports, not the one
                        // requested: a reply with pageNo 2 makes the next load request "3".
                        pageNo = response.pageNo + 1;
                        if(isOnload){
                            fgt.adapter.addList(response.data);
                        }else {
                            fgt.adapter.setList(response.data);
                        }
                    }
                }, new CodeErrorListener(activity){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error only the swipe indicator stops; pageNo is unchanged, so the
                        // next load asks for the same page again.
                        fgt.mBinding.refreshLayout.swipeOver();
                        super.onErrorResponse(error);
                    }
                }));
    }
}
