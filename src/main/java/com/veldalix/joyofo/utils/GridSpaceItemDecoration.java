/*
 * Spaces RecyclerView grid items so that every column gets an equal share of the column gap. Each
 * item's left and right insets depend on its column, and every row after the first gets a top gap.
 */
package com.veldalix.joyofo.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount, mRowSpacing, mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        int pos = parent.getChildAdapterPosition(view);

        int column = pos % mSpanCount; // item column

        // Insets for each column sum to spacing×(spanCount−1)/spanCount. With 3 columns and
        // spacing 30: column 0 gets 0/20, column 1 gets 10/10, and column 2 gets 20/0.
        outRect.left = column * mColumnSpacing / mSpanCount; // column * ((1f / spanCount) * spacing)
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

        if (pos >= mSpanCount) {
            outRect.top = mRowSpacing; // item top
        }
    }

}
