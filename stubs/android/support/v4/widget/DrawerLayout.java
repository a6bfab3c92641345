// Stand-in for the support library's DrawerLayout: the first child is the content, children with a
// horizontal layout_gravity are drawers, hidden until opened and drawn with a shadow beside them.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Whether drawers cast their shadow by elevation; this layout draws the shadow shadowStart itself. */
    public static final boolean SET_DRAWER_SHADOW_FROM_ELEVATION = false;
    /** The shadow drawn beside an open start drawer, applied by resolveShadowDrawables(). */
    public Drawable shadowStart;
    Drawable shadow;
    DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /** Applies the shadow shadowStart. */
    public void resolveShadowDrawables() {
        shadow = shadowStart;
    }

    /** Closes every open drawer; the move is shown at once. */
    public void closeDrawers(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (gravityOf(child) != 0 && child.getVisibility() == View.VISIBLE) {
                close(child);
            }
        }
    }

    /** Closes the start drawer. */
    public void closeDrawer() {
        View drawer = findDrawer(Gravity.START);
        if (drawer != null && drawer.getVisibility() == View.VISIBLE) {
            close(drawer);
        }
    }

    /** Opens the drawer at the given gravity. */
    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
            invalidate();
            if (listener != null) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Whether the start drawer is open. */
    public boolean isDrawerOpen() {
        View drawer = findDrawer(Gravity.START);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    final void close(View drawer) {
        drawer.setVisibility(View.GONE);
        invalidate();
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    final View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The child's absolute horizontal gravity, 0 for the content. */
    final int gravityOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch beside an open drawer closes it instead of reaching the content.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (gravityOf(child) != 0 && child.getVisibility() == View.VISIBLE
                        && (event.getX() < child.getLeft() || event.getX() > child.getRight())) {
                    closeDrawers(true);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = findDrawer(Gravity.START);
        if (shadow != null && drawer != null && drawer.getVisibility() == View.VISIBLE) {
            int right = drawer.getRight();
            shadow.setBounds(right, 0, right + Math.max(shadow.getIntrinsicWidth(), 1), getHeight());
            shadow.draw(canvas);
        }
    }

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
