package ui;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

/**
 * View helpers of the list rows and the brand page.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether some of the view is on the screen now. */
    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Whether the whole of the view is on the screen now. */
    public static boolean isFullyVisible(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect)
                && rect.width() == view.getWidth() && rect.height() == view.getHeight();
    }

    /** Runs the action with the view on each click. */
    public static void setOnClickAction(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** Shows the message in a short snackbar on the view. */
    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /** Shows "following" on a checked button, or "follow". */
    public static void setFollowState(MaterialButton button, boolean followed) {
        button.setCheckable(true);
        button.setChecked(followed);
        button.setText(followed ? R.string.brand_following : R.string.brand_follow);
    }

    /** Marks the container with the ad unit whose ad it now shows. */
    public static void bindAd(View container, AdUnitInfoDto unit) {
        container.setTag(unit);
        container.setContentDescription(unit.getUnitName());
    }
}
