package androidx.recyclerview.widget;

import android.view.View;

/**
 * Describe: 一页一页翻的 SnapHelper; 甩到两端时停在当前页, moveToCenter 把当前页摆正.
 * In recyclerview's package to reach SnapHelper's package-private members.
 */
public class StartSnapHelper extends PagerSnapHelper {

    /* Never NO_POSITION while a page is showing: a fling past either end targets the current page. */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position == RecyclerView.NO_POSITION) {
            View snapView = findSnapView(layoutManager);
            if (snapView != null) position = layoutManager.getPosition(snapView);
        }
        return position;
    }

    /* Smooth-scrolls the attached RecyclerView so the current page sits exactly in place. */
    public void moveToCenter() {
        snapToTargetExistingView();
    }
}
