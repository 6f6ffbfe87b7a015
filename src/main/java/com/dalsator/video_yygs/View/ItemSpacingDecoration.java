/*
 * Passes space and includeEdge straight to SpaceItemDecoration, so its gaps are exactly those of
 * that class.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;

/**
 * The card gap of the home feed's horizontal lists.
 */
public class ItemSpacingDecoration extends SpaceItemDecoration {
    public ItemSpacingDecoration(Context context, int space, boolean includeEdge) {
        super(space, includeEdge);
    }
}
