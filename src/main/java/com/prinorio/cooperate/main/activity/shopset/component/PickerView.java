/*
 * Draws a vertical wheel of strings, with the selected item centred at full size and its
 * neighbours shrinking and fading with distance. A drag moves the pixel offset mMoveLen and steps
 * mCurrentSelected each time the offset passes half an item height. On release the offset snaps
 * back to zero and the selected text goes to the listener, while setData and setSelected change
 * the selection without calling it.
 */
package com.prinorio.cooperate.main.activity.shopset.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖向拖动选择列表中的一项, 选中项居中显示
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Items shown above and below the selected one.
     */
    private static final int VISIBLE_SIDE = 2;

    private List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList, kept in range by setSelected and the drag loops; 0 for an empty list.
     */
    private int mCurrentSelected;
    private onSelectListener mSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    /**
     * Offset of the wheel from its resting place, positive when dragged down; it stays within half
     * an item except when dragging past either end.
     */
    private float mMoveLen;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Side items shrink down to 70% of the 18sp size of the selected item.
        mMinTextSize = mMaxTextSize * 0.7f;
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Replaces the items; the first one becomes selected.
     */
    public void setData(List<String> datas) {
        // Copying into a fresh list keeps later changes to the caller's list from reaching the
        // wheel.
        mDataList = new ArrayList<>();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Returns the wheel's own list, not a copy.
     */
    public List<String> getData() {
        return mDataList;
    }

    public void setSelected(int selected) {
        if (selected < 0 || selected >= mDataList.size()) return;
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the item equal to text; an unknown text changes nothing.
     */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    /**
     * The selected item, or null when there are no items.
     */
    public String getmCurrentSelectedStr() {
        if (mDataList.isEmpty()) return null;
        return mDataList.get(mCurrentSelected);
    }

    private float itemHeight() {
        // One fifth of the height gives five rows; before measuring, the fallback is twice the
        // text size, the same row height onMeasure asks for.
        float h = getMeasuredHeight() / (float) (VISIBLE_SIDE * 2 + 1);
        return h > 0 ? h : mMaxTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of twice the text size and a width of four text sizes; resolveSize
        // then fits both to the parent's limits.
        int wanted = (int) (mMaxTextSize * 2 * (VISIBLE_SIDE * 2 + 1));
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = resolveSize((int) (mMaxTextSize * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerY = getMeasuredHeight() / 2f;
        float x = getMeasuredWidth() / 2f;
        // One extra item on each side is drawn so a row sliding in during a drag shows before it
        // reaches a full slot.
        for (int i = -VISIBLE_SIDE - 1; i <= VISIBLE_SIDE + 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) continue;
            float offset = i * itemHeight + mMoveLen;
            // Scale falls from 1 at the centre to 0 three items away: with itemHeight 100 and no
            // drag, i = 1 gets 1 - 100/300, about 0.67, and an alpha of about 80 + 175 times 0.67,
            // which is 196.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (itemHeight * (VISIBLE_SIDE + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(i == 0 ? Color.rgb(0x34, 0x34, 0x34) : Color.rgb(0xaf, 0xaf, 0xaf));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the midpoint of top and bottom puts the vertical centre of the text on
            // the row centre.
            float baseline = centerY + offset - (fm.top + fm.bottom) / 2f;
            canvas.drawText(mDataList.get(index), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float itemHeight = itemHeight();
                // Dragging down shows earlier items; the list stops at both ends.
                while (mMoveLen > itemHeight / 2 && mCurrentSelected > 0) {
                    // Subtracting a whole item keeps the drawn position steady: with itemHeight
                    // 100, an offset of 60 becomes the previous index with an offset of -40.
                    mCurrentSelected--;
                    mMoveLen -= itemHeight;
                }
                while (mMoveLen < -itemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Reports the click for accessibility, then goes on into the cancel path.
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                // The listener fires on every release, even when the selection did not change.
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Consuming every event keeps the whole gesture on this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
