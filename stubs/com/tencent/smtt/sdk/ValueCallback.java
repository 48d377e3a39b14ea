// Stand-in for the X5 web view SDK's com.tencent.smtt.sdk.ValueCallback (not served).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
