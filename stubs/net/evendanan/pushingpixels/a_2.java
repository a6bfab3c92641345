// Stand-in for pushingpixels' fragment-owned background task: a() works in the background,
// a(result, failure) reports on the UI thread while the owner fragment is still added.
package net.evendanan.pushingpixels;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

public abstract class a_2<Params, Progress, Result, F extends Fragment> extends AsyncTask<Params, Progress, Result> {
    final F owner;
    Exception failure;

    public a_2(F owner) {
        this.owner = owner;
    }

    protected abstract Result a() throws Exception;

    protected abstract void a(Result result, Exception failure);

    @Override
    @SafeVarargs
    protected final Result doInBackground(Params... params) {
        try {
            return a();
        } catch (Exception e) {
            failure = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        if (owner.isAdded()) {
            a(result, failure);
        }
    }
}
