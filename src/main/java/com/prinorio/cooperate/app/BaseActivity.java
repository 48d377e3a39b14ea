/*
 * Shared base activity that adds common intent-extra keys, mode flags and result codes on top of
 * SBaseActivity.
 */
package com.prinorio.cooperate.app;

import com.prinorio.library.app.SBaseActivity;

/**
 * 项目共用Activity
 */
public abstract class BaseActivity extends SBaseActivity {

    /**
     * Both pairs use 0 and 1, so a flag's meaning depends on which pair the caller reads.
     */
    public static final int LOCAL = 0;
    public static final int SERVER = 1;
    public static final int ADD = 0;
    public static final int UPDATE = 1;

    /**
     * Negative codes stay clear of Android's RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_FINISH = -2;
    public static final int RESULT_REFRESH = -3;
    public static final int RESULT_UPDATE = -4;
    public static final int REQUEST_OK = 100;

    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String LOCATION = "location";
    public static final String DATA_CACHE = "data";

    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

}
