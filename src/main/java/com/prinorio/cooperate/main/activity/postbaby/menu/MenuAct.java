/*
 * Abstract base for menu activities. Subclasses load the menu, then load content for a chosen pair
 * of menu ids and a type.
 */
package com.prinorio.cooperate.main.activity.postbaby.menu;

import com.prinorio.cooperate.app.BaseActivity;

/**
 * @ 类说明：菜单
 */

public abstract class MenuAct extends BaseActivity {

    public abstract void fetchData();

    public abstract void fetchContentData(String gmfid,String gsigsid, int typ);


}
