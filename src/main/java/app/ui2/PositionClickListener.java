/*
 * Binds a fixed item position to a click listener, so each click hands that position and the
 * clicked view to a ClickCallback.
 */
package app.ui2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final ClickCallback callback;

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
