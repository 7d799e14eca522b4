/*
 * RecyclerView decoration that gives grid items equal gaps in every column, after a given number
 * of leading header items that get no spacing.
 */
package com.music.downloader.mp3.player.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;
    public int headerNum;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;

    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Header positions, and NO_POSITION (-1) for a detached view, become negative here.
        int position = recyclerView.getChildAdapterPosition(view) - headerNum;

        if (position >= 0) {
            int column = position % spanCount;
            if (includeEdge) {
                // Each column's left plus the previous column's right sum to spacing; e.g.
                // spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30.
                rect.left = spacing - (( column * spacing) / spanCount);
                rect.right = ((column+1) * spacing) / spanCount;
                if (position < spanCount) {
                    rect.top = spacing;
                }
                rect.bottom = spacing;
                return;
            }
            // Without edges the outer sides get 0, giving 0/20, 10/10 and 20/0 for the same
            // numbers; only rows after the first get a top gap, and no row gets a bottom gap.
            rect.left = (column * spacing) / spanCount;
            rect.right = spacing - ((column+1)  * spacing) / spanCount;
            if (position >= spanCount) {
                rect.top = spacing;
            }
        } else {
            rect.left = 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = 0;
        }
    }
}
