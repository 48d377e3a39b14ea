/*
 * Shows short messages as a Toast. The constructor inflates toast_layout; if it holds a
 * toast_message TextView, that view becomes the Toast's custom view, otherwise a plain
 * Toast.makeText toast is used. Callers either pass everything to show or set fields through the
 * chained setters and call Show(). The static Show overloads do this with CTTool.context.
 */
package com.prinorio.cooperate.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTTool;

public class AToast {

    Toast mToast;
    Context mContext;
    TextView mTextView;

    /**
     * init runs before the view is built, so the chained fields start at their defaults.
     */
    protected AToast(Context context) {
        this.mContext = context;
        init();
        View v = makeToast(context);
        if (null != v)
            mTextView = (TextView) v.findViewById(R.id.toast_message);
        if (mTextView == null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        } else {
            mToast = new Toast(context);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(v);
        }
    }

    public static AToast makeAToast(Context context) {
        if (context == null) return null;
        return new AToast(context);
    }

    /**
     * A non-empty emoji goes on its own line above the text. Bottom gravity forces a vertical
     * offset of 30, whatever offsety was passed.
     */
    public void show(String text, String emoji, int duration, int gravity, int offsetx, int offsety) {
        String toast = text;
        if (!TextUtils.isEmpty(emoji)) {
            toast = emoji + "\n" + text;
        }
        setText(toast);
        mToast.setDuration(duration);
        if (Gravity.BOTTOM == gravity) {
            offsety = 30;
        }
        mToast.setGravity(gravity, offsetx, offsety);
        mToast.show();
    }

    /**
     * Resolves the string resource and shows it with no emoji.
     */
    public void show(int resId, int duration, int gravity, int offsetx, int offsety) {
        show(mContext.getResources().getString(resId), null,
                duration, gravity, offsetx, offsety);
    }

    public void hide() {
        mToast.cancel();
    }

    /**
     * Text goes to the custom TextView when one was found; Toast.setText is used only for the
     * makeText path.
     */
    private void setText(String message) {
        if (mTextView != null) {
            mTextView.setText(message);
            return;
        }
        mToast.setText(message);
    }


    /**
     * State for the chained setters, read by Show() and reset by init.
     */
    String msg = "";
    String emoji = null;
    int grvaity = Gravity.BOTTOM;
    int offsetx = 0;
    int offsety = 0;
    int time = 0;

    public void init() {
        msg = "";
        emoji = null;
        grvaity = Gravity.BOTTOM;
        offsetx = 0;
        offsety = 0;
        time = 0;
    }

    public AToast setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public AToast setDuration(int time) {
        this.time = time;
        return this;
    }

    /**
     * With the defaults, time 0 equals Toast.LENGTH_SHORT, gravity is bottom and the vertical
     * offset becomes 30.
     */
    public AToast Show() {
        show(msg, emoji, time, grvaity, offsetx, offsety);
        return this;
    }

    public static void Show(int msg) {
        makeAToast(CTTool.context).setMsg(CTTool.context.getString(msg)).Show();
    }

    public static void Show(String msg) {
        makeAToast(CTTool.context).setMsg(msg).Show();
    }

    /**
     * Inflates with the application context and no parent. A null context yields null, which makes
     * the constructor fall back to makeText.
     */
    protected static View makeToast(Context context) {
        if (context == null) return null;
        return ((LayoutInflater) context.getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
    }
}
