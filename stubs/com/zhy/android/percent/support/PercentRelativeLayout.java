// Stand-in for the percent layout library's PercentRelativeLayout: the served support-library
// percent layout under the name the app's layouts and bindings use (children size themselves with
// app:layout_widthPercent, app:layout_heightPercent, app:layout_aspectRatio).
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;

public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
