// Stand-in for the support library's FragmentActivity: an activity that hosts fragments through
// its FragmentManager and passes its lifecycle, Back and menu items on to them.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Transactions committed before this point (the content view may not exist before) run
        // here, creating the fragments' views.
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIAL);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (fragments.getBackStackEntryCount() > 0) {
            fragments.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item) || fragments.dispatchOptionsItemSelected(item)) {
            return true;
        }
        // Up that no fragment takes returns to the screen below
        if (item.getItemId() == android.R.id.home && fragments.getBackStackEntryCount() > 0) {
            fragments.popBackStack();
            return true;
        }
        return false;
    }
}
