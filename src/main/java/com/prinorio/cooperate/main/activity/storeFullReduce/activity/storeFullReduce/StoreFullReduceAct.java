/*
 * Hosts the store full-reduction offers in one of two modes, list or add, read from the Tag extra
 * or from saved state. The mode picks the toolbar title and which of the two fragments fills the
 * container on every resume. In list mode the toolbar's text button opens a second instance of
 * this activity in add mode. The fragments call back into fetchData, delData and addData, which
 * send Volley requests through asyncHttp behind a progress dialog. On success they update the list
 * adapter or close the add screen.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivityGrid7StorefullreduceBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.fragment.AddStoreFullReduceFragment;
import com.prinorio.cooperate.main.activity.storeFullReduce.fragment.GetStoreFullReduceFragment;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.delStoreFullReduce.DelStoreFullReduceRequest;
import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce.GetStoreFullReduceRequest;
import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce.GetStoreFullReduceResult;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.github.carecluse.superutil.ToastUtils;

public class StoreFullReduceAct extends BaseActivity {

    /**
     * Key shared by the launching intent extra and the saved instance state.
     */
    public static String Tag = "StoreFullReduceAct";

    public static int SHOW_LIST = 0;
    public static int ADD_ITEM = 1;
    /**
     * Mode of this instance and index into both titleRes and fragments, so it must stay 0 or 1.
     */
    private int type;

    /**
     * Toolbar titles, kept in the same order as the mode constants.
     */
    private int titleRes[] = {R.string.full_reduce_title, R.string.grid_7_title_arg1};
    private Fragment[] fragments;

    ActivityGrid7StorefullreduceBinding mBinding;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grid7_storefullreduce);

        // Saved state takes precedence, so a recreated activity keeps its mode. A first launch
        // falls back to the intent extras, and a missing key defaults to 0, the list mode.
        Bundle mBundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        type = mBundle.getInt(Tag, 0);
        // initToolbar reads both type and mBinding, so it must come after both are set.
        initToolbar();

        // indexed by type: SHOW_LIST -> list, ADD_ITEM -> add form
        fragments = new Fragment[]{new GetStoreFullReduceFragment(), new AddStoreFullReduceFragment()};

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Replacing the container on each resume keeps it showing the fragment for the current
        // mode.
        changeFragment();
    }

    private void changeFragment() {
        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();

        mTransaction.replace(R.id.container, fragments[type]);

        // Unlike commit, this does not throw if the state has already been saved, but the change
        // may then be lost on restore.
        mTransaction.commitAllowingStateLoss();
    }

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        // Back icon fixed at 16dp square, converted to pixels for this display.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar).setTitle(titleRes[type]).setLeftCustomeView(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreFullReduceAct.this.finish();
            }
        });

        // Only list mode gets an add button. The add screen stacks on top of the list, so
        // finishing it returns here and the list fragment's onStart fetches again.
        if (type == SHOW_LIST)
            toolbarHelper.setTextBtn(4, "新增", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(mySelf, StoreFullReduceAct.class);
                    mIntent.putExtra(Tag, ADD_ITEM);

                    startActivity(mIntent);
                }
            });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key as the intent extra, so onCreate can read the mode from either
        // source.
        outState.putInt(Tag, type);

        super.onSaveInstanceState(outState);
    }

    /**
     * Only valid in list mode: fragments[type] is cast to the list fragment, so calling it in add
     * mode throws ClassCastException. The fragment's adapter must exist, which its init ensures
     * before onStart calls this.
     */
    public void fetchData() {
        progressDialog.show();
        asyncHttp.addRequest(new GetStoreFullReduceRequest(new Response.Listener<GetStoreFullReduceResult>() {
            @Override
            public void onResponse(GetStoreFullReduceResult response) {
                progressDialog.dismiss();
                // A response with no data still reaches the adapter, as a null list.
                if (response.data != null)
                    ((GetStoreFullReduceFragment) fragments[type]).mAdapter.setList(((GetStoreFullReduceResult) response.data).storeFullReduces);
                else
                    ((GetStoreFullReduceFragment) fragments[type]).mAdapter.setList(null);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed on the error path as well as on success, so a failed
                // request never leaves it showing.
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * Offers are identified by their full-amount threshold. The local row is removed only after
     * the server accepts the delete.
     */
    public void delData(final double fullAmount) {
        progressDialog.show();
        asyncHttp.addRequest(new DelStoreFullReduceRequest(fullAmount, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();

                ((GetStoreFullReduceFragment) fragments[type]).mAdapter.delData(fullAmount);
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
     * arg0 is the full threshold and arg1 the reduction, in the order the add fragment passes
     * them.
     */
    public void addData(double arg0, double arg1) {
        progressDialog.show();
        asyncHttp.addRequest(ProtocolUtil.createAddStoreFullReduceRequest(arg0, arg1, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();
                ToastUtils.showShortToast("新增优惠成功");
                // Closing the add-mode activity returns to the list instance below it, which
                // reloads in its onStart.
                mySelf.finish();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }
}
