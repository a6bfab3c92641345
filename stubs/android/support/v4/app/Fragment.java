// Stand-in for the support library's Fragment: a part of an activity's screen with its own
// lifecycle, driven by the host's fragment manager FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class Fragment {
    // Lifecycle states, in the order FragmentManager moves a fragment through them.
    static final int INITIAL = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIAL;
    FragmentActivity host;
    Bundle arguments;
    View view;
    int containerId;
    boolean added;
    boolean hasMenu;

    public Fragment() {
    }

    /** A new fragment of the named class, with those arguments. */
    public static Fragment instantiate(Context context, String fname, Bundle args) {
        Fragment fragment;
        try {
            fragment = (Fragment) context.getClassLoader().loadClass(fname).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The library reports a class that can't be loaded or built with its own
            // Fragment.InstantiationException; this stub throws IllegalArgumentException instead.
            throw new IllegalArgumentException("Cannot open fragment " + fname, e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /**
     * With no host attached this throws NullPointerException, where the library throws
     * IllegalStateException.
     */
    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.isShown();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        // The library invalidates only when the value changes and the fragment is added and not
        // hidden; here any attached host is invalidated.
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
