/*
 * Callback contract that tells a listener when a load starts, how far it has progressed as a
 * count, and when it ends.
 */
package app.callback3;

public interface LoadListener {
    void onLoadStart();

    void onLoadProgress(int loadCount);

    void onLoadEnd();
}
