/*
 * Supplies a ViewPager with new fragments: page 0 is a WeightInputFragment, page 1 a
 * HealthcareWeightFragment, and page 2 a PaceFragment. It also records the fragment currently
 * alive at each position, so callers can reach a live page through getFragment, which returns null
 * for pages that are not instantiated.
 */
package app.healthcare.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public static final Factory factory = new Factory(null);

    // The page fragments the pager holds now, by position, for getFragment.
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page on screen is resumed
        // and the others stop at STARTED, so a page's onResume runs when it becomes current.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    @Override
    public int getCount() {
        // Must agree with the pages getItem can return.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return WeightInputFragment.factory.create();
        }
        // Position 1 gives the healthcare weight page, and any other non-zero position falls to
        // the pace page.
        return position != 1 ? PaceFragment.Companion.newInstance() : HealthcareWeightFragment.Companion.newInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state without calling getItem, so
        // recording it here covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass tears the page down, so getFragment never hands out a
        // fragment that is being destroyed.
        this.pages.remove(position);
        super.destroyItem(container, position, object);
    }

    public final Fragment getFragment(int position) {
        return this.pages.get(position);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
