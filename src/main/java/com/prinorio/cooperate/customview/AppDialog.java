/*
 * Builds a dialog with a caption, a message and up to two buttons. The add and set methods only
 * record text, gravity, listeners and custom views in fields and Component holders. onCreate then
 * inflates mLayout, binds the views and pushes that state in through updateUi, so configuration
 * must happen before the dialog is first shown. updateUi also sizes the window to 80% of the
 * screen width and each button to two fifths of that. Clicks run the matching listener, then
 * dismiss the dialog unless it was the positive button with auto-close turned off.
 */
package com.prinorio.cooperate.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class AppDialog extends Dialog implements View.OnClickListener {


    public static AppDialog createAppDialog(Context context) {
        return new AppDialog(context);
    }

    /**
     * A custom layout must contain the same view ids that onCreate looks up, because the results
     * are used without null checks.
     */
    public static AppDialog createAppDialog(Context context, int layout) {
        return new AppDialog(context, R.style.Dialog, layout);
    }

    public final static int BUTTON_POSITIVE = -1;
    public final static int BUTTON_NEGATIVE = -2;
    /**
     * Called with the dialog that was clicked.
     */
    public interface OnClickListener {
        public void onDialogClick(AppDialog dialog);
    }

    public AppDialog addTitle(Object title) {
        return addTitle(title, Gravity.CENTER);
    }

    /**
     * title must not be null, since toString is called first. An Integer is read as a string
     * resource id. A Spannable is also kept in mSbText, which updateUi prefers over mText.
     */
    public AppDialog addTitle(Object title, int gravity) {
        String text = title.toString();
        if (title instanceof Integer) {
            text = getContext().getString((Integer) title);
        } else if (title instanceof Spannable) {
            mCaption = getComponent(mCaption);
            mCaption.mSbText = (Spannable) title;
        }
        mCaption = getComponent(mCaption);
        mCaption.mText = text;
        mCaption = getComponent(mCaption);
        mCaption.mGravity = gravity;
        return this;
    }

    public AppDialog addMessage(Object msg) {
        return addMessage(msg, Gravity.CENTER);
    }

    /**
     * Same rules as addTitle, applied to the message body.
     */
    public AppDialog addMessage(Object msg, int gravity) {
        String text = msg.toString();
        if (msg instanceof Integer)
            text = getContext().getString((Integer) msg);
        if (msg instanceof Spannable) {
            mMessage = getComponent(mMessage);
            mMessage.mSbText = (Spannable) msg;
        }
        mMessage = getComponent(mMessage);
        mMessage.mText = text;
        mMessage = getComponent(mMessage);
        mMessage.mGravity = gravity;
        return this;
    }

    public AppDialog addPositiveBtn(Object btnText, OnClickListener positiveListener) {
        return addButton(BUTTON_POSITIVE, btnText, positiveListener);
    }

    public AppDialog addNegativeBtn(Object btnText, OnClickListener negativeListener) {
        return addButton(BUTTON_NEGATIVE, btnText, negativeListener);
    }

    /**
     * Any other btnType is ignored. The listener argument is stored for whichever button is
     * chosen.
     */
    public AppDialog addButton(int btnType, Object btnText,
                               OnClickListener negativeListener) {
        if (btnType == BUTTON_POSITIVE || btnType == BUTTON_NEGATIVE) {
            String text = btnText.toString();
            if (btnText instanceof Integer) {
                text = getContext().getString((Integer) btnText);
            }
            if (btnType == BUTTON_POSITIVE) {
                mPositive = getComponent(mPositive);
                mPositive.mText = text;
                mPositiveListener = negativeListener;
            } else {
                mNegative = getComponent(mNegative);
                mNegative.mText = text;
                mNegativeListener = negativeListener;
            }
        }
        return this;
    }
    /**
     * Sentinel meaning no custom content or title layout was set.
     */
    private final int EMPTY_RESOURCE_ID = -1;
    protected boolean mIsAlpha;
    protected int mBgColor;
    protected boolean isAutoCloseByPositiveBtn;
    protected int mWinWidth;
    protected int mLayout;
    // 自定义的对话框主体内容View
    protected View mContentView;
    protected int mContentResId = EMPTY_RESOURCE_ID;
    protected String mCheckBoxText;
    // between message layout and two buttons
    protected View mSeparator;
    protected Component mPositive;
    protected Component mNegative;
    protected Component mCaption;
    protected Component mMessage;
    protected OnClickListener mPositiveListener;
    protected OnClickListener mNegativeListener;

    protected View mTitleView;
    protected int mTitleResId = EMPTY_RESOURCE_ID;
    protected LinearLayout mContentContainer;
    protected LinearLayout mTopPanel;
    /**
     * Only takes effect if set before onCreate builds the background drawable.
     */
    public AppDialog setDialogBackgroundColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    public AppDialog setCustomContentView(int view) {
        mContentResId = view;
        return this;
    }
    public AppDialog setCustomContentView(View contentView) {
        mContentView = contentView;
        return this;
    }
    public View getCustomContentView() {
        return mContentView;
    }
    public AppDialog setCustomTitleView(int titlePanelView) {
        mTitleResId = titlePanelView;
        return this;
    }
    public View getCustomTitleView() {
        return mTitleView;
    }

    public AppDialog(Context context) {
        super(context, R.style.Dialog);
        mLayout = R.layout.dialog_common;
        isAutoCloseByPositiveBtn = true;
        mBgColor = getContext().getResources().getColor(R.color.white);
    }

    /**
     * The default layout assigned first is replaced by the layout argument.
     */
    public AppDialog(Context context, int style, int layout) {
        super(context, style);
        mLayout = R.layout.dialog_common;
        isAutoCloseByPositiveBtn = true;
        mLayout = layout;
        mBgColor = getContext().getResources().getColor(R.color.white);
    }
    /**
     * When any button listener is set, the back key is consumed, so the dialog can only be closed
     * through a button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((mPositiveListener != null || mNegativeListener != null)
                && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayout);
        View dialog_layout = findViewById(R.id.app_dialog);
        // The background is a rounded rectangle in mBgColor, drawn on the app_dialog view.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mBgColor);
        gd.setCornerRadius(getContext().getResources().getDimension(R.dimen.app_dialog_radius));
        dialog_layout.setBackgroundDrawable(gd);
        mCaption = getComponent(mCaption);
        mCaption.mView = (TextView) findViewById(R.id.dialog_caption);
        mMessage = getComponent(mMessage);
        mMessage.mView = (TextView) findViewById(R.id.dialog_message);

        mPositive = getComponent(mPositive);
        mPositive.mView = (TextView) findViewById(R.id.dialog_btn_positive);
        mPositive.mView.setOnClickListener(this);
        mNegative = getComponent(mNegative);
        mNegative.mView = (TextView) findViewById(R.id.dialog_btn_negative);
        mNegative.mView.setOnClickListener(this);
        mSeparator = findViewById(R.id.dialog_btn_separator);
        mContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        mTopPanel = (LinearLayout) findViewById(R.id.ll_topPanel);
        // isButton is true when neither button has text. Then the button row and line_2 are hidden
        // and the dialog is cancelable; with any button text it is not cancelable.
        boolean isButton = (mPositive.mText == null && mNegative.mText == null);
        findViewById(R.id.dialog_btn_layout).setVisibility(isButton ? View.GONE : View.VISIBLE);
        findViewById(R.id.line_2).setVisibility(isButton ? View.GONE : View.VISIBLE);
        setCancelable(isButton ? true : false);
        // Each button is hidden separately when its text is empty.
        mNegative.mView.setVisibility(TextUtils.isEmpty(mNegative.mText) ? View.GONE
                : View.VISIBLE);
        mPositive.mView.setVisibility(TextUtils.isEmpty(mPositive.mText) ? View.GONE
                : View.VISIBLE);
        mCaption.mView.setVisibility(TextUtils.isEmpty(mCaption.mText) ? View.GONE
                : View.VISIBLE);

        // Runs before the custom views are added, so the message and caption are filled even if
        // they are hidden below.
        updateUi();

        // 自定义的对话框主体内容View
        if (mContentView != null) {
            // A custom content view replaces the message. If a resource id is also set, both views
            // are added, and mContentView ends up pointing at the inflated one.
            mMessage = getComponent(mMessage);
            mMessage.mView.setVisibility(View.GONE);
            mContentContainer.addView(mContentView);
        }
        if (mContentResId != EMPTY_RESOURCE_ID) {
            mMessage = getComponent(mMessage);
            mMessage.mView.setVisibility(View.GONE);
            mContentView = LayoutInflater.from(getContext()).inflate(mContentResId, null, false);
            mContentContainer.addView(mContentView);
        }
        // A custom title layout hides the caption and is added to the top panel.
        if(mTitleResId != EMPTY_RESOURCE_ID){
            mCaption = getComponent(mCaption);
            mCaption.mView.setVisibility(View.GONE);
            mTitleView = LayoutInflater.from(getContext()).inflate(mTitleResId, null, false);
            mTopPanel.addView(mTitleView);
        }
    }

    public void setAutoCloseByPositiveBtn(boolean b) {
        isAutoCloseByPositiveBtn = b;
    }

    /**
     * Looks the button up by id, so it only works after the dialog has been created.
     */
    public void setPositiveBtnEnable(boolean b) {
        findViewById(R.id.dialog_btn_positive).setEnabled(b);
    }
    public void setNegativeBtnEnable(boolean b) {
        findViewById(R.id.dialog_btn_negative).setEnabled(b);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The listener runs first. The dialog is then dismissed if still showing: always for the
     * negative button, and for the positive button only when isAutoCloseByPositiveBtn is true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_positive: // 确定
                if (mPositiveListener != null)
                    mPositiveListener.onDialogClick(this);
                break;
            case R.id.dialog_btn_negative: // 取消
                if (mNegativeListener != null)
                    mNegativeListener.onDialogClick(this);
                break;
        }
        if (isShowing()) {
            if (v.getId() != R.id.dialog_btn_positive || isAutoCloseByPositiveBtn)
                dismiss();
        }
    }



    /**
     * Relies on onCreate having bound every Component's mView; a Spannable text takes precedence
     * over the plain string.
     */
    protected void updateUi() {
        Component[] component = { mCaption, mMessage, mPositive, mNegative };
        for (Component item : component) {
            if (item.mSbText != null) {
                item.mView.setText(item.mSbText);
            } else {
                item.mView.setText(item.mText);
            }
            item.mView.setGravity(item.mGravity);
        }
        mWinWidth = setAttributes();
        initButtons(mWinWidth);
    }

    /**
     * Returns 0 when there is no window, which makes initButtons skip resizing. On a
     * 1080-pixel-wide display the width becomes 864.
     */
    protected int setAttributes() {
        Window win = getWindow();
        if (null == win) {
            return 0;
        }
        DisplayMetrics metric = new DisplayMetrics();
        win.getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (metric.widthPixels * 0.8);

        win.setAttributes(lp);
        return lp.width;
    }
    protected void initButtons(int winWidth) {
        if (winWidth <= 0) {
            return;
        }

        // Integer division: 864 * 2 / 5 = 345 pixels per button.
        int buttonWidth = winWidth * 2 / 5;

        mPositive = getComponent(mPositive);
        mPositive.mView.setWidth(buttonWidth);
        mNegative = getComponent(mNegative);
        mNegative.mView.setWidth(buttonWidth);

    }
    /**
     * Creates a Component only when the one passed is null. Callers assign the result back to
     * their field so later calls reuse it.
     */
    protected Component getComponent(Component button) {
        if (button == null) {
            button = new Component();
        }
        return button;
    }
    /**
     * Pairs a bound TextView with the text, optional Spannable and gravity to show in it; gravity
     * defaults to centered.
     */
    class Component {
        public TextView mView;
        public String mText;
        public Spannable mSbText;
        public int mGravity;

        public Component() {
            this.mView = null;
            this.mText = null;
            this.mSbText = null;
            this.mGravity = Gravity.CENTER;
        }

        /**
         * The argument is passed straight to setTextColor as a color value, and nothing happens
         * before the view is bound.
         */
        public void setColor(int colorId) {
            if (mView != null) {
                mView.setTextColor(colorId);
            }
        }
    }
}
