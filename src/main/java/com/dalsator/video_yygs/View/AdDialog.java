/*
 * Wraps an activity so that showAd asks the network for a rewarded ad and, on payout, lets AdUtil
 * record the reward against that same activity.
 */
package com.dalsator.video_yygs.View;

import android.app.Activity;

import com.dalsator.video_yygs.Util.AdUtil;

import adnetwork.AdNetwork;

/**
 * Shows a rewarded ad; its payout frees the rest of the day from ads.
 */
public class AdDialog {
    public Activity activity;

    public AdDialog(Activity activity) {
        this.activity = activity;
    }

    public void showAd() {
        // Without a payout the listener never runs and nothing is recorded.
        AdNetwork.showRewarded(activity, () -> AdUtil.recordReward(activity));
    }
}
