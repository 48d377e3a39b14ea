/*
 * Holds a float balance, a time-interval string and a flag marking the withdrawal period, each
 * with a plain getter and setter. The class is also an NResult typed on itself.
 */
package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.request.NResult;

import java.io.Serializable;

public class Balance extends NResult<Balance> implements Serializable{
	private float balance;
	private String timeInterval;//时间区间
	private boolean hasWithdrawn;//是否是提现时间段

	public float getBalance() {
		return balance;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public String getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(String timeInterval) {
		this.timeInterval = timeInterval;
	}

	public boolean isHasWithdrawn() {
		return hasWithdrawn;
	}

	public void setHasWithdrawn(boolean hasWithdrawn) {
		this.hasWithdrawn = hasWithdrawn;
	}

}
