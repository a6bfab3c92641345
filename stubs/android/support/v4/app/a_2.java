// Stand-in for the support library's two-argument ActionBarDrawerToggle, which uses the app's
// drawer icon.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

import com.ixvara.keyboard.emoji.R;

public class a_2 extends ActionBarDrawerToggle {
    public a_2(Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.drawable.ic_drawer);
    }
}
