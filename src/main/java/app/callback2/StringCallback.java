/*
 * Declares a single-method callback that hands one String to onResult.
 */
package app.callback2;

public interface StringCallback {
    void onResult(String ingredient);
}
