/*
 * A pager adapter with one page per ReviewStatus, in enum order. Position 0 builds a
 * ReviewedRecipesFragment and position 1 a NotReviewedRecipesFragment, each created fresh by
 * getItem.
 */
package app.ixdalin.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ixdalin.notreviewed.NotReviewedRecipesFragment;
import app.ixdalin.reviewed.ReviewedRecipesFragment;

import kotlin.NoWhenBranchMatchedException;

public final class ReviewPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        return ReviewStatus.Companion.count();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the enum range makes fromIndex throw ArrayIndexOutOfBoundsException.
        // The default branch is reached only by a constant that has no case here.
        ReviewStatus status = ReviewStatus.Companion.fromIndex(position);
        switch (status) {
            case Reviewed:
                return ReviewedRecipesFragment.Companion.newInstance();
            case NotReviewed:
                return NotReviewedRecipesFragment.Companion.newInstance();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public ReviewPagerAdapter(FragmentManager fragmentManager) {
        // 1: only the current fragment is resumed
        super(fragmentManager, 1);
    }
}
