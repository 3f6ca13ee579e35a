package com.veltalio.viewUtils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltalio.postaplan.R;

/**
 * Equal gaps of space_small around every cell of a grid, edges included: with three columns a
 * row has four gaps, which is what the photo grid sizes its cells for.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginDecoration(Context context) {
        margin = (int) context.getResources().getDimension(R.dimen.space_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up an equal share of the gaps: e.g. with 3 columns, column 0 takes
        // m | m/3, column 1 2m/3 | 2m/3, column 2 m/3 | m.
        outRect.left = margin - column * margin / spanCount;
        outRect.right = (column + 1) * margin / spanCount;
        outRect.top = position < spanCount ? margin : 0;
        outRect.bottom = margin;
    }
}
