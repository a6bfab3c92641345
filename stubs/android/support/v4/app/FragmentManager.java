// Stand-in for the support library's FragmentManager: runs replace transactions on the host's
// containers, keeps the back stack and moves each fragment through its lifecycle with the host.
package android.support.v4.app;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.ArrayList;

public final class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<Fragment>();
    final ArrayList<Transaction> backStack = new ArrayList<Transaction>();
    final ArrayList<Transaction> pending = new ArrayList<Transaction>();
    int hostState = Fragment.INITIAL;
    boolean busy;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Begins a transaction. */
    public Transaction beginTransaction() {
        return new Transaction();
    }

    /** The number of transactions on the back stack. */
    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the last transaction off the back stack, after any transaction still pending. */
    public void popBackStack() {
        // The library's popBackStack only enqueues the pop and runs it once the main thread
        // returns to its event loop; here it runs at once unless the manager is busy or the host
        // has no views yet.
        Transaction pop = new Transaction();
        pop.pop = true;
        pending.add(pop);
        executePending();
    }

    final void dispatch(int state) {
        hostState = state;
        boolean outer = !busy;
        busy = true;
        for (Fragment fragment : new ArrayList<Fragment>(added)) {
            moveTo(fragment, state);
        }
        if (state == Fragment.INITIAL) {
            // Fragments kept for the back stack end with the host too.
            for (Transaction transaction : backStack) {
                for (Fragment fragment : transaction.removed) {
                    moveTo(fragment, Fragment.INITIAL);
                }
            }
        }
        if (outer) {
            busy = false;
            executePending();
        }
    }

    final boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<Fragment>(added)) {
            if (fragment.hasMenu && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    final void executePending() {
        // Views need the host's content, which exists once the host has started; a commit made
        // from inside a fragment callback runs after the current one.
        if (busy || hostState < Fragment.VIEW_CREATED) {
            return;
        }
        busy = true;
        while (!pending.isEmpty()) {
            Transaction transaction = pending.remove(0);
            if (transaction.pop) {
                popNow();
            } else {
                apply(transaction);
            }
        }
        busy = false;
    }

    private void apply(Transaction transaction) {
        for (Fragment fragment : new ArrayList<Fragment>(added)) {
            if (fragment.containerId == transaction.containerId) {
                added.remove(fragment);
                fragment.added = false;
                transaction.removed.add(fragment);
                moveTo(fragment, transaction.addToBackStack ? Fragment.CREATED : Fragment.INITIAL);
            }
        }
        Fragment fragment = transaction.fragment;
        fragment.containerId = transaction.containerId;
        added.add(fragment);
        fragment.added = true;
        moveTo(fragment, hostState);
        if (transaction.addToBackStack) {
            backStack.add(transaction);
        }
    }

    private void popNow() {
        if (backStack.isEmpty()) {
            return;
        }
        Transaction transaction = backStack.remove(backStack.size() - 1);
        added.remove(transaction.fragment);
        transaction.fragment.added = false;
        moveTo(transaction.fragment, Fragment.INITIAL);
        for (Fragment fragment : transaction.removed) {
            added.add(fragment);
            fragment.added = true;
            moveTo(fragment, hostState);
        }
    }

    private void moveTo(Fragment fragment, int target) {
        if (fragment.state < Fragment.CREATED && target >= Fragment.CREATED) {
            fragment.host = host;
            // the Context overload, which hands on to onAttach(Activity), as the support library does
            fragment.onAttach((android.content.Context) host);
            fragment.onCreate(null);
            fragment.state = Fragment.CREATED;
        }
        if (fragment.state < Fragment.VIEW_CREATED && target >= Fragment.VIEW_CREATED) {
            ViewGroup container = (ViewGroup) host.findViewById(fragment.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId));
            }
            View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
            fragment.view = view;
            if (view != null) {
                container.addView(view);
                fragment.onViewCreated(view, null);
                Animation animation = fragment.onCreateAnimation(0, true, 0);
                if (animation != null) {
                    view.startAnimation(animation);
                }
            }
            fragment.onViewStateRestored(null);
            fragment.state = Fragment.VIEW_CREATED;
        }
        if (fragment.state < Fragment.STARTED && target >= Fragment.STARTED) {
            fragment.onStart();
            fragment.state = Fragment.STARTED;
        }
        if (fragment.state < Fragment.RESUMED && target >= Fragment.RESUMED) {
            fragment.onResume();
            fragment.state = Fragment.RESUMED;
        }
        if (fragment.state > Fragment.STARTED && target <= Fragment.STARTED) {
            fragment.onPause();
            fragment.state = Fragment.STARTED;
        }
        if (fragment.state > Fragment.VIEW_CREATED && target <= Fragment.VIEW_CREATED) {
            fragment.onStop();
            fragment.state = Fragment.VIEW_CREATED;
        }
        if (fragment.state > Fragment.CREATED && target <= Fragment.CREATED) {
            fragment.onDestroyView();
            View view = fragment.view;
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.view = null;
            fragment.state = Fragment.CREATED;
        }
        if (fragment.state > Fragment.INITIAL && target <= Fragment.INITIAL) {
            fragment.onDestroy();
            fragment.onDetach();
            fragment.host = null;
            fragment.state = Fragment.INITIAL;
        }
    }

    /** A transaction: replace, then addToBackStack if Back is to undo it, then commit. */
    public final class Transaction {
        int containerId;
        Fragment fragment;
        boolean addToBackStack;
        boolean pop;
        final ArrayList<Fragment> removed = new ArrayList<Fragment>();

        Transaction() {
        }

        /** Replaces whatever fragments are in the container with the given one. */
        public Transaction replace(int containerViewId, Fragment fragment, String tag) {
            // The tag is ignored here, while the library keeps it as the fragment's tag.
            this.containerId = containerViewId;
            this.fragment = fragment;
            return this;
        }

        /**
         * The name is ignored here; the library stores it with the back stack entry.
         */
        public Transaction addToBackStack(String name) {
            addToBackStack = true;
            return this;
        }

        /** Commits; runs at once when the host's views exist, else when the host starts. */
        public void commit() {
            // The library's commit returns an int, runs later on the main thread, and throws
            // IllegalStateException on a second commit or one made after state is saved; this one
            // returns nothing, runs at once when it can, and checks neither.
            pending.add(this);
            executePending();
        }
    }
}
