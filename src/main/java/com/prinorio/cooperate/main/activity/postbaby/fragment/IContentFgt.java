/*
 * Base for the right-hand content pane of the menu screen, holding a type code and an untyped
 * payload through chainable setters.
 */
package com.prinorio.cooperate.main.activity.postbaby.fragment;

import com.prinorio.cooperate.app.BaseFragment;

public abstract class IContentFgt extends BaseFragment {

    private int type;
    private Object Data;

    public MenuFgt menuFgt;

    public int getType() {
        return type;
    }

    public IContentFgt setType(int type) {
        this.type = type;
        return this;
    }

    public Object getData() {
        return Data;
    }

    public IContentFgt setData(Object data) {
        Data = data;
        return this;
    }

    /**
     * LeftFragment and TopFragment call this with false whenever the left or second-level
     * selection changes.
     */
    public abstract void sendRequest(boolean isRefresh);

}
