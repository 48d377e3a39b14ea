/*
 * Shows a message in a centred window, reading it from the "msg" extra that AlertServer sets, and
 * stays in the application's open-activity list for its lifetime. The static instance lets other
 * code reach the latest created dialog and change its text through setMsg.
 */
package com.prinorio.library.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class DialogActivity extends Activity {

    public static DialogActivity instance;

    public String msg;
    public TextView remind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.item_common_dialog_nobtn);
        // The gravity is set on the window's attribute object after the layout is applied.
        getWindow().getAttributes().gravity= Gravity.CENTER;

        remind = (TextView) findViewById(R.id.remind);

        msg=getIntent().getStringExtra("msg");
        // Without the extra, the layout's own text stays.
        if (msg!=null){
            remind.setText(msg);
        }
        SApplicationMaster.getInstance().openActivity(this);
    }

    public void setMsg(String msg){
        this.msg = msg;
        // Before onCreate binds remind, only the msg field changes and nothing is shown.
        if (remind!=null&&msg!=null)
            remind.setText(this.msg);
    }

    public void setMsg(int msgId){
        this.msg = getString(msgId);
        DialogActivity.this.setMsg(msg);
    }

    @Override
    public void onBackPressed() {
        // The dismiss listener fires only on back press, not when the dialog is finished any other
        // way.
        AlertServer.onDismiss();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        SApplicationMaster.getInstance().closeActivity(this);
        super.onDestroy();
    }
}
