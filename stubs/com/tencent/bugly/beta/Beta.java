// Stand-in for Bugly's com.tencent.bugly.beta.Beta (not in the served crashreport AAR): there is
// no upgrade service, so a manual check finds no upgrade. Only the members the app calls.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade() {
        Log.i("Beta", "checkUpgrade (stand-in): no upgrade service, nothing to install");
    }
}
