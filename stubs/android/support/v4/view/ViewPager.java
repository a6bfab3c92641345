// Stand-in for the support library's ViewPager: shows the adapter's current page, moves between
// pages on setCurrentItem or a horizontal swipe, and tells its listener.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;


/**
 * Only the current page is ever instantiated, unlike the library, which also keeps neighbouring
 * pages alive; saveState and restoreState are never called from here.
 */
public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    int current;
    Object currentObject;
    PageTransformer transformer;
    OnPageChangeListener listener;
    final int touchSlop;
    float downX;
    float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && currentObject != null) {
            this.adapter.destroyItem(this, current, currentObject);
        }
        this.adapter = adapter;
        currentObject = null;
        current = 0;
        show(0, false);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        show(item, true);
    }

    /** Sets the current item; the move is shown at once whether smooth or not. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        show(item, true);
    }

    /**
     * reverseDrawingOrder is ignored, and only the current page is transformed, always at position
     * 0, whereas the library passes every attached page its scroll offset.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        transformCurrent();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    final void show(int item, boolean notify) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (currentObject != null && item == current) {
            return;
        }
        if (currentObject != null) {
            adapter.destroyItem(this, current, currentObject);
        }
        int previous = current;
        current = item;
        currentObject = adapter.instantiateItem(this, item);
        transformCurrent();
        if (notify && previous != item) {
            if (listener != null) {
                listener.onPageScrolled(item, 0f);
                listener.onPageSelected(item);
            }
        }
    }

    final void transformCurrent() {
        if (transformer == null || currentObject == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, currentObject)) {
                transformer.transformPage(child, 0f);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        // A mostly horizontal drag turns the page; anything else stays with the page's views.
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            // A swipe turns at most one page, on release past the touch slop, with none of the
            // library's drag tracking or fling velocity.
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    show(current + 1, true);
                } else if (dx > touchSlop) {
                    show(current - 1, true);
                }
                return true;
            default:
                return true;
        }
    }

    /** Hears of page moves: onPageScrolled on scroll, onPageSelected when a page is selected. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset);

        void onPageSelected(int position);
    }

    /** Transforms a page at its position relative to the current one (0 is the current page). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
