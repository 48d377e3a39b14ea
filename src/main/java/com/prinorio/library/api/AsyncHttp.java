package com.prinorio.library.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.prinorio.library.request.NoPrivilegeError;
import com.prinorio.library.request.NullNetWorkError;
import com.prinorio.library.request.Privilege;

import java.util.HashMap;
import java.util.Map;

/**
 * One Volley queue for the whole app. Requests may carry an int tag: a tag can be asked whether
 * it still has a request in flight, cancelled, or closed (Privilege.CLOSE), after which requests
 * under it are refused with NoPrivilegeError. Without a network, requests fail at once with
 * NullNetWorkError.
 */
public class AsyncHttp {

    private static Context sContext;
    private static AsyncHttp instance;

    private final RequestQueue mQueue;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Requests in flight per tag. */
    private final Map<Integer, Integer> mPending = new HashMap<>();
    private final Map<Integer, Privilege> mPrivileges = new HashMap<>();

    /**
     * Must run before the first getInstance; the application context is kept.
     */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AsyncHttp getInstance() {
        if (instance == null) {
            if (sContext == null) {
                throw new IllegalStateException("AsyncHttp.setContext was not called");
            }
            instance = new AsyncHttp(sContext);
        }
        return instance;
    }

    private AsyncHttp(Context context) {
        mQueue = Volley.newRequestQueue(context);
        mQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                Object tag = request.getTag();
                if (tag instanceof Integer) {
                    release((Integer) tag);
                }
            }
        });
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    /**
     * Sends a request with no tag.
     */
    public <T> Request<T> addRequest(Request<T> request) {
        if (!isNetworkAvailable()) {
            fail(request, new NullNetWorkError());
            return request;
        }
        return mQueue.add(request);
    }

    /**
     * Sends a request under a tag; refused with NoPrivilegeError while the tag is closed.
     */
    public <T> Request<T> addRequest(int tag, Request<T> request) {
        if (getRequestPrivilege(tag) == Privilege.CLOSE) {
            fail(request, new NoPrivilegeError(tag));
            return request;
        }
        if (!isNetworkAvailable()) {
            fail(request, new NullNetWorkError());
            return request;
        }
        request.setTag(tag);
        synchronized (mPending) {
            Integer count = mPending.get(tag);
            mPending.put(tag, count == null ? 1 : count + 1);
        }
        return mQueue.add(request);
    }

    /**
     * True while a request sent under the tag has not finished or been cancelled.
     */
    public boolean hasRequest(int tag) {
        synchronized (mPending) {
            Integer count = mPending.get(tag);
            return count != null && count > 0;
        }
    }

    /**
     * Cancels every request under the tag; their listeners are not called.
     */
    public void cancelAll(final int tag) {
        mQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return Integer.valueOf(tag).equals(request.getTag());
            }
        });
    }

    public void changeRequestPrivilege(int tag, Privilege privilege) {
        synchronized (mPrivileges) {
            mPrivileges.put(tag, privilege);
        }
    }

    public Privilege getRequestPrivilege(int tag) {
        synchronized (mPrivileges) {
            Privilege privilege = mPrivileges.get(tag);
            return privilege == null ? Privilege.DEFAULT : privilege;
        }
    }

    private void release(int tag) {
        synchronized (mPending) {
            Integer count = mPending.get(tag);
            if (count != null) {
                if (count <= 1) {
                    mPending.remove(tag);
                } else {
                    mPending.put(tag, count - 1);
                }
            }
        }
    }

    /**
     * Hands the error to the request's error listener on the main thread, as Volley would.
     */
    private void fail(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }

    /**
     * Unknown (no connectivity service, or no permission to ask) counts as available.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }
}
