/*
 * Base fragment for the app; it returns 0 as its layout resource id.
 */
package com.prinorio.cooperate.app;

import com.prinorio.library.app.SBaseFragment;

public abstract class BaseFragment extends SBaseFragment {

    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

}
