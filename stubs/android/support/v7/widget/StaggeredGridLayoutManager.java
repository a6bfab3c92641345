// Stand-in for the support library's StaggeredGridLayoutManager: spanCount items per row of a
// vertical list.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount);
    }
}
