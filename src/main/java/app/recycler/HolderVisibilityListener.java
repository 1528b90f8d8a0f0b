/*
 * Callback for being told that a RecyclerView holder has become visible.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderVisibilityListener {
    void onHolderVisible(RecyclerView.ViewHolder holder);
}
