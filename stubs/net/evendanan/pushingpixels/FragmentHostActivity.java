// Stand-in for pushingpixels' FragmentHostActivity: shows createRootFragment() in the layout's
// main_ui_content, opens further fragments above it with the back stack, and opens the fragment
// an intent asks for through FragmentLauncher.requestFragment(intent, class, args).
package net.evendanan.pushingpixels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixvara.keyboard.emoji.R;

public abstract class FragmentHostActivity extends AppCompatActivity implements FragmentHost, FragmentLauncher {
    protected abstract Fragment createRootFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once the subclass has set its content view and the activity starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_ui_content, createRootFragment(), null).commit();
        openRequestedFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openRequestedFragment(intent);
    }

    final void openRequestedFragment(Intent intent) {
        String className = intent == null ? null : intent.getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (className == null) {
            return;
        }
        addFragmentToUi(Fragment.instantiate(this, className, intent.getBundleExtra(EXTRA_FRAGMENT_ARGS)),
                TransitionExperience.DeeperExperience, null);
    }

    /** Pops every fragment above the root one. */
    public void returnToRootFragment() {
        FragmentManager manager = getSupportFragmentManager();
        for (int count = manager.getBackStackEntryCount(); count > 0; count--) {
            manager.popBackStack();
        }
    }

    public void addFragmentToUi(Fragment fragment, FragmentTransition transition, View originView) {
        returnToRootFragment();
        addFragmentToUi(fragment, TransitionExperience.DeeperExperience, originView);
    }

    @Override
    public void addFragmentToUi(Fragment fragment, TransitionExperience experience, View originView) {
        if (experience == TransitionExperience.ExpandedItem && originView != null && fragment instanceof ExpandingFragment) {
            View content = findViewById(R.id.main_ui_content);
            int[] origin = new int[2];
            int[] base = new int[2];
            originView.getLocationInWindow(origin);
            content.getLocationInWindow(base);
            // the centre of the tapped view, in the content's coordinates, where the fragment's view sits
            ((ExpandingFragment) fragment).setOrigin(origin[0] - base[0] + originView.getWidth() / 2f, origin[1] - base[1] + originView.getHeight() / 2f,
                    originView.getWidth() / (float) Math.max(content.getWidth(), 1),
                    originView.getHeight() / (float) Math.max(content.getHeight(), 1));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_ui_content, fragment, fragment.getClass().getName()).addToBackStack(null).commit();
    }

    @Override
    public void showFragment(Fragment fragment, TransitionExperience experience, View originView) {
        addFragmentToUi(fragment, experience, originView);
    }

    @Override
    public void openFragment(Fragment fragment, TransitionExperience experience, View originView) {
        addFragmentToUi(fragment, experience, originView);
    }
}
