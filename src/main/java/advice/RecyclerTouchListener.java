/*
 * Blocks taps on a RecyclerView's items by claiming every finger-up event before the children see
 * it, while leaving other gestures such as scrolling alone.
 */
package advice;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Package-private, so only code in this package can create it.
     */
    RecyclerTouchListener() {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    // Intercepts every ACTION_UP, so taps never reach the list's items
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return e.getAction() == 1;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
