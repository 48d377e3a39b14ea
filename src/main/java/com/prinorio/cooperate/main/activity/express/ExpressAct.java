/*
 * Shows the express-station home screen: a grid of fixed function cells drawn by ExpressApt, with
 * counts fetched from the server. Counts are fetched again each time the screen resumes. The
 * activity sends the count request and hands the result to the adapter, which redraws the grid.
 * The toolbar gives a back control that closes the screen.
 */
package com.prinorio.cooperate.main.activity.express;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActExpressBinding;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.count.CountGetResult;
import com.prinorio.cooperate.utils.ViewUtils;

public class ExpressAct extends BaseActivity {

    private ActExpressBinding mBinding;
    private ExpressApt adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // useBinding is set and the layout is bound before super.onCreate runs. The toolbar is
        // built only after that, because it needs mBinding.titleBar.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_express);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onResume() {
        // Refreshing in onResume rather than onCreate means counts changed on a sub-screen show up
        // on return. The callback below uses the adapter that initView created.
        sendRequest();
        super.onResume();
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {

        ImageView backIcon = new ImageView(this);
        backIcon.setBackgroundResource(R.drawable.market_back);
        // The back icon is a fixed 16dp square, converted to pixels for the current density.
        RelativeLayout.LayoutParams backIconLp = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F), ViewUtils.dipToPx(this, 16.0F));
        backIcon.setLayoutParams(backIconLp);

        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("快递驿站").setLeftCustomeView(backIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new ExpressApt(this);
        mBinding.gridview.setAdapter(adapter);
    }

    private void sendRequest() {
        // The progress dialog is dismissed on both the success path and the error path, so it
        // cannot stay on screen after the request ends.
        progressDialog.show();
        asyncHttp.addRequest(ProtocolUtil.createCountGetRequest(new Response.Listener<CountGetResult>() {
            @Override
            public void onResponse(CountGetResult result) {
                progressDialog.dismiss();
                // result.data replaces the adapter's DataBean, and setDataBean triggers a redraw
                // of every cell.
                adapter.setDataBean(result.data);
            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Dismissing comes first, then the shared CodeErrorListener handling runs.
                super.onErrorResponse(error);
            }
        }));
    }
}
