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
    public final Activity activity;
    /** The drawer this toggle opens and closes. */
    public final DrawerLayout drawerLayout;
    /** Whether the drawer icon is shown instead of the up arrow. */
    public boolean drawerIndicatorEnabled = true;
    /** Whether the up arrow was set by the app rather than taken from the theme. */
    public boolean hasCustomUpIndicator;
    /** The up arrow. */
    public Drawable homeAsUpIndicator;
    /** The drawer icon. */
    public Drawable drawerImage;
    /** The drawer icon's resource id. */
    public final int drawerImageResource;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        drawerImageResource = drawerImageRes;
        homeAsUpIndicator = getThemeUpIndicator();
        drawerImage = ContextCompat.getDrawable(activity, drawerImageRes);
    }

    /** Syncs the action bar's home indicator with the toggle's state. */
    public void syncState() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawerIndicatorEnabled ? drawerImage : homeAsUpIndicator);
        }
    }

    /** The theme's up indicator. */
    public Drawable getThemeUpIndicator() {
        TypedArray values = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable drawable = values.getDrawable(0);
        values.recycle();
        return drawable;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
