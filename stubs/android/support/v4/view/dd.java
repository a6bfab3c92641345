// Stand-in for the support library's ViewPager.PageTransformer: a(page, position) transforms a
// page at its position relative to the current one (0 is the current page).
package android.support.v4.view;

import android.view.View;

public interface dd {
    void a(View page, float position);
}
