package com.prinorio.library.epush.core;

/**
 * Told the outcome of EPush.register.
 */
public interface OnPushRegisterListener {

    /**
     * @param registerStatus EPush.REGISTER_SUCCESS or EPush.REGISTER_FAIL
     * @param token          the push token on success, else null
     * @return true to keep the registration; false drops it (register may be called again)
     */
    boolean onRegisterPush(int registerStatus, String token);
}
