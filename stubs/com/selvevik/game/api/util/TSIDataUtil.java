// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.util;

import android.content.Context;
import android.util.Log;

/** The host's analytics: here it only logs the event. */
public class TSIDataUtil {

    public static void paySuccess(Context context) {
        Log.i("TSIDataUtil", "paySuccess");
    }
}
