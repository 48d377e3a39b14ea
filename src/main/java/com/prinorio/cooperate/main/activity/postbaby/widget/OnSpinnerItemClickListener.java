/*
 * Callback from TopPopWindow that gives the tapped grid cell and its position.
 */
package com.prinorio.cooperate.main.activity.postbaby.widget;

import android.view.View;

/**
 * @ 类说明：子菜单pop事件监听
 */

public interface OnSpinnerItemClickListener {
    void onSpinnerItemClickListener(View view, int position);
}
