/*
 * Looks up a colour attribute in the context's current theme, following references down to the
 * final value.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtil {
    /** The colour the current theme gives the attribute. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // When the theme lacks the attribute, resolveAttribute only returns false, so this returns
        // the new TypedValue's untouched data, 0.
        return value.data;
    }
}
