/*
 * View click listener that reports each click together with a position fixed at creation, so one
 * callback can serve many list rows.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    final ItemClickCallback callback;
    /**
     * Final and set only at construction; if the row later moves, clicks still report this value
     * until a new listener is installed.
     */
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        // callback is not checked at construction, so a null callback fails only here, on the
        // first click.
        callback.onItemClick(position, view);
    }
}
