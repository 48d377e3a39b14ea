/*
 * Declares a callback that receives a list position and whether a state change there succeeded.
 */
package com.prinorio.cooperate.main.order;

public interface OrderStateReceiver {
    public void hasStateChange(int position, boolean isSuccess);
}
