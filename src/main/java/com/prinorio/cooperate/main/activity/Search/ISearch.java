/*
 * Base for the search strategies used by SearchAct: search rejects a null or empty contentStr with
 * a toast and otherwise calls doSearch, getFgt supplies the result fragment, and handleRightButton
 * does nothing unless overridden.
 */
package com.prinorio.cooperate.main.activity.Search;

import android.text.TextUtils;

import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.AToast;

public abstract class ISearch {
	public BaseActivity activity;

	public ISearch(BaseActivity act) {
		this.activity = act;
	}
	public void search(boolean isOnLoad){
		if (TextUtils.isEmpty(contentStr)) {
			AToast.Show("请输入搜索内容");
			return;
		}
		doSearch(isOnLoad);
	}

	public abstract void doSearch(boolean isOnLoad);

	public void handleRightButton(){

	}

	public void setContentStr(String contentStr) {
		this.contentStr = contentStr;
	}

	public String contentStr;
	public abstract BaseFragment getFgt();


}
