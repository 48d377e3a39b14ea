/*
 * Shows a day or month sales report, chosen by the page type in the launching intent, together
 * with a date string from the same intent. The date goes into the riqi array, which the hosted
 * SaleReportFgt reads through a shared reference. The screen content is a MenuFgt that wraps that
 * fragment. Each time the activity starts, it fetches the goods category menu. It adds an "all
 * goods" entry at the front, fills the left list, and then tells the right fragment to load from
 * page one.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.saleReport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActGrid3DaysaleBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.stock.StockMenuRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleReportAct extends BaseActivity {
    ActGrid3DaysaleBinding mBinding;
    public int[] titleRes = {R.string.grid_3_title_arg3, R.string.grid_3_title_arg4};
    /**
     * Holds the date for each page type: slot 0 for the day report and slot 1 for the month
     * report. Only the slot for the current type is filled and the other stays null. The same
     * array object is handed to the fragment, so it sees these values.
     */
    public String[] riqi = {null,null};
    MenuFgt menuFgt;
    private int type = -1;
    public static final String Tag = "DaySaleAct";
    public static final String PAGE_TYPE = "page_type";
    public static final int DAY_SALEREPORT = 0;
    public static final int MONTH_SALEREPORT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the binding are set before super.onCreate, so the base class runs with the
        // content view already in place.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_grid3_daysale);
        super.onCreate(savedInstanceState);
        String riqi = getIntent().getStringExtra(Tag);
        type = getIntent().getIntExtra(PAGE_TYPE, -1);
        // Without a date or a page type there is nothing to query, so the activity closes at once.
        if (riqi == null || type == -1) {
            finish();
            return;
        }
        // Example: a month page (type 1) with date D gives riqi = {null, D}.
        this.riqi[this.type] = riqi;
        initToolbar();
    }

    private void initToolbar() {
        ImageView iv = new ImageView(mySelf);
        iv.setBackgroundResource(R.drawable.market_back);
        iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(mySelf, 16), ViewUtils.dipToPx(mySelf, 16)));
        ToolbarHelper.build(this, mBinding.titleBar).setTitle(titleRes[type]).setLeftCustomeView(iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelf.finish();
            }
        }).setTextBtn(4, riqi[type],null);
    }

    @Override
    protected void initView() {
        SaleReportFgt saleReportFgt1 = new SaleReportFgt();
        saleReportFgt1.riqi = riqi;
        menuFgt = MenuFgt.newInstance(saleReportFgt1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, menuFgt);
        transaction.commit();
    }

    @Override
    protected void onStart() {
        // The request is sent on every start, so returning to the screen refetches the menu and,
        // through it, the list.
        sendMenu();
        super.onStart();
    }

    private void sendMenu() {
        progressDialog.show();
        // The type is shifted by one before sending, so a day page sends "1" and a month page
        // sends "2".
        asyncHttp.addRequest(new StockMenuRequest(riqi[type], String.valueOf(type+1), "2", new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu goodsMenu) {
                progressDialog.dismiss();
                // This entry has only a name and is placed before the server's categories, so it
                // is always the first row of the left list.
                GoodsMenu menu = new GoodsMenu();
                menu.setSgmfName("全部商品");
                List<GoodsMenu> menus = new ArrayList<>();
                menus.add(menu);
                List<GoodsMenu> data = goodsMenu.data;
                if (data != null) {
                    menus.addAll(data);
                }
                menuFgt.leftFragment.updateUI(menus);
                // The list is loaded only once the menu is in place, because the fragment reads
                // the focused category from the left list. Passing false resets it to page one.
                menuFgt.rightFragment.sendRequest(false);
            }
        }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                progressDialog.dismiss();
            }
        }));
    }
}
