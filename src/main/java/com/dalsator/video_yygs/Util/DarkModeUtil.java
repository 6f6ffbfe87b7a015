/*
 * Each getInstance call wraps the context in a new object. getMode masks uiMode with
 * UI_MODE_NIGHT_MASK, so an undefined night setting counts as light and gives 0.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.res.Configuration;

public class DarkModeUtil {
    public Context context;

    private DarkModeUtil(Context context) {
        this.context = context;
    }

    public static DarkModeUtil getInstance(Context context) {
        return new DarkModeUtil(context);
    }

    /** 0 in light mode, 1 in the system's night mode. */
    public int getMode() {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }
}
