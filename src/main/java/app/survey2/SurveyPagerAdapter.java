/*
 * Supplies the fragments for a survey pager: a START information page, one detail page per index,
 * and an END information page. getCount and getItem both use pageCount, so positions run from 0 to
 * pageCount + 1.
 */
package app.survey2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyPagerAdapter extends FragmentPagerAdapter {
    public static final SurveyPagerFactory factory = new SurveyPagerFactory(null);
    /**
     * Counts the detail pages only; the START and END pages are added on top of this number.
     */
    private final int pageCount;

    public enum SurveyPage {
        START,
        END
    }

    public SurveyPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // Adds the START and END pages, so a pageCount of 0 still yields two pages and no detail
        // pages.
        return this.pageCount + 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is START and pageCount + 1 is END. Positions in between map to detail index
        // position - 1, so with pageCount 3, positions 1..3 become 0..2.
        return position == 0 ? SurveyInformationFragment.Companion.newInstance(SurveyPage.START) : position == this.pageCount + 1 ? SurveyInformationFragment.Companion.newInstance(SurveyPage.END) : SurveyDetailFragment.Companion.newInstance(position - 1);
    }

    /**
     * Empty holder with only constructors; the static field above holds an instance of it.
     */
    public static final class SurveyPagerFactory {
        private SurveyPagerFactory() {
        }

        public SurveyPagerFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
