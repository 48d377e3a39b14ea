/*
 * Lets a user look up goods by bar code or by name and pass the chosen items back to the calling
 * screen. When one of the two input fields gains focus, the other field's value is cleared and its
 * text greyed. When a field loses focus, its typed text is stored, so a search sends whichever
 * field was edited last. sendSearch posts the lookup and fills the CashierAdapter list. The
 * right_btn_3 title button stays disabled until the adapter reports a positive sum. Tapping the
 * "加入收款" button returns the adapter's selected items with RESULT_OK.
 */
package com.prinorio.cooperate.main.activity.Cashier;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActNocodeCashierBinding;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.getScanGoodsInfo.GetScanGoodsInfoResult;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;

public class NoCodeCashierAct extends BaseActivity {

	ActNocodeCashierBinding mBinding;
	CashierAdapter adapter;
	/**
	 * Query values sent by sendSearch; both start null, and at most one is non-null at a time,
	 * since gaining focus on either field clears the other's value.
	 */
	private String barCode;
	private String goodsName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		useBinding = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// The layout must be bound first because initToolbar reads mBinding.titleBar.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_nocode_cashier);
		super.init();
		initToolbar();
	}

	private void initToolbar() {
		ImageView leftView = new ImageView(this);
		leftView.setBackgroundResource(R.drawable.market_back);
		leftView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
		ToolbarHelper.build(this, mBinding.titleBar)
				.setTitle(R.string.grid_5_title_arg0)
				.setLeftCustomeView(leftView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				})
			    .setTextBtn(4, "加入收款", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The list is sent as a parcelable array list, so its elements must be
						// Parcelable; the caller reads it back under the key "list".
						intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) adapter.getNeedFoods());
						setResult(RESULT_OK, intent);
						finish();
					}
				});
		// The button starts disabled and greyed with the divide colour; only the sum listener
		// enables it, and each new search result disables it again.
		mBinding.titleBar.findViewById(R.id.right_btn_3).setEnabled(false);
		((TextView)mBinding.titleBar.findViewById(R.id.right_btn_3)).setTextColor(getResources().getColor(R.color.divide));
	}

	@Override
	protected void initView() {
		adapter = new CashierAdapter(this);
		adapter.setOnSumListener(new CashierAdapter.OnSumListener() {
			@Override
			public void getSum(String aa) {
				// The adapter reports its sum as a string; any value above zero, such as "12.5",
				// enables the button, while "0" leaves it as it is.
				if (Double.parseDouble(aa) > 0) {
					mBinding.titleBar.findViewById(R.id.right_btn_3).setEnabled(true);
					((TextView)mBinding.titleBar.findViewById(R.id.right_btn_3)).setTextColor(getResources().getColor(R.color.c_343434));
				}
			}
		});
		mBinding.listview.setAdapter(adapter);
	}

	@Override
	protected void initAction() {
		mBinding.foodTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mBinding.foodTitle.setTextColor(getResources().getColor(R.color.c_343434));
					mBinding.foodCode.setTextColor(getResources().getColor(R.color.divide));
					// Moving to the name field drops any stored bar code, so the next search goes
					// by name only.
					barCode = null;
				} else {
					// Stored on focus loss; dispatchTouchEvent clears focus on a touch-down, so
					// this runs before the search button's click is handled.
					goodsName = mBinding.foodTitle.getText().toString();
				}
			}
		});
		mBinding.foodCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mBinding.foodCode.setTextColor(getResources().getColor(R.color.c_343434));
					mBinding.foodTitle.setTextColor(getResources().getColor(R.color.divide));
					// Moving to the code field drops any stored name, so the next search goes by
					// bar code only.
					goodsName = null;
				} else {
					barCode = mBinding.foodCode.getText().toString();
				}
			}
		});

		mBinding.search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSearch();
			}
		});
	}

	private void sendSearch() {
		// The dialog is dismissed in both the success and the error callback.
		progressDialog.show();
		asyncHttp.addRequest(ProtocolUtil.createGetScanGoodsInfoRequest(barCode, goodsName, new Response.Listener<GetScanGoodsInfoResult>() {
			@Override
			public void onResponse(GetScanGoodsInfoResult response) {
				progressDialog.dismiss();
				// A new result resets the selection, so the button returns to disabled until the
				// adapter reports a positive sum again.
				mBinding.titleBar.findViewById(R.id.right_btn_3).setEnabled(false);
				((TextView)mBinding.titleBar.findViewById(R.id.right_btn_3)).setTextColor(getResources().getColor(R.color.divide));
				// The list is replaced even when goodsInfoResponses is null; in that case the
				// toast tells the user no goods were found.
				adapter.setList(response.goodsInfoResponses);
				if (response.goodsInfoResponses == null) {
					Toast.makeText(mySelf, "未找到该商品", Toast.LENGTH_SHORT).show();
				}
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				progressDialog.dismiss();
			}
		}));
	}

	/**
	 * 点击屏幕，隐藏键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only touch-down is examined, and every event is still passed to super so views receive
		// it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isShouldHideInput(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			// Focus is cleared from the focused EditText on every touch-down, even one inside it,
			// which fires the focus listeners that store barCode or goodsName.
			v.clearFocus();
			int[] location = {0, 0};
			v.getLocationInWindow(location);
			// Bounds come from the view's position in the window and are compared strictly: with
			// left 100 and width 200, right is 300, so a touch at x 300 counts as outside and
			// hides the keyboard.
			int left = location[0], top = location[1], bottom = top + v.getHeight(),
					right = left + v.getWidth();
			if (ev.getX() > left && ev.getX() < right
					&& ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		// A null focus, or a focused view that is not an EditText, never hides the keyboard.
		return false;
	}

	private void hideSoftInput(IBinder iBinder) {
		// A view that is not attached to a window has a null token, and then nothing is hidden.
		if (iBinder != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
