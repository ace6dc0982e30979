/* Stand-in for the outside logging helper, which can't be had here: hands on to android.util.Log. */
package com.ijunhai.sdk.common.util;

public class Log {
    public static final String TAG = "Channel";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
