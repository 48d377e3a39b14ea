// Stand-in for the Tencent IM SDK (not served): kind of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
