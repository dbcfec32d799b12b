// Stand-in for the Appnext SDK, an ad service that is not served here: its start.
package com.appnext.base;

import android.content.Context;
import android.util.Log;

public class Appnext {
    public static void init(Context context) {
        // Only logs, while the Appnext SDK sets itself up here.
        Log.i("Appnext", "initialised");
    }
}
