/*
 * Single callback that reports a new menu count to its listener.
 */
package app.tabs;

public interface MenuCountListener {
    void onMenuCountChanged(int count);
}
