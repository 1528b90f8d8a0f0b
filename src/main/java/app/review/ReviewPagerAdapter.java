/*
 * Fragment pager adapter whose pages follow ReviewStatus: the page count is the number of
 * statuses, and each position maps to the status with that ordinal, which chooses the fragment
 * factory to run.
 */
package app.review;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ixdalin.ui2.IxdaLinFragment;

import kotlin.NoWhenBranchMatchedException;

public final class ReviewPagerAdapter extends FragmentPagerAdapter {
    public ReviewPagerAdapter(FragmentManager fragmentManager) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
        // page is resumed.
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return ReviewStatus.Companion.count();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives Reviewed and 1 gives NotReviewed; a position outside 0 to count()-1
        // throws from the array index in fromOrdinal.
        ReviewStatus status = ReviewStatus.Companion.fromOrdinal(position);
        Fragment fragment;
        switch (status) {
            // The reported recipes are app.ixdalin's fragment, a different class from the imported
            // one with the same simple name, hence the qualified name.
            case Reviewed:
                fragment = app.ixdalin.IxdaLinFragment.Companion.create();
                break;
            case NotReviewed:
                fragment = IxdaLinFragment.Companion.create();
                break;
            default:
                // Reached only if ReviewStatus gains a constant without a matching case here.
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }
}
