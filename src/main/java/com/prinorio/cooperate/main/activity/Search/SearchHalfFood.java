/*
 * Searches the goods for a half-price promotion by the typed text with cursor paging. The checked
 * goods are then either added directly to an existing activity or handed to the half-price
 * creation screen. The constructor takes a mode type and a preselected list; getFgt passes that
 * list and the activity id to an AddHalfFoodFgt and routes refresh and load-more to the inherited
 * search. fetchMarketManager supplies the fragment with rows. handleRightButton checks the
 * adapter's selection, then for type 6 calls requestAddGoods, which posts the goods and then
 * either offers the overlap screen or finishes with a refresh result.
 */
package com.prinorio.cooperate.main.activity.Search;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.add.HalfPriceAddActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods.AddHalfFoodFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.AddPromotionGoodsRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentRequest;
import com.prinorio.cooperate.request.promotion.search.SearchPromotionGoodsByContentResult;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;

import java.io.Serializable;
import java.util.List;

public class SearchHalfFood extends ISearch {
    AddHalfFoodFgt contentFragment;
    /**
     * Paging cursor: the sgiid of the last row received, or null to begin from the first rows.
     */
    public String sgiid;
    private String activityid;
    /**
     * Mode supplied by the caller; only the value 6 is tested, and it selects the direct-add path.
     */
    private int type;
    /**
     * List given at construction; it is handed to the fragment and is also the list that
     * requestAddGoods posts.
     */
    List<CheckStock> saveDate;


    public SearchHalfFood(BaseActivity activity, int type, List<CheckStock> saveDate) {
        super(activity);
        this.type = type;
        this.saveDate = saveDate;
    }

    @Override
    public void doSearch(boolean isOnLoad) {
        fetchMarketManager(isOnLoad);
    }

    @Override
    public BaseFragment getFgt() {
        contentFragment = new AddHalfFoodFgt();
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
        // The preselected goods reach the fragment before it is returned, so they are present from
        // its first display.
        contentFragment.setSaveDate(saveDate);
        return contentFragment;
    }

    private void fetchMarketManager(final boolean isOnLoad) {

        // A refresh clears the cursor; a load-more keeps the last id.
        if (!isOnLoad)
            sgiid = null;

        Request request=new SearchPromotionGoodsByContentRequest(activityid, sgiid, contentStr,
                new Response.Listener<SearchPromotionGoodsByContentResult>() {
                    @Override
                    public void onResponse(SearchPromotionGoodsByContentResult response) {
                        contentFragment.mBinding.refreshLayout.swipeOver();
                        // The cursor is updated only for a non-empty reply, so after an empty page
                        // a load-more sends the same cursor again.
                        if (response.data != null) {
                            int size = response.data.size();
                            if (size > 0) {
                                setLastId(response.data.get(size - 1).sgiid);
                            }
                        }
                        contentFragment.updateUI(isOnLoad, response.data);
                    }
                }, new CodeErrorListener(activity) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner on failure without moving the cursor.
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
        // This local shadows the field: the emptiness check and the intent below use the adapter's
        // list, while requestAddGoods reads the field set by the constructor.
        List<CheckStock> saveDate = contentFragment.adapter.saveDate;

        if (saveDate.isEmpty()) {
            AToast.Show("请先选择需要的商品");
            return;
        }

        // Type 6 posts the goods right away; any other type opens the creation screen with the
        // selection.
        if (type == 6) {
            requestAddGoods(); //直接添加商品
        } else {
            Intent intent = new Intent(activity, HalfPriceAddActivityAct.class);
            intent.putExtra(HalfPriceAddActivityAct.Tag,(Serializable)saveDate);
            // With CLEAR_TOP, any activities above an existing HalfPriceAddActivityAct in the task
            // are closed and the intent goes to it, and finishing here also removes the search
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * 直接添加商品
     */
    private void requestAddGoods() {
        // The body combines the stored activity id, the constructor's list and the fixed type "3".
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods data = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        data.type = "3";
        data.activityId = activityid;
        data.storePromotionGoodsRequests = saveDate;

        // The progress dialog is shown before sending and dismissed first in both callbacks, so it
        // closes on success and on failure.
        activity.progressDialog.show();
        Request addPromotionGoodsRequest = ProtocolUtil.createAddPromotionGoodsRequest(data,
                new Response.Listener<GeneratePromotionActivityResult>() {
                    @Override
                    public void onResponse(final GeneratePromotionActivityResult response) {
                        activity.progressDialog.dismiss();

                        // A resultCode of 80030 opens the overlap dialog. Every other code,
                        // including non-success ones, falls through to setResult(BaseActivity.RESULT_REFRESH).
                        if (response.resultCode == 80030) {
                            // Cancel only closes the dialog and leaves this screen open; the other
                            // button opens OverLapAct with the overlapping goods from the reply
                            // and then finishes this screen.
                            AppDialog.createAppDialog(activity).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                                    .addButton(-2, R.string.common_cancel, null)
                                    .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog dialog) {
                                            Intent intent = new Intent(activity, OverLapAct.class);
                                            intent.putExtra("opr", "2");
                                            intent.putExtra("data", (Serializable) response.getData());
                                            activity.startActivity(intent);
                                            dialog.dismiss();
                                            activity.finish();
                                        }
                                    }).show();

                        } else {
                            // Reports RESULT_REFRESH to the activity that started this one, then
                            // closes.
                            activity.setResult(BaseActivity.RESULT_REFRESH);
                            activity.finish();
                        }

                    }
                },
                new CodeErrorListener(activity) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismisses the dialog on failure so it does not stay on screen, then
                        // hands the error to the shared handler.
                        SearchHalfFood.this.activity.progressDialog.dismiss();
                        super.onErrorResponse(error);
                    }
                });

        activity.asyncHttp.addRequest(addPromotionGoodsRequest);
    }
}
