/*
 * Turns a view click into an item click by passing a position fixed at construction, together with
 * the clicked view, to OnItemClickListener.
 */
package app.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final OnItemClickListener listener;
    final int position;

    public PositionClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int index, View item);
    }
}
