/*
 * Behaves exactly as AdBannerView, loading, filling and hiding the same way; only its class
 * differs.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ad slot of a list row.
 */
public class AdListItemView extends AdBannerView {
    public AdListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
