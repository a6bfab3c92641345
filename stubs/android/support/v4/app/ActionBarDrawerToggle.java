// Stand-in for the support library's ActionBarDrawerToggle: listens to a DrawerLayout and shows
// the drawer icon (or the theme's up arrow) as the action bar's home indicator.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The activity whose action bar shows the indicator. */
    public final Activity a;
    /** The drawer this toggle opens and closes. */
    public final DrawerLayout b;
    /** Whether the drawer icon is shown instead of the up arrow. */
    public boolean c = true;
    /** Whether the up arrow was set by the app rather than taken from the theme. */
    public boolean d;
    /** The up arrow. */
    public Drawable e;
    /** The drawer icon. */
    public Drawable f;
    /** The drawer icon's resource id. */
    public final int g;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes) {
        a = activity;
        b = drawerLayout;
        g = drawerImageRes;
        e = b();
        f = ContextCompat.a(activity, drawerImageRes);
    }

    /** Syncs the action bar's home indicator with the toggle's state. */
    public void a() {
        ActionBar actionBar = a.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(c ? f : e);
        }
    }

    /** The theme's up indicator. */
    public Drawable b() {
        TypedArray values = a.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable drawable = values.getDrawable(0);
        values.recycle();
        return drawable;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a();
    }
}
