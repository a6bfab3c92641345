// Stand-in for the support library's base of FragmentActivity (the type getActivity() is also
// assigned to); the fragment work itself is in FragmentActivity.
package android.support.v4.app;

import android.app.Activity;

public class as extends Activity {
}
