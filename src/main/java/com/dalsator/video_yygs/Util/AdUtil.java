/*
 * Stores the day of the last reward as yyyy-MM-dd text in the private preferences file "ad", and
 * canShowAd allows ads on any other day. today() uses the device's time zone, so the ad-free day
 * ends at local midnight. Locale.US keeps the stored digits in one form.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A rewarded ad that paid out frees the rest of that day from ads.
 */
public class AdUtil {
    public static boolean canShowAd(Context context) {
        return !today().equals(prefs(context).getString("rewarded_day", ""));
    }

    public static void recordReward(Context context) {
        prefs(context).edit().putString("rewarded_day", today()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
