/*
 * Lets the user type a suggestion, submit it, and see when their latest suggestion was filed.
 * initView wires the views and the live character counter, initAction attaches the submit and text
 * listeners, and initData asks the server for earlier suggestions. A successful submit shows a
 * confirmation dialog whose OK button clears the input and calls fetchData again, so the
 * latest-suggestion block appears through the same path as on first load. Requests go through the
 * inherited asyncHttp queue, and the inherited progressDialog covers only the submit.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.entry.mine.Suggestion;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.mine.GetSuggestionRequest;
import com.prinorio.cooperate.request.mine.SubmitSuggestionRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.AlertServer;
import com.prinorio.library.request.Result;

public class SuggestionBoxActivity extends BaseActivity {

	private TextView mTvWordsCount;
	private EditText mEtContent;
	private Button mBtnSubmit;
	/**
	 * This field and the next three, with mDivider, form the previous-suggestion block;
	 * showSuggestion is the only code here that makes them visible.
	 */
	private ImageView mIvResult;
	private TextView mTvUsername;
	private TextView mTvTime;
	private TextView mTvResult;
	private View mDivider;

	@Override
	protected void initView() {
		initToolbar();

		mEtContent = (EditText) findViewById(R.id.et_suggestion_box_content);
		mDivider = findViewById(R.id.suggestion_divider);
		mIvResult = (ImageView) findViewById(R.id.iv_suggestion_result);
		mTvUsername = (TextView) findViewById(R.id.tv_suggestion_username);
		mTvTime = (TextView) findViewById(R.id.tv_suggestion_time);
		mTvResult = (TextView) findViewById(R.id.tv_suggestion_result);
		mTvWordsCount = (TextView) findViewById(R.id.tv_words_count);
		mBtnSubmit = (Button) findViewById(R.id.btn_submit);

		// Seeds the counter with 0 so it reads correctly before the first edit; after that the
		// text watcher keeps it in step.
		mTvWordsCount.setText(getString(R.string.suggestion_box_words_count, 0));
	}

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_suggestion_box;
	}

	@Override
	protected void initData() {
		fetchData();
	}

	@Override
	protected void initAction() {
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Validation runs first, so an empty box shows a message and sends no request.
				if (!verifyData()) return;
				requestSubmit();
			}
		});

		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The count is editable.length(), the number of chars, so typing "abc" shows 3;
				// clearing the box after a submit also fires this and resets it to 0.
				mTvWordsCount.setText(getString(R.string.suggestion_box_words_count, editable.length()));
			}
		});
	}

	private boolean verifyData() {
		// TextUtils.isEmpty rejects only null or zero-length text, so a suggestion made only of
		// spaces passes and is submitted.
		if (TextUtils.isEmpty(mEtContent.getText())) {
			AlertServer.show(R.string.suggestion_box_words_error_empty);
			return false;
		}
		return true;
	}

	private void initToolbar() {
		ImageView leftImage = new ImageView(this);
		leftImage.setBackgroundResource(R.drawable.market_back);
		leftImage.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewUtils.dipToPx(this, 16),
				ViewUtils.dipToPx(this, 16)));
		ToolbarHelper.build(this, findViewById(R.id.title_bar))
				.setTitle(R.string.suggestion_box_title)
				.setLeftCustomeView(leftImage, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * 上次有内容，显示上次的内容
	 */
	private void showSuggestion(String time) {
		// All five views are shown together so the block appears as one unit; a repeat call just
		// sets the same visibility and new text.
		mDivider.setVisibility(View.VISIBLE);
		mIvResult.setVisibility(View.VISIBLE);
		mTvUsername.setVisibility(View.VISIBLE);
		mTvTime.setVisibility(View.VISIBLE);
		mTvResult.setVisibility(View.VISIBLE);

		User user = UserCache.getInstance().getEntry();
		// Falls back to a fixed prefix plus the last four chars of the phone when the real name is
		// empty, e.g. phone 13800001234 gives the prefix followed by 1234; the user comes from
		// UserCache, not from the response.
		mTvUsername.setText(TextUtils.isEmpty(user.getRealName()) ? "店员" + user.getPhone().substring(user.getPhone().length() - 4) : user.getRealName());
		mTvTime.setText(time);
	}

	private void requestSubmit() {
		// The dialog stays up until one of the two listeners runs, and both of them dismiss it.
		progressDialog.show();
		asyncHttp.addRequest(new SubmitSuggestionRequest(mEtContent.getText().toString(), new Response.Listener<Result>() {
			@Override
			public void onResponse(Result response) {
				progressDialog.dismiss();
				AppDialog.createAppDialog(SuggestionBoxActivity.this)
						.addTitle(getString(R.string.suggestion_box_dialog_title))
						.addMessage(getString(R.string.suggestion_box_dialog_msg))
						.addPositiveBtn(getString(R.string.suggestion_box_dialog_btn_ok), new AppDialog.OnClickListener() {
							@Override
							public void onDialogClick(AppDialog dialog) {
								// Clearing the text also resets the counter through the watcher,
								// and the following fetchData reloads the latest suggestion so the
								// block shows the new one's time.
								mEtContent.setText("");
								fetchData();
							}
						}).show();
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				progressDialog.dismiss();
			}
		}));
	}

	private void fetchData() {
		asyncHttp.addRequest(new GetSuggestionRequest(null, new Response.Listener<Suggestion>() {
			@Override
			public void onResponse(Suggestion response) {
				// An absent or empty list leaves the block as it is; otherwise only the first
				// entry's create time is used.
				if (null == response.data || response.data.isEmpty()) return;
				showSuggestion(response.data.get(0).getCreateTime());
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
			}
		}));
	}



}
