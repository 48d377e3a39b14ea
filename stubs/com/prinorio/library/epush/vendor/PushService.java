// Stand-in for the vendor push service under EPush (not served): registers at once with a token
// kept per install, keeps the alias, and delivers the messages a run hands to deliverMessage.
package com.prinorio.library.epush.vendor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.prinorio.library.epush.core.PushTransport;

import java.util.UUID;

public class PushService implements PushTransport {

    private static final String PREFS = "push_service";
    private static final String KEY_TOKEN = "token";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Callback sCallback;
    private static String sAlias;

    @Override
    public void register(Context context, final Callback callback) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        sCallback = callback;
        final String result = token;
        // a service answers asynchronously
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(true, result);
            }
        });
    }

    @Override
    public void unRegister(Context context) {
        sCallback = null;
        sAlias = null;
    }

    @Override
    public void setAlias(Context context, String alias) {
        sAlias = alias;
    }

    @Override
    public void unsetAlias(Context context, String alias) {
        if (alias != null && alias.equals(sAlias)) {
            sAlias = null;
        }
    }

    /**
     * The alias the app is reachable under; null when none is set.
     */
    public static String getAlias() {
        return sAlias;
    }

    /**
     * Delivers a pushed message (its custom content) to the registered app; false when no app is
     * registered.
     */
    public static boolean deliverMessage(String message) {
        Callback callback = sCallback;
        if (callback == null) {
            return false;
        }
        callback.onMessage(message);
        return true;
    }
}
