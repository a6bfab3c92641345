// Stand-in for pushingpixels' fragment-owned background task: runInBackground() works in the
// background, onResult(result, failure) reports on the UI thread while the owner fragment is still added.
package net.evendanan.pushingpixels;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

public abstract class FragmentAsyncTask<Params, Progress, Result, F extends Fragment> extends AsyncTask<Params, Progress, Result> {
    final F owner;
    Exception failure;

    public FragmentAsyncTask(F owner) {
        this.owner = owner;
    }

    protected abstract Result runInBackground() throws Exception;

    protected abstract void onResult(Result result, Exception failure);

    @Override
    @SafeVarargs
    protected final Result doInBackground(Params... params) {
        try {
            return runInBackground();
        } catch (Exception e) {
            failure = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        if (owner.isAdded()) {
            onResult(result, failure);
        }
    }
}
