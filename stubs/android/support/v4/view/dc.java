// Stand-in for the support library's ViewPager.OnPageChangeListener: a(position, offset) on
// scroll, a(position) when a page is selected.
package android.support.v4.view;

public interface dc {
    void a(int position, float positionOffset);

    void a(int position);
}
