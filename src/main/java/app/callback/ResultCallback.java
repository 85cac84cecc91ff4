/*
 * Single-method callback that hands one int result back to its caller.
 */
package app.callback;

public interface ResultCallback {
    void onResult(int keyWord);
}
