/*
 * Hosts a banner ad in a frame layout: loadAd asks the ad network to fill this container and shows
 * or hides the view by its answer.
 */
package com.dalsator.video_yygs.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

/**
 * A banner ad slot; it stays empty and hidden while the network has no ad for it.
 */
public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Activity activity) {
        // GONE rather than INVISIBLE, so an unfilled slot takes no room; until loadAd is called
        // the view keeps the visibility its layout gave it.
        setVisibility(AdNetwork.loadBanner(activity, this) ? VISIBLE : GONE);
    }
}
