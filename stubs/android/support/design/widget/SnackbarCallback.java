// Part of the Snackbar stand-in: what bk calls to show and dismiss one snackbar.
package android.support.design.widget;

final class SnackbarCallback implements bm {
    final Snackbar snackbar;

    SnackbarCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void a() {
        snackbar.show();
    }

    @Override
    public void a(int event) {
        snackbar.dismiss();
    }
}
