/*
 * Spaces RecyclerView items along their scroll axis: getItemOffsets picks the axis from the layout
 * manager on every call and puts the gap on the trailing side of each item.
 */
package com.dalsator.video_yygs.View;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px after each item along the list's scroll direction (below it in a vertical list
 * or grid, so a grid keeps its columns), and before the first when includeEdge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public boolean includeEdge;

    public SpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid counts as horizontal
        // too; any other manager, or none, is treated as vertical.
        boolean horizontal = manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        // getChildAdapterPosition gives NO_POSITION (-1) for a view whose position is not known,
        // such as one being removed, so such a view gets no leading gap.
        int before = includeEdge && parent.getChildAdapterPosition(view) == 0 ? space : 0;
        if (horizontal) {
            // With space 10 and includeEdge true, the first item gets 10 px on both its left and
            // right, and every later item 10 px only on its right.
            outRect.set(before, 0, space, 0);
        } else {
            outRect.set(0, before, 0, space);
        }
    }
}
