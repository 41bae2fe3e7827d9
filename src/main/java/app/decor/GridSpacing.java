/*
 * Grid item decoration that splits a horizontal gap evenly across columns with no gap at the outer
 * edges, and adds a top gap to every row after the first.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacing extends RecyclerView.ItemDecoration {

    public int spanCount;//列数
    public int spacing;//左右间距
    public int topSpacing;//上下间距

    public GridSpacing(int spanCount, int spacing, int topSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3 and spacing 30 the columns get left/right 0/20, 10/10 and 20/0, so
        // neighbours sit 30 apart and each item gives up the same 20.
        outRect.left = position % spanCount * spacing / spanCount;
        outRect.right = spacing - (position % spanCount + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }

    }
}
