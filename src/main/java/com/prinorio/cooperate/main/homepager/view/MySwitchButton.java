/*
 * Draws a two-state slide switch from four bitmaps: a background, an on or off track centred on
 * it, a white label, and a knob on top. Touch events drive the knob. ACTION_DOWN starts a drag,
 * ACTION_MOVE updates the finger x, and ACTION_UP sets the state by which half of the background
 * the finger was released over, calling the listener only when the state changed. onDraw reads
 * isSwitchOn, isSlipping and currentX, which onTouch and setChecked change before calling
 * invalidate.
 */
package com.prinorio.cooperate.main.homepager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.utils.ViewUtils;

public class MySwitchButton extends View implements View.OnTouchListener {
    private Bitmap slipSwitchButton;   //滑动的按钮图片
    private Bitmap switchBg;           //背景图片
    private Bitmap switchOnBkg;        //开关打开的图片
    private Bitmap switchOffBkg;       //开关关闭的图片

    private boolean isSlipping = false;//是否在滑动
    /**
     * True means on; the knob then rests at the left edge and labels[1] is drawn to its right.
     */
    private boolean isSwitchOn = false;//记录状态

    private static final int textSize = 8;
    private String[] labels = {"向左滑开业","向右滑停业"}            ;

    private Context context;
    /**
     * Last finger x in view coordinates; onDraw reads it only while isSlipping is true.
     */
    private float currentX;
    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }



    private void init() {

        setOnTouchListener(this);
        // Each bitmap is decoded once here, and onMeasure and onDraw use their sizes, so the view
        // takes the size of the background image.
        switchBg = BitmapFactory.decodeResource(this.getResources(), R.drawable.orders_hd_ds);
        switchOnBkg = BitmapFactory.decodeResource(this.getResources(), R.drawable.orders_hd_hs1);
        switchOffBkg = BitmapFactory.decodeResource(this.getResources(), R.drawable.orders_hd_hs);
        slipSwitchButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.orders_hd_an);
    }

    /*
     * 这个接口用于监听开关状态的改变
     */
    public interface OnSwitchListener {
        void onSwitched(boolean isSwitchOn);
    }

    /**
     * Stays null until setOnSwitchStateListener is called; onTouch checks for null before
     * notifying.
     */
    OnSwitchListener onSwitchListener;

    public void setOnSwitchStateListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int switchBgWidth = switchBg.getWidth();
        int switchBgHeight = switchBg.getHeight();

        int switchOffWidth = switchOffBkg.getWidth();
        int switchOffHeight = switchOffBkg.getHeight();

        int slipBtnWidth = slipSwitchButton.getWidth();
        int slipBtnHeight = slipSwitchButton.getHeight();

        int switchOnWidth = switchOnBkg.getWidth();
        int switchOnHeight = switchOnBkg.getHeight();


        canvas.drawBitmap(switchBg, 0, 0, paint);
        if (isSwitchOn) {
            // On and off tracks are centred in the background, e.g. a 200 px background and a 180
            // px track give left = (200 - 180) / 2 = 10.
            int left = (switchBgWidth - switchOnWidth) / 2;
            int top = (switchBgHeight - switchOnHeight) / 2;
            canvas.drawBitmap(switchOnBkg, left, top, paint);

            Paint textPaint = new Paint();


            textPaint.setTextSize(ViewUtils.sp2px(context, textSize));
            textPaint.setColor(Color.WHITE);

            // In the on state the knob sits at the left, so the label starts one pixel past the
            // knob's width.
            int baseX = slipBtnWidth + 1;
            // Puts the baseline where the text box is centred vertically, e.g. a 60 px background,
            // 24 px text and a descent of 5 give (60 + 24) / 2 - 5 = 37.
            int baseY = (switchBgHeight + ViewUtils.sp2px(context, textSize)) / 2 - (int) textPaint.getFontMetrics().descent;

            canvas.drawText(labels[1], baseX, baseY, textPaint);
        } else {
            int left = (switchBgWidth - switchOffWidth) / 2;
            int top = (switchBgHeight - switchOffHeight) / 2;
            canvas.drawBitmap(switchOffBkg, left, top, paint);

            Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(ViewUtils.sp2px(context, textSize));

            // In the off state the knob sits at the right, so the label is right-aligned to end
            // one pixel before it, e.g. 200 - 80 text - 40 knob - 1 = 79.
            int baseX = switchBgWidth - (int) textPaint.measureText(labels[0]) - slipBtnWidth - 1;
            int baseY = (switchBgHeight + ViewUtils.sp2px(context, textSize)) / 2 - (int) textPaint.getFontMetrics().descent;
            canvas.drawText(labels[0], baseX, baseY, textPaint);
        }

        float newLeft = 0f;

        // While dragging, the knob's right edge follows the finger; past the background width it
        // is held at the far right.
        if (isSlipping) {
            if (currentX > switchBg.getWidth()) {
                newLeft = switchBg.getWidth() - slipSwitchButton.getWidth();
            } else {
                newLeft = currentX - slipSwitchButton.getWidth();
            }
        } else {
            // At rest the knob sits at the left when on and at the right when off.
            if (isSwitchOn) {
                newLeft = 0;
            } else {
                newLeft = switchBg.getWidth() - slipSwitchButton.getWidth();
            }
        }

        // A finger left of the knob's width gives a negative left, which is held at zero.
        if (newLeft < 0){
            newLeft = 0;
        }else if (newLeft > switchBg.getWidth() - slipSwitchButton.getWidth()){
            newLeft = switchBg.getWidth() - switchBg.getWidth();
        }

        int top = (switchBgHeight - slipBtnHeight) / 2;


        canvas.drawBitmap(slipSwitchButton, newLeft, top, paint);//画滑动块
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored; the view is always exactly the background bitmap
        // size.
        setMeasuredDimension(switchBg.getWidth(), switchBg.getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks the parent chain not to intercept, so a drag over the switch is not taken over by a
        // scrolling or paging parent.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }

    /**
     * Returning true consumes every event, so the view keeps getting the MOVE and UP of the
     * gesture; each event ends with a redraw.
     */
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isSlipping = true;
                currentX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                currentX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                isSlipping = false;
                boolean preSwitchState = isSwitchOn;


                // Only the release position decides the state, e.g. with a 200 px background,
                // releasing at x = 99 turns it on and at x = 100 turns it off, wherever the drag
                // began.
                if (event.getX() < switchBg.getWidth() / 2) {
                    isSwitchOn = true;
                } else {
                    isSwitchOn = false;
                }
                // Releasing on the side that matches the current state does not notify.
                if (preSwitchState != isSwitchOn && onSwitchListener != null) {
                    onSwitchListener.onSwitched(isSwitchOn);
                }
                break;
            }
            default:
                break;

        }
        invalidate();
        return true;
    }

    public boolean isChecked() {
        return isSwitchOn;
    }

    /**
     * Changes the state and redraws without calling the listener.
     */
    public void setChecked(boolean isChecked) {
        this.isSwitchOn = isChecked;
        invalidate();
    }
}
