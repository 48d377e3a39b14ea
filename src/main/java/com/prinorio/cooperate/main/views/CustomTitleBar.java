/*
 * Title bar with a left back button, a centre title, a right text or icon and a second right icon.
 * All of them come from layout_title and are configured by CustomTitleBar XML attributes read in
 * the two-argument constructor. By default a left click finishes the host Activity; a custom left
 * text or setOnLeftClickListener clears leftNormal and turns that off. The getters hand out the
 * child views for further changes.
 */
package com.prinorio.cooperate.main.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class CustomTitleBar extends LinearLayout {
    private TextView back;  //左边返回标题
    private TextView act;  //右边标题
    private ImageView rightIcon2;
    private TextView title;
    private View titleLay;
    private boolean leftNormal = true;

    public CustomTitleBar(Context context) {
        // Only the attribute constructor inflates the layout, so every view field stays null when
        // this one is used.
        super(context);
    }

    public CustomTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        titleLay = findViewById(R.id.title_lay);
        back = (TextView) findViewById(R.id.title_left);
        act = (TextView) findViewById(R.id.title_right);
        title = (TextView) findViewById(R.id.title_text);
        rightIcon2 = findViewById(R.id.right_icon2);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the default left click needs the bar to
                // be inflated with an Activity context.
                if (leftNormal && leftNormal) {
                    ((Activity) context).finish();
                }
            }
        });
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        if (typedArray != null) {

            // -1 is the default, so a background color is applied only when the attribute holds a
            // different value; the title color at index 12 uses 1 the same way.
            int titleBgColor = typedArray.getColor(0, -1);
            if (titleBgColor != -1) {
                titleLay.setBackgroundColor(titleBgColor);
            }


            // 中间标题内容
            String titleText = typedArray.getString(11);
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
            }
            // 中间标题文字颜色
            int titleTextColor = typedArray.getColor(12, 1);
            if (titleTextColor != 1) {
                title.setTextColor(titleTextColor);
            }
            //左边内容
            boolean leftBackShowOrHide = typedArray.getBoolean(4, true);
            if (leftBackShowOrHide) {
                back.setVisibility(VISIBLE);
                String leftText = typedArray.getString(2);
                if (!TextUtils.isEmpty(leftText)) {
                    back.setText(leftText);
                    // Left text replaces any drawable from the layout and turns off the default
                    // finish, so clicking it does nothing until a listener is set.
                    back.setCompoundDrawables(null, null, null, null);
                    int leftTextColor = typedArray.getColor(3, Color.BLACK);
                    back.setTextColor(leftTextColor);
                    leftNormal = false;
                } else {
                    //左边图标
                    int leftIcon = typedArray.getResourceId(1, 0);
                    if (leftIcon != -1 && leftIcon != 0) {
                        Drawable drawable = getResources().getDrawable(leftIcon);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // fixed at 60 by 60 pixels first; a resource id of 0 or -1 means no icon.
                        drawable.setBounds(0, 0, 60, 60);
                        back.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            } else {
                back.setVisibility(INVISIBLE);
            }

            //右边内容 字和图标
            String rightText = typedArray.getString(8);
            // Right text takes precedence: the right icon at index 6 is only read when no right
            // text is given, and the optional background applies only to the text.
            if (!TextUtils.isEmpty(rightText)) {
                act.setText(rightText);
                int rightTextColor = typedArray.getColor(9, Color.BLACK);
                act.setTextColor(rightTextColor);
                int drawableBgId = typedArray.getResourceId(5, -1);
                if (drawableBgId != -1) {
                    act.setBackgroundResource(drawableBgId);
                }
            } else {
                int rightIcon = typedArray.getResourceId(6, 0);
                if (rightIcon != -1 && rightIcon != 0) {
                    Drawable drawable = getResources().getDrawable(rightIcon);
                    drawable.setBounds(0, 0, 60, 60);
                    act.setCompoundDrawables(null, null, drawable, null);
                }
            }
            int rightIcon2R = typedArray.getResourceId(7, -1);
            if (rightIcon2R != -1) {
                rightIcon2.setVisibility(VISIBLE);
                rightIcon2.setImageResource(rightIcon2R);
            }
            // Every attribute is read before recycle returns the array for reuse.
            typedArray.recycle();
        }
    }

    /**
     * 设置左边图标点击事件
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        // A null listener is ignored, and the default finish stays in place.
        if (listener != null) {
            leftNormal = false;
            back.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边图标点击事件
     */
    public void setOnRightClickListener(OnClickListener listener) {
        if (listener != null) {
            act.setOnClickListener(listener);
        }
    }

    public void setOnRightIcon2ClickListener(OnClickListener listener) {
        if (listener != null) {
            rightIcon2.setOnClickListener(listener);
        }
    }

    public TextView getLeftText() {
        return back;
    }

    public TextView getRightText() {
        return act;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setleftText(String text) {
        this.back.setText(text);
    }

}
