/*
 * A started service that keeps itself in a static field so the static show methods can open
 * DialogActivity with a message from any caller. One dismiss listener can be held at a time;
 * DialogActivity calls onDismiss on back press, which fires the listener and clears it. The
 * service must already be created, as SApplicationMaster arranges, before show or onDismiss is
 * called, since both read instance directly.
 */
package com.prinorio.library.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * <p>AlertServer是一个后台服务，用于显示一个只有消息框的activity
 */
public class AlertServer extends Service{

    private static AlertServer instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }

    /**
     * 显示DialogActivity
     * @param msg
     */
    private void showActivity(String msg){
        Intent it=new Intent(instance,DialogActivity.class);
        // Needed because the activity is started from a Service context, which has no task of its
        // own.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("msg",msg);
        startActivity(it);
    }

    /**
     * 显示DialogActivity
     * @param msg
     */
    public static synchronized AlertServer show( String msg){
        instance.showActivity(msg);
        return instance;
    }

    public static synchronized AlertServer show( int msgResId){
        // The resource id is resolved through the service's own resources before delegating to the
        // string overload.
        String msg=instance.getString(msgResId);
        return show(msg);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }


    private OnDismissListener listener;

    public interface OnDismissListener{
        void onDismiss();
    }

    /**
     * Replaces any listener already held; only the latest one fires.
     */
    public void addOndissmissListener(OnDismissListener listener){
        this.listener=listener;
    }

    public static void onDismiss(){
        if(instance.listener!=null){
            instance.listener.onDismiss();
            // Cleared after firing, so one registration fires at most once.
            instance.listener=null;
        }
    }
}
