/*
 * Grid item decoration that spreads a spacing gap across columns and rows, either including the
 * outer left, right, top and bottom edges or, with includeEdge false, only between items.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingWithEdge extends RecyclerView.ItemDecoration {

    public int spanCount;//列数
    public int spacing;//左右间距
    public boolean includeEdge;//是否包含边缘间距

    public GridSpacingWithEdge(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // Spacing 30 over 3 columns gives left/right 30/10, 20/20 and 10/30, so the edges get 30
        // and each inner gap is 10+20 = 30. A top gap on the first row plus a bottom gap on every
        // row makes each row gap equal spacing.
        if (includeEdge) {
            //item 间的间隔
            outRect.left = spacing - (column * spacing / spanCount);
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same split as GridSpacing, with spacing also used for the gap between rows.
            outRect.left = (column) * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }


    }
}
