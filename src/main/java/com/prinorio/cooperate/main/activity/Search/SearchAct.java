/*
 * Hosts one search strategy, chosen by the type int passed under Tag, and places its fragment in
 * the container and a search field in the title bar. A search starts from the keyboard's search
 * action or from a right button labelled "搜索". It trims the field, hands it to the strategy and
 * runs its search; a right button with any other label calls the strategy's handleRightButton
 * instead. The launching intent's "id", "data" and "sales" extras are kept in static fields, which
 * the static SearchFactory reads when building a strategy. Results from activities started with
 * REQUEST_OK are passed back up to this activity's caller.
 */
package com.prinorio.cooperate.main.activity.Search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivitySearchBinding;
import com.prinorio.cooperate.databinding.SearchTitleItemBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自行判断传入标记，调用响应的搜索接口，处理对应的页面响应
 */

public class SearchAct extends BaseActivity {
	/**
	 * Key for the type, both in the launching extras and in saved state.
	 */
	public static final String Tag = "SearchAct";
	public static final String Bean = "bean";
	public static final String GOODS_TYPE = "goods_type";
	public static final int Type_MarketManager = 0;
	public static final int Type_Bargain_Food = 4;
	public static final int Type_Half_Price = 5;
	public static final int Type_Half_Price_Done = 6;
	public static final int Type_Sale_Give = 7;
	public static final int Type_Express_Wait = 8;
	public static final int Type_Express_Done = 9;
	public static final int Type_Express_Problem_Send_Bad = 10;
	public static final int Type_Express_Problem_Three_Day = 11;
	public static final int TYPE_Full_Cut = 12;
	public static final int TYPE_Full_Discount = 13;
	public static final int TYPE_Full_Cut_Discount = 14;

	ActivitySearchBinding mBinding;
	ToolbarHelper toolbarHelper;
	SearchTitleItemBinding searchBinding;
	/**
	 * Built in initView; the toolbar and editor listeners call into it.
	 */
	ISearch mSearch;


	/**
	 * Only the listed types produce an instance. Types 1 to 3 and anything above 14 get null.
	 */
	private static class SearchFactory {
		public static ISearch getSearch(int type, BaseActivity activity) {
			switch (type) {
				case Type_MarketManager:
					return new SearchMarketManager(activity);
				case TYPE_Full_Cut:
					SearchFullCut fgt = new SearchFullCut(activity);
					// id is the static field filled from the intent in onCreate, so it must be set
					// before initView builds the strategy.
					fgt.setActivityid(id);
					return fgt;
				case TYPE_Full_Discount:
					SearchFullDiscount fulfgt = new SearchFullDiscount(activity);
					fulfgt.setActivityid(id);
					return fulfgt;
				case TYPE_Full_Cut_Discount:
					SearchFullCutDiscount cutfgt = new SearchFullCutDiscount(activity);
					cutfgt.setActivityid(id);
					return cutfgt;
				case Type_Bargain_Food:
					SearchBargainFood fgt1 = new SearchBargainFood(activity);
					fgt1.setActivityid(id);
					return fgt1;
				case Type_Half_Price:
				case Type_Half_Price_Done:
					// The two half-price types share one class; the type is passed in along with
					// the list from the "data" extra.
					SearchHalfFood fgt2 = new SearchHalfFood(activity, type, saveDate);
					fgt2.setActivityid(id);
					return fgt2;
				case Type_Sale_Give:
					SearchSaleGive fgt4 = new SearchSaleGive(activity, saveDate, sales);
					fgt4.setActivityid(id);
					return fgt4;
				case Type_Express_Wait:
					return new SearchExpressWait(activity);
				case Type_Express_Done:
					return new SearchExpressDone(activity);
				case Type_Express_Problem_Send_Bad:
					return new SearchExpressProblemSendBad(activity);
				case Type_Express_Problem_Three_Day:
					return new SearchExpressProblemThreeDay(activity);
				default:
					break;
			}
			return null;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		useBinding = true;
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		Bundle param = getIntent().getExtras();
		// After recreation the saved state replaces the extras, but only type is read from it; the
		// other values below still come from the intent.
		if (savedInstanceState != null) {
			param = savedInstanceState;
		}
		// With neither extras nor saved state there is no type to use, so the activity closes.
		if (param == null) {
			finish();
			return;
		}
		sales = (ArrayList<List<CheckStock>>) getIntent().getSerializableExtra("sales");
		saveDate = (List<CheckStock>) getIntent().getSerializableExtra("data");
		id = getIntent().getStringExtra("id");
		// A missing "data" extra becomes an empty list, so the strategies always receive a
		// non-null list.
		if (saveDate == null) {
			saveDate = new ArrayList<>();
		}
		type = param.getInt(Tag);
		// initToolbar indexes rightLabels by type, so type has to be read first.
		initToolbar();
		super.onCreate(savedInstanceState);
	}

	private void initToolbar() {
		ImageView leftView = new ImageView(this);
		leftView.setBackgroundResource(R.drawable.market_back);
		leftView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
		toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar)
				.setTextBtn(4, rightLabels[type], new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The label decides the action: types 0 to 3 and 8 to 11 map to "搜索" and
						// run a search, while the rest hand the tap to the strategy.
						if (!rightLabels[type].equals("搜索")) {
							mSearch.handleRightButton();
						} else {
							search();
						}
					}
				})
				.setLeftCustomeView(leftView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Going back reports RESULT_REFRESH to the caller.
						setResult(RESULT_REFRESH);
						finish();
					}
				});
		searchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.search_title_item, toolbarHelper.getCenterRegion(), false);
		View v = searchBinding.getRoot();
		toolbarHelper.setCenterCustomView(v);
		searchBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action triggers a search, yet true is returned for every action,
				// so each editor action counts as handled here.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) SearchAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(searchBinding.searchEdit, InputMethodManager.SHOW_FORCED);
//隐藏软键盘
					imm.hideSoftInputFromWindow(searchBinding.searchEdit.getWindowToken(), 0);
					search();
				}
				return true;
			}
		});
	}

	private void search() {
		// Trimming turns whitespace-only input into an empty string, which ISearch.search rejects.
		mSearch.setContentStr(searchBinding.searchEdit.getText().toString().trim());
		mSearch.search(false);
	}

	@Override
	protected void initView() {
		mSearch = SearchFactory.getSearch(type, this);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// getFgt creates the fragment at this point; the strategies keep their own reference to it
		// and use it in request callbacks.
		transaction.replace(R.id.container, mSearch.getFgt());
		transaction.commit();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only type is saved; onCreate reads it back from the saved bundle.
		outState.putInt(Tag, type);
		super.onSaveInstanceState(outState);
	}


	public int type;
	/**
	 * Indexed by type: 15 entries for types 0 to 14.
	 */
	private String[] rightLabels = new String[]{"搜索", "搜索", "搜索", "搜索", "设置特价", "选择商品", "完成选择", "完成选择", "搜索", "搜索", "搜索", "搜索"
			, "完成选品", "完成选品", "完成选品"};

	public static String id;
	public static List<CheckStock> saveDate;
	public static ArrayList<List<CheckStock>> sales;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// REQUEST_OK is the request code SearchBargainFood.handleRightButton uses; a RESULT_OK
		// reply forwards the AddBargainActivityAct.Tag extra and closes this screen.
		if (resultCode == RESULT_OK && requestCode == REQUEST_OK) {
			Intent oldIntent = new Intent();
			if (data != null) {
				oldIntent.putExtra(AddBargainActivityAct.Tag, data.getSerializableExtra(AddBargainActivityAct.Tag));
			}
			setResult(RESULT_OK, oldIntent);
			finish();
		} else if (resultCode == RESULT_FINISH && requestCode == REQUEST_OK) {
			Intent i = new Intent();
			if (data != null) {
				i.putExtra("data", data.getSerializableExtra("data"));
			}
			setResult(RESULT_FINISH, i);
			finish();
		} else if (resultCode == RESULT_REFRESH) {
			setResult(RESULT_REFRESH);
			finish();
		}
	}
}
