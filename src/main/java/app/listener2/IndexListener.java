/*
 * Callback that receives an integer position when an index is selected.
 */
package app.listener2;

public interface IndexListener {
    void onIndexSelected(int position);
}
