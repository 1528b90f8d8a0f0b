package extension;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

/**
 * View helpers of the ad slots: detaching an ad view, marking a container with the unit it shows,
 * and how much of a view is on screen.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setAdUnitInfo(ViewGroup container, AdUnitInfoDto unit) {
        container.setTag(unit);
    }

    /** The visible share of the view's area, 0 to 100; 0 when it is off screen or has no size. */
    public static int getVisiblePercent(View view) {
        Rect visible = new Rect();
        int area = view.getWidth() * view.getHeight();
        if (!view.isShown() || area == 0 || !view.getLocalVisibleRect(visible)) {
            return 0;
        }
        return visible.width() * visible.height() * 100 / area;
    }
}
