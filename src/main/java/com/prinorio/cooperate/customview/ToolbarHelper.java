/*
 * Wraps a toolbar view from an Activity and sets up its left, center and right regions through
 * chained calls that each return this. The constructor looks up the text buttons, the title and
 * four image buttons once by id. Later calls index into the btns and mImageBtns arrays using the
 * BTN_TYPE constants, or add custom views to a region. Custom region content is inflated with the
 * Activity, and the last added child is remembered for each region.
 */
package com.prinorio.cooperate.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.utils.ViewUtils;

/**
 * 通用Toolbar处理类，统一处理
 */

public class ToolbarHelper {
    /**
     * 对应左，中，右子视图容器
     */

    public static final int CONTAINER_TYPE_LEFT = 1;
    public static final int CONTAINER_TYPE_CENTER = 2;
    public static final int CONTAINER_TYPE_RIGHT = 3;

    /**
     * 左边按钮
     */
    public static final int BTN_TYPE_LEFT = 1;
    /**
     * 右边位置1
     */
    public static final int BTN_TYPE_RIGHT_1 = 2;
    /**
     * 右边位置2
     */
    public static final int BTN_TYPE_RIGHT_2 = 3;
    public static final int BTN_TYPE_RIGHT_3 = 4;

    /**
     * 右侧图片按钮
     */
    public static final int BTN_TYPE_RIGHT_IMAGE_1 = 0;
    public static final int BTN_TYPE_RIGHT_IMAGE_2 = 1;
    public static final int BTN_TYPE_RIGHT_IMAGE_3 = 2;
    public static final int BTN_TYPE_RIGHT_IMAGE_4 = 3;

    /**
     * 本地手动处理状态栏的颜色
     */
    private static final int DEFAULT_STATUS_BAR_COLOR = R.color.white;
    private static final String TAG = "ToolbarHelper";

    LinearLayout leftRegion, centerRegion, rightRegion;
    TextView leftBtn, centerText, rightLeftBtn, rightCenterBtn, rightRightBtn;
    /**
     * Index 0 is the title, and indexes 1 to 4 match BTN_TYPE_LEFT to BTN_TYPE_RIGHT_3. The public
     * setters reject index 0, so the title is set through setTitle.
     */
    public TextView[] btns = new TextView[5];
    /**
     * Indexes 0 to 3 match the BTN_TYPE_RIGHT_IMAGE constants.
     */
    ImageView[] mImageBtns = new ImageView[4];
    Activity act;
    View toolbarView;

    /**
     * Holds the last child that setCustomContent added to each region. A later call overwrites the
     * reference but leaves the earlier view in the region.
     */
    View leftCustomContent, centerCustomContent, rightCustomContent;

    /**
     * Same as calling the constructor, and lets a caller start a chain.
     */
    public static ToolbarHelper build(Activity act, View toolbar) {
        return new ToolbarHelper(act, toolbar);
    }

    /**
     * The toolbar view must contain every id looked up here, with the cast types, or the cast
     * throws. A missing id leaves a null entry.
     */
    public ToolbarHelper(Activity act, View toolbar) {
        this.act = act;
        this.toolbarView = toolbar;
        leftRegion = (LinearLayout) toolbar.findViewById(R.id.left_region);

        centerRegion = (LinearLayout) toolbar.findViewById(R.id.center_region);

        rightRegion = (LinearLayout) toolbar.findViewById(R.id.right_region);
        leftBtn = (TextView) toolbar.findViewById(R.id.left_btn);
        centerText = (TextView) toolbar.findViewById(R.id.center_text);
        rightLeftBtn = (TextView) toolbar.findViewById(R.id.right_btn_1);
        rightCenterBtn = (TextView) toolbar.findViewById(R.id.right_btn_2);
        rightRightBtn = (TextView) toolbar.findViewById(R.id.right_btn_3);
        btns[0] = centerText;
        btns[1] = leftBtn;
        btns[2] = rightLeftBtn;
        btns[3] = rightCenterBtn;
        btns[4] = rightRightBtn;
        mImageBtns[0] = (ImageView) toolbar.findViewById(R.id.iv_btn_1);
        mImageBtns[1] = (ImageView) toolbar.findViewById(R.id.iv_btn_2);
        mImageBtns[2] = (ImageView) toolbar.findViewById(R.id.iv_btn_3);
        mImageBtns[3] = (ImageView) toolbar.findViewById(R.id.iv_btn_4);
    }

    private void setTextBtn(TextView tv, int strInt, View.OnClickListener clickListener) {
        setTextBtn(tv, tv.getResources().getString(strInt), clickListener);
    }

    /**
     * Shows the view and sets its text. With a listener it gets the c_343434 text color and the
     * toolbar button background. Without one, the color is overwritten with black_16, so titles
     * set through setTitle always use black_16.
     */
    private void setTextBtn(TextView tv, String str, View.OnClickListener clickListener) {
        tv.setVisibility(View.VISIBLE);//让其显示出来
        tv.setTextColor(tv.getResources().getColor(R.color.c_343434));
        tv.setText(str);
        if (null != clickListener) {
            tv.setOnClickListener(clickListener);
            tv.setBackgroundDrawable(tv.getResources().getDrawable(R.drawable.bg_toolbar_btn));
            //点击需要使其背景发生变化
        } else {
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.black_16));
        }
    }

    /**
     * Accepts 1 to 4, so any BTN_TYPE text constant passes and index 0, the title, does not.
     */
    private boolean isValidateBtn(int btnIndex) {
        return btnIndex > 0 && btnIndex < btns.length;
    }

    public ToolbarHelper setBtnEnable(int btnIndex, boolean enable) {
        if (isValidateBtn(btnIndex)) {
            btns[btnIndex].setEnabled(enable);
        }
        return this;
    }

    /**
     * Out-of-range indexes are ignored silently and the helper is still returned, so chains
     * continue.
     */
    public ToolbarHelper setTextBtn(int btnIndex, int strInt, View.OnClickListener clickListener) {
        if (btnIndex > 0 && btnIndex < btns.length) {
            setTextBtn(btns[btnIndex], strInt, clickListener);
        }
        return this;
    }

    public ToolbarHelper setTextBtn(int btnIndex, String str, View.OnClickListener clickListener) {
        if (btnIndex > 0 && btnIndex < btns.length) {
            setTextBtn(btns[btnIndex], str, clickListener);
        }
        return this;
    }

    /**
     * Before setting the image, widens the button to leftBtnWidth plus 37 dp, converted to pixels;
     * for example, 20 gives 57 dp. The params are changed in place and must be
     * LinearLayout.LayoutParams.
     */
    public ToolbarHelper setImageButton(int position, int imgId, int leftBtnWidth, int widthDp, View.OnClickListener btnClickListener) {
        if (position < mImageBtns.length) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImageBtns[position]
                    .getLayoutParams();
            lp.width = ViewUtils.dipToPx(mImageBtns[position].getContext(), leftBtnWidth + 37 );
        }

        return setImageButton(position, imgId, btnClickListener);
    }

    /**
     * 右侧按钮
     *
     * @param position
     * @param imgId
     * @param btnClickListener
     */
    public ToolbarHelper setImageButton(int position, int imgId, View.OnClickListener btnClickListener) {
        // Positions of 4 or more are ignored. The listener is set even when null, but the button
        // background changes only when one is given.
        if (position >= mImageBtns.length)
            return this;
        //设置按钮图片
        mImageBtns[position].setImageResource(imgId);
        //显示出来
        mImageBtns[position].setVisibility(View.VISIBLE);
        //添加点击反馈
        mImageBtns[position].setOnClickListener(btnClickListener);
        //如果又点击事件则背景变化
        if (null != btnClickListener) {
            mImageBtns[position].setBackgroundDrawable(mImageBtns[position].getResources().getDrawable(R.drawable.bg_toolbar_btn));
        }
        return this;
    }

    /**
     * 获取imagebutton
     *
     * @param position
     * @return
     */
    public ImageView getImageButton(int position) {
        // Returns null for positions of 4 or more, the same result getRightImageButton gives.
        if (position >= mImageBtns.length)
            return null;

        return mImageBtns[position];
    }

    public ToolbarHelper setTitle(int strInt) {
        setTextBtn(centerText, strInt, null);
        return this;
    }

    public ToolbarHelper setTitle(String title) {
        setTextBtn(centerText, title, null);
        return this;
    }


    /**
     * 获取右侧按钮
     *
     * @param position
     * @return
     */
    public ImageView getRightImageButton(int position) {

        if (position < mImageBtns.length)
            return mImageBtns[position];

        return null;
    }

    /**
     * @param containerType 容器的位置
     * @param region        容器
     * @param viewIdOrView  空间对象或布局id
     */
    private void setCustomContent(int containerType, LinearLayout region, Object viewIdOrView) {
        // A View is added as it is. Any other value is treated as a layout id through its string
        // form, so an Integer works and a non-numeric value throws NumberFormatException.
        // Inflating with attachToRoot false and then calling addView gives the child layout params
        // from the region.
        if (viewIdOrView instanceof View)
            region.addView((View) viewIdOrView);
        else {
            region.addView(LayoutInflater.from(act).inflate(Integer.parseInt(viewIdOrView.toString()), region, false));
        }

        //记录一下当前子图 为得到其对象
        View child = region.getChildAt(region.getChildCount() - 1);
        // A containerType other than the three CONTAINER_TYPE constants still adds the view but
        // records nothing.
        if (containerType == ToolbarHelper.CONTAINER_TYPE_LEFT) {
            leftCustomContent = child;
        } else if (containerType == ToolbarHelper.CONTAINER_TYPE_CENTER) {
            centerCustomContent = child;
        } else if (containerType == ToolbarHelper.CONTAINER_TYPE_RIGHT) {
            rightCustomContent = child;
        }
    }

    /**
     * 设置左边区域的定制
     *
     * @param viewIdOrView 控件对象 或者布局id
     * @return
     */
    public ToolbarHelper setLeftCustomeView(Object viewIdOrView, View.OnClickListener leftClick) {
        setCustomContent(ToolbarHelper.CONTAINER_TYPE_LEFT, leftRegion, viewIdOrView);
        // The click listener goes on the whole left region, not on the added view, and the region
        // gets the toolbar button background.
        if (null != leftClick) {
            leftRegion.setOnClickListener(leftClick);
            leftRegion.setBackgroundDrawable(rightRegion.getResources().getDrawable(R.drawable.bg_toolbar_btn));
        }
        return this;
    }

    /**
     * 设置中间区域的定制
     *
     * @param viewIdOrView
     * @return
     */
    public ToolbarHelper setCenterCustomView(Object viewIdOrView) {
        //中间由于是主区域，所以不添加全局的点击事件
        setCustomContent(ToolbarHelper.CONTAINER_TYPE_CENTER, centerRegion, viewIdOrView);
        return this;
    }

    /**
     * 设置右边区域的定制
     *
     * @param viewIdOrView 控件对象 或者布局id
     * @return
     */
    public ToolbarHelper setRightCustomView(Object viewIdOrView, View.OnClickListener rightClick) {
        setCustomContent(ToolbarHelper.CONTAINER_TYPE_RIGHT, rightRegion, viewIdOrView);
        //如果给右侧区域添加点击事件则添加区域点击事件
        if (null != rightClick) {
            rightRegion.setOnClickListener(rightClick);
            rightRegion.setBackgroundDrawable(rightRegion.getResources().getDrawable(R.drawable.bg_toolbar_btn));
        }
        return this;
    }

    /**
     * 获取中央区域，居中对齐，并且解决按钮的冲突
     *
     * @return
     */
    public LinearLayout getCenterRegion() {
        // Places the center region between the left and right regions. The params cast needs a
        // RelativeLayout parent, and the rules are added again on every call.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) centerRegion
                .getLayoutParams();
        rl.addRule(RelativeLayout.RIGHT_OF, R.id.left_region);
        rl.addRule(RelativeLayout.LEFT_OF, R.id.right_region);
        centerRegion.setLayoutParams(rl);
        return centerRegion;
    }

    /**
     * 手动设置状态栏颜色，当前不做处理
     * @param color
     * @return
     */
    public ToolbarHelper setStatusBarColor(int color){
        return this;
    }
}
