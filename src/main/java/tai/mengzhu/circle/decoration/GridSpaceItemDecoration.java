package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows, none
 * at the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridSpaceItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
