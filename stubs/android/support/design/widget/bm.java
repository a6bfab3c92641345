// Stand-in for the support library's snackbar-manager callback: a() shows the snackbar,
// a(event) dismisses it.
package android.support.design.widget;

public interface bm {
    void a();

    void a(int event);
}
