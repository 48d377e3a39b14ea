/*
 * Keeps push state in static fields shared by every caller. init sets the context and register
 * listener and creates the transport, then register starts registration, whose answer arrives
 * through CALLBACK. CALLBACK records whether the registration stands and its token, and sends any
 * alias stored by bindAlias in the meantime. Pushed messages are passed to the main thread before
 * reaching the message listener, and unRegister clears the token, alias and flag.
 */
package com.prinorio.library.epush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prinorio.library.epush.core.OnPushMessageListener;
import com.prinorio.library.epush.core.OnPushRegisterListener;
import com.prinorio.library.epush.core.PushTransport;
import com.prinorio.library.epush.vendor.PushService;

/**
 * The app's push entry: registers with the push service, routes the login alias, and hands each
 * pushed message to the listener set with setOnPushMessageListener. An alias bound before the
 * registration completes is set once it does.
 */
public class EPush {

    /**
     * Status codes passed to OnPushRegisterListener.onRegisterPush.
     */
    public static final int REGISTER_SUCCESS = 101;
    public static final int REGISTER_FAIL = 102;

    private static Context sContext;
    private static OnPushRegisterListener sRegisterListener;
    private static OnPushMessageListener sMessageListener;
    private static PushTransport sTransport;
    /**
     * Posts pushed messages so the listener runs on the main thread, whatever thread the transport
     * calls from.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean sRegistered;
    private static String sToken;
    private static String sAlias;

    private static final PushTransport.Callback CALLBACK = new PushTransport.Callback() {
        @Override
        public void onRegister(boolean success, String token) {
            // The listener can veto a success but cannot turn a failure into one: a success
            // answered with false gives keep false, and a failure stays false whatever the
            // listener returns.
            boolean keep = success;
            if (sRegisterListener != null) {
                keep = sRegisterListener.onRegisterPush(success ? REGISTER_SUCCESS : REGISTER_FAIL,
                        success ? token : null) && success;
            }
            // Same lock as the synchronized static methods, so bindAlias cannot change sAlias or
            // sRegistered between this check and setAlias.
            synchronized (EPush.class) {
                sRegistered = keep;
                sToken = keep ? token : null;
                // Sends an alias bound while registration was pending, which bindAlias only stored
                // because sRegistered was still false.
                if (keep && !TextUtils.isEmpty(sAlias)) {
                    sTransport.setAlias(sContext, sAlias);
                }
            }
        }

        @Override
        public void onMessage(final String message) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (sMessageListener != null) {
                        sMessageListener.onPushMessage(message);
                    }
                }
            });
        }
    };

    public static synchronized void init(Context context, OnPushRegisterListener listener) {
        // Keeps the application context where there is one, so the static field does not hold on
        // to an activity.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sRegisterListener = listener;
        // A second init replaces the context and listener but keeps the first transport.
        if (sTransport == null) {
            sTransport = new PushService();
        }
    }

    /**
     * Does nothing before init.
     */
    public static synchronized void register() {
        if (sTransport == null) {
            return;
        }
        sTransport.register(sContext, CALLBACK);
    }

    /**
     * Stops receiving pushes and forgets the token and alias.
     */
    public static synchronized void unRegister() {
        if (sTransport == null) {
            return;
        }
        sTransport.unRegister(sContext);
        sRegistered = false;
        sToken = null;
        sAlias = null;
    }

    public static synchronized void bindAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        sAlias = alias;
        // Before registration, or before init, the alias is only stored and CALLBACK sends it
        // later; sRegistered becomes true only in CALLBACK, after init has set sTransport.
        if (sRegistered) {
            sTransport.setAlias(sContext, alias);
        }
    }

    public static synchronized void unBindAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        // The stored alias is forgotten only when it is the one named, while the transport is
        // asked to drop the given alias whenever registered.
        if (alias.equals(sAlias)) {
            sAlias = null;
        }
        if (sRegistered) {
            sTransport.unsetAlias(sContext, alias);
        }
    }

    /**
     * The app's receiver of pushed messages; null stops delivery.
     */
    public static void setOnPushMessageListener(OnPushMessageListener listener) {
        sMessageListener = listener;
    }

    public static boolean isRegistered() {
        return sRegistered;
    }

    public static String getToken() {
        return sToken;
    }

    public static String getAlias() {
        return sAlias;
    }
}
