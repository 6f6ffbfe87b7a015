/*
 * Logs one error line under a fixed tag; a null message is printed as the text "null" rather than
 * failing.
 */
package com.dalsator.video_yygs.Util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("video_yygs", String.valueOf(msg));
    }
}
