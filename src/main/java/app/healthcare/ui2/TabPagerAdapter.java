package app.healthcare.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-page pager: weight input first, then the item list, then pace.
 */
public final class TabPagerAdapter extends f0_2 {
    public static final Factory factory = new Factory(null);

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    @Override
    public int d() {
        // Must agree with the pages t can return.
        return 3;
    }

    @Override
    public Fragment t(int i) {
        if (i == 0) {
            return WeightInputFragment.factory.create();
        }
        // Index 1 gives the item list. Index 2, and any other value, gives the pace page.
        return i != 1 ? PaceFragment.factory.create() : ItemListFragment.Companion.create();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
