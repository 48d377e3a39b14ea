/*
 * A LinearLayout that, once its XML children are inflated, inflates view_scroll_linearlayout
 * through data binding, appends it to itself and keeps the binding in mBinding. build copies a
 * string and an int from a Builder into fields.
 */
package com.prinorio.cooperate.customview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ViewScrollLinearlayoutBinding;

public class ScrollLinearLayout extends LinearLayout {
    ViewScrollLinearlayoutBinding mBinding;
    private String leftStr;
    private int leftBg;
    public ScrollLinearLayout(Context context) {
        super(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot true adds the inflated content to this layout, after any children that came
        // from XML.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_scroll_linearlayout,
                this, true);
    }

    public void build(Builder builder) {
        leftStr = builder.leftStr;
        leftBg = builder.leftBg;
    }

    public static class Builder {
        String leftStr;
        int leftBg;

    }
}
