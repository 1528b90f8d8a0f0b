package tv.every.delishkitchen.ui.flyer.viewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The flyer viewer's pager: one page per flyer image, inflated from fragment_flyer_viewer.
 */
public final class FlyerViewerViewPager extends ViewPager {
    public FlyerViewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
