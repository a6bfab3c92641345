// Stand-in for the support library's snackbar-manager record: a snackbar's callback a and its
// duration b.
package android.support.design.widget;

public final class bn {
    final bm a;
    /** Duration: -1 short, 0 long, or milliseconds. */
    public int b;

    public bn(int duration, bm callback) {
        a = callback;
        b = duration;
    }
}
