/*
 * Lets the menu classes find views, reach a Context and ask their host to reload goods.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.content.Context;
import android.view.View;

public interface StoreCotext{

    public <T extends View> T findView(int id);

    public Context getContext();

    public void refresh();
}
