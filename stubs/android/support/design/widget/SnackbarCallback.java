// Part of the Snackbar stand-in: what SnackbarManager calls to show and dismiss one snackbar.
package android.support.design.widget;

final class SnackbarCallback implements SnackbarManager.Callback {
    final Snackbar snackbar;

    SnackbarCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void show() {
        snackbar.show();
    }

    @Override
    public void dismiss(int event) {
        snackbar.dismiss();
    }
}
