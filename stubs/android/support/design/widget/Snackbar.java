// Stand-in for the support library's Snackbar: a short message in a bar at the bottom of the
// screen that holds the given view; SnackbarManager decides when it shows
// and goes.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    final ViewGroup parent;
    final TextView view;
    /** Duration: -1 short, 0 long, or milliseconds. */
    public int duration = -1;
    /** Shows and dismisses this snackbar for SnackbarManager. */
    public final SnackbarManager.Callback managerCallback = new SnackbarCallback(this);

    Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
    }

    /** Makes a snackbar for the screen that holds view. */
    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(findParent(view), text);
    }

    /** The activity's content frame above view, else the top-most view group. */
    static ViewGroup findParent(View view) {
        ViewGroup fallback = view instanceof ViewGroup ? (ViewGroup) view : null;
        View current = view;
        while (current != null) {
            if (current.getId() == android.R.id.content && current instanceof FrameLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof ViewGroup) {
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    final void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (parent instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            parent.addView(view, params);
        }
    }

    final void dismiss() {
        parent.removeView(view);
        SnackbarManager.getInstance().dismissed(managerCallback);
    }
}
