/*
 * A ViewPager whose height follows the current page. Measuring looks up the child tagged "View"
 * plus the current item index, for example "View2" for item 2, measures it at its natural height
 * and passes that height on as an exact size.
 */
package tv.every.delishkitchen.ui.top.home.item.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

public final class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Selecting a page triggers a new layout pass, so the height is re-measured for the new
        // page.
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WrapContentHeightViewPager.this.requestLayout();
            }
        });
    }

    // Sizes the pager to the height of the page tagged for the current item
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View findViewWithTag = findViewWithTag("View" + getCurrentItem());
        Unit unit = null;
        if (findViewWithTag != null) {
            findViewWithTag.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(findViewWithTag.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            unit = Unit.INSTANCE;
        }
        // With no tagged child, the pager is measured with the parent's spec unchanged.
        if (unit == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
