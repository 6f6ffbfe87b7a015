/*
 * Gives every cell of a RecyclerView the same margin on all four sides, whatever its position or
 * the layout manager.
 */
package com.dalsator.video_yygs.View;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * spacing px around every cell of a grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets of neighbours add up: with spacing 8, two adjacent cells end up 16 px apart
        // while the outer cells keep 8 px from the list edge.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
