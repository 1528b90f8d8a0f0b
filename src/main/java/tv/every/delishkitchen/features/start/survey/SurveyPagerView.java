/*
 * Shows survey pages in a ViewPager2 beneath a row of controls, with swiping turned off so pages
 * change only through goToNextPage, goToPreviousPage or the previous button. bindAdapter has to
 * run first, because it records the page total used by the last-page check and the page counter.
 * Each page selection reports the new index to the position listener, hides the previous button on
 * the first page and rewrites the counter. Moving past the last page and pressing skip are not
 * handled here; both are passed to the caller through the last-page and skip listeners.
 */
package tv.every.delishkitchen.features.start.survey;

import common.AppLog;
import common.Colors;
import common.Strings;

import binding.SurveyPagerBinding;
import binding.SurveyPagerControlsBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import pager.SurveyPageAdapter;

public final class SurveyPagerView extends LinearLayout {

    private final SurveyPagerControlsBinding controlsBinding;
    private final SurveyPagerBinding pagerBinding;

    /**
     * Total pages of the bound adapter, zero until bindAdapter runs.
     */
    private int pageCount;

    private Function0 lastPageListener;
    private Function1 updatePositionListener;
    private Function1 skipPageListener;

    public SurveyPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLog.Companion.debug("SurveyPagerView", "init");

        // Vertical orientation stacks the controls, inflated first, above the pager inflated after
        // them.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, Colors.surveyBackground));

        LayoutInflater inflater = LayoutInflater.from(context);

        SurveyPagerControlsBinding controls = SurveyPagerControlsBinding.inflate(inflater, this, true);
        controlsBinding = controls;

        SurveyPagerBinding pager = SurveyPagerBinding.inflate(inflater, this, true);
        pagerBinding = pager;

        // With user input disabled the pager ignores swipes, so navigation happens only through
        // this class's methods and buttons.
        pagerBinding.getRoot().setUserInputEnabled(false);
        pagerBinding.getRoot().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Function1 listener = updatePositionListener;
                if (listener != null) {
                    listener.invoke(position);
                }
                // INVISIBLE rather than GONE keeps the button's space on page 0, so the rest of
                // the controls row does not shift.
                controlsBinding.previousButton.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                TextView textView = controlsBinding.pageCountText;
                String string = context.getString(Strings.surveyPageCounter);
                // The format arguments are the 1-based page and the total; position 2 with 5 pages
                // passes 3 and 5.
                String format = String.format(
                        string,
                        Arrays.copyOf(new Object[]{Integer.valueOf(position + 1), Integer.valueOf(pageCount)}, 2)
                );
                textView.setText(format);
            }
        });

        controlsBinding.previousButton.setOnClickListener(view -> onPreviousClick(this, view));
        controlsBinding.skipButton.setOnClickListener(view -> onSkipClick(this, view));
    }

    public SurveyPagerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; mask 6
        // calls the three-argument constructor with null and 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private static final void onPreviousClick(SurveyPagerView surveyPagerView, View view) {
        surveyPagerView.goToPreviousPage();
    }

    private static final void onSkipClick(SurveyPagerView surveyPagerView, View view) {
        Function1 listener = surveyPagerView.skipPageListener;
        if (listener != null) {
            // The skip listener receives the index of the page currently shown.
            listener.invoke(Integer.valueOf(surveyPagerView.pagerBinding.getRoot().getCurrentItem()));
        }
    }

    public final void bindAdapter(SurveyPageAdapter adapter, int startPosition) {
        // The total is stored before the adapter is attached, so a page-selected callback formats
        // the counter with the new count.
        pageCount = adapter.getPageCount();
        pagerBinding.getRoot().setAdapter(adapter);
        // The pager jumps to the start page without a scroll animation.
        pagerBinding.getRoot().setCurrentItem(startPosition, false);
    }

    public final void goToNextPage() {
        int currentItem = pagerBinding.getRoot().getCurrentItem();
        // On the last index the last-page listener runs instead of advancing; with 4 pages, index
        // 3 triggers the listener while index 2 moves to 3.
        if (currentItem == pageCount - 1) {
            Function0 listener = lastPageListener;
            if (listener != null) {
                listener.invoke();
                return;
            }
            return;
        }
        pagerBinding.getRoot().setCurrentItem(currentItem + 1, true);
    }

    public final void goToPreviousPage() {
        int currentItem = pagerBinding.getRoot().getCurrentItem();
        if (currentItem >= 0) {
            // The pager moves back one page with animation.
            pagerBinding.getRoot().setCurrentItem(currentItem - 1, true);
        }
    }

    public final void setOnLastPageListener(Function0 listener) {
        lastPageListener = listener;
    }

    public final void setOnSkipPageListener(Function1 listener) {
        skipPageListener = listener;
    }

    public final void setOnUpdatePositionListener(Function1 listener) {
        updatePositionListener = listener;
    }
}
