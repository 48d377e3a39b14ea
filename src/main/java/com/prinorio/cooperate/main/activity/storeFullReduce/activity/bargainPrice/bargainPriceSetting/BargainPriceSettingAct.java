/*
 * Shows the goods of one special-price promotion and lets the merchant edit, remove or add goods,
 * or stop the whole promotion. onCreate reads the PromotionInfo extra, binds the layout and builds
 * the toolbar, and initView fills the header and wires the swipe layout. onStart loads the first
 * page of goods each time the screen becomes visible. sendRequest pages through the goods using
 * pageId, the agid of the last good received, and hands each page to BargainPriceSettingApt, which
 * calls sendRequest(false) itself after removing a good.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.bargainPriceSetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActBargainPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceApt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment.AddBargainFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoDetailsRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoDetails;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionActivityRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

/**
 * 特价活动设置
 */
public class BargainPriceSettingAct extends BaseActivity {
	/**
	 * Promotion passed in under Tag; its activityId keys every request, and its status indexes the
	 * colour and text arrays of BargainPriceApt.
	 */
	private PromotionInfo mData;
	/**
	 * Paging cursor: the agid of the last good loaded so far, or null to ask for the first page.
	 */
	private String pageId;
	/**
	 * Intent extra key under which the caller must put the PromotionInfo.
	 */
	public static final String Tag = BargainPriceSettingAct.class
			.getSimpleName();
	ActBargainPriceSettingBinding mBinding;
	BargainPriceSettingApt adapter;
	private String activityId;

	@Override
	protected void initView() {
		if (mData == null) {
			return;
		}
		// StringUtil.getNotNull keeps a missing start or end time out of the header text.
		mBinding.time.setText("特价有效期:"
				+ StringUtil.getNotNull(mData.startTime) + " ~ "
				+ StringUtil.getNotNull(mData.endTime));
		mBinding.name.setText(mData.activityName);
		// mData.status is used directly as an array index, so it must lie within both
		// BargainPriceApt.resIds and BargainPriceApt.statusStr.
		mBinding.status.setTextColor(getResources().getColor(
				BargainPriceApt.resIds[mData.status]));
		mBinding.status.setText(BargainPriceApt.statusStr[mData.status]);
		// The adapter must exist before sendRequest runs, because sendRequest clears or fills it.
		adapter = new BargainPriceSettingApt(this);
		mBinding.list.setAdapter(adapter);
		refresh();

	}

	/**
	 * Only configures the swipe layout: pulling down reloads from the first page, and pulling up
	 * appends the page after pageId.
	 */
	private void refresh() {
		mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
		mBinding.refreshLayout.setOffsetPosition(0);
		mBinding.refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						sendRequest(false);
					}
				});
		mBinding.refreshLayout
				.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
					@Override
					public void onLoad() {
						sendRequest(true);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mData = (PromotionInfo) getIntent().getSerializableExtra(Tag);
		// pageId is seeded from the goods that came with the extra, e.g. agids "g1","g2" give
		// "g2", but sendRequest(false) in onStart resets it to null anyway.
		if (mData != null && mData.storePromotionGoodsResponses != null
				&& mData.storePromotionGoodsResponses.size() > 0) {
			pageId = mData.storePromotionGoodsResponses.get(
					mData.storePromotionGoodsResponses.size() - 1).agid;
		}
		// Without a PromotionInfo extra the screen closes before any layout is bound; the base
		// onCreate must still run, and the hooks skip their work.
		if (mData == null) {
			finish();
			super.onCreate(savedInstanceState);
			return;
		}
		activityId = mData.activityId;
		// The layout is bound before super.onCreate, and initToolbar runs after it because the
		// toolbar is placed in mBinding.titleBar.
		useBinding = true;
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.act_bargain_price_setting);
		super.onCreate(savedInstanceState);
		initToolbar();
	}

	@Override
	protected void initAction() {
		super.initAction();
		if (mData == null) {
			return;
		}
		mBinding.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the add-goods screen in mode 3 for this promotion without asking for a
				// result; onStart reloads the list when this screen is visible again.
				Intent i = new Intent(mySelf, AddBargainFoodAct.class);
				i.putExtra(AddBargainFoodAct.Tag, 3);
				i.putExtra("activityid", activityId);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads from the first page every time the screen becomes visible, so changes made in
		// screens opened from here show up on return.
		sendRequest(false);
	}

	private void initToolbar() {
		ImageView leftBtn = new ImageView(this);
		leftBtn.setBackgroundResource(R.drawable.market_back);
		leftBtn.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
		ToolbarHelper.build(this, mBinding.titleBar).setTitle("特价活动设置")
				.setLeftCustomeView(leftBtn, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Back reports RESULT_OK to a caller that started this screen for a
						// result.
						setResult(RESULT_OK);
						finish();
					}
				})
				.setTextBtn(4, "停止活动", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Stopping the whole promotion needs confirmation; only the positive
						// button sends status "0".
						AppDialog
								.createAppDialog(mySelf)
								.addMessage("确定停止活动吗?")
								.addButton(DialogInterface.BUTTON_NEGATIVE,
										R.string.common_cancel, null)
								.addButton(DialogInterface.BUTTON_POSITIVE,
										R.string.common_sure,
										new AppDialog.OnClickListener() {
											@Override
											public void onDialogClick(
													AppDialog dialog) {
												sendChangeActivity("0");
											}
										}).show();
					}
				});
	}

	public void sendRequest(final boolean isOnload) {
		// isOnload false restarts paging: pageId becomes null and the list is emptied before the
		// reply arrives, while true asks for the page after pageId and appends it.
		if (!isOnload) {
			pageId = null;
			adapter.setList(null);
		}
		asyncHttp.addRequest(new GetPromotionInfoDetailsRequest("1",
				activityId, pageId,
				new Response.Listener<PromotionInfoDetails>() {
					@Override
					public void onResponse(PromotionInfoDetails response) {
						// The refresh or load indicator is ended in both the reply and the error
						// handler.
						mBinding.refreshLayout.swipeOver();
						PromotionInfo activityInfo = (PromotionInfo) response.data;
						List<CheckStock> list = activityInfo.storePromotionGoodsResponses;
						// 分页数据
						if (list != null && !list.isEmpty()) {
							// An empty or missing page leaves pageId unchanged, so a further
							// pull-up asks for the same page again.
							pageId = list.get(list.size() - 1).agid;
						}
						// The adapter needs the promotion id for its edit and remove requests.
						adapter.activityid = mData.activityId;
						updateUI(isOnload, list);
					}
				}, new CodeErrorListener(this) {
					@Override
					public void onErrorResponse(VolleyError error) {
						mBinding.refreshLayout.swipeOver();
						super.onErrorResponse(error);
					}
				}));
	}

	/**
	 * Appends on load-more and replaces on refresh, matching how sendRequest set pageId.
	 */
	private void updateUI(boolean isOnload, List<CheckStock> list) {
		if (isOnload) {
			adapter.addList(list);
		} else {
			adapter.setList(list);
		}
	}

	/**
	 * Sends a status change for the whole promotion with type "1"; the progress dialog is shown
	 * first and dismissed in both the reply and the error handler.
	 */
	private void sendChangeActivity(String status) {
		progressDialog.show();
		final UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request = new UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity();
		request.activityId = mData.activityId;
		request.status = status;
		request.type = "1";
		asyncHttp.addRequest(new UpdatePromotionActivityRequest(request,
				new Response.Listener<GeneratePromotionActivityResult>() {
					@Override
					public void onResponse(
							final GeneratePromotionActivityResult response) {
						progressDialog.dismiss();
						// 80030: goods overlap with other activities
						if (response.resultCode == 80030) {
							AppDialog
									.createAppDialog(mySelf)
									.addMessage(
											"有部分商品与其他活动中同商品发生时间重叠，影响发布！")
									.addButton(DialogInterface.BUTTON_NEGATIVE,
											R.string.common_cancel, null)
									.addButton(DialogInterface.BUTTON_POSITIVE,
											R.string.go_deal,
											new AppDialog.OnClickListener() {
												@Override
												public void onDialogClick(
														AppDialog dialog) {
													// OverLapAct receives the reply data with opr "3" to
													// resolve the overlap, and this screen closes behind
													// it.
													Intent i = new Intent(
															mySelf,
															OverLapAct.class);
													i.putExtra("opr", "3");
													i.putExtra("data",
															response.getData());
													startActivity(i);
													dialog.dismiss();
													finish();
												}
											}).show();
						} else {
							// Any other result code counts as success and closes the screen.
							AToast.Show("停止活动成功");
							finish();
						}

					}
				}, new CodeErrorListener(this) {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						super.onErrorResponse(error);
					}
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 200 is the one the adapter uses when opening BargainFoodEditAct, so a saved
		// edit reloads the first page.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			sendRequest(false);
		}
	}
}
