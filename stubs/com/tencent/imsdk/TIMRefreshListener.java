// Stand-in for the Tencent IM SDK (not served): told when conversations change (e.g. read).
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
