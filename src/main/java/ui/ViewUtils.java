package ui;

import android.graphics.Rect;
import android.view.View;

/**
 * View helpers of the list rows.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether some of the view is on the screen now. */
    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
