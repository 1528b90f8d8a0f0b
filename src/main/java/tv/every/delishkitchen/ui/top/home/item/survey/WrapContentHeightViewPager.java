package tv.every.delishkitchen.ui.top.home.item.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

public final class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i10) {
                // Requests a new layout on this callback, so the height follows the newly current
                // page.
                WrapContentHeightViewPager.this.requestLayout();
            }
        });
    }

    // Sizes the pager to the height of the page tagged for the current item
    @Override
    protected void onMeasure(int i10, int i11) {
        // Pages must be tagged "View" plus their index, e.g. "View2" for item 2. If no view has
        // that tag, the parent's height spec is used unchanged.
        View findViewWithTag = findViewWithTag("View" + getCurrentItem());
        Unit unit = null;
        if (findViewWithTag != null) {
            // The page is measured with an unconstrained height, and the pager is then fixed to
            // exactly that height.
            findViewWithTag.measure(i10, View.MeasureSpec.makeMeasureSpec(0, 0));
            super.onMeasure(i10, View.MeasureSpec.makeMeasureSpec(findViewWithTag.getMeasuredHeight(), 1073741824));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            super.onMeasure(i10, i11);
        }
    }
}
