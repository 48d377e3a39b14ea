/*
 * Push service operations EPush calls; register reports its outcome, and later messages, through
 * the Callback it is given.
 */
package com.prinorio.library.epush.core;

import android.content.Context;

/**
 * What EPush needs from a push service.
 */
public interface PushTransport {

    interface Callback {
        void onRegister(boolean success, String token);

        void onMessage(String message);
    }

    void register(Context context, Callback callback);

    void unRegister(Context context);

    void setAlias(Context context, String alias);

    void unsetAlias(Context context, String alias);
}
