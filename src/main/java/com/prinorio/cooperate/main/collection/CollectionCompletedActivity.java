/*
 * Success screen that shows the "money" extra exactly as it was passed in. The title-bar "over"
 * button and the back key both leave through onBackPressed, which sets RESULT_OK. This lets the
 * collection screen that started it for a result close itself too.
 */
package com.prinorio.cooperate.main.collection;

import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;

/**
 * 收款成功
 */
public class CollectionCompletedActivity extends BaseActivity {

    @Override
    protected void initView() {
        initTitleUI(R.string.pay_over);
        initExecute(R.string.over, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initAction() {
        TextView tvNeedCollection = (TextView) mFindViewById(R.id.tv_need_collection);
        tvNeedCollection.setText(getIntent().getStringExtra("money"));
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, because the
        // result is delivered when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_collection_completed;
    }
}
