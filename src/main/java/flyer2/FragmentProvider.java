package flyer2;

import androidx.fragment.app.Fragment;

import ng.a_2;

import og.o_2;

public final class FragmentProvider extends o_2 implements a_2 {
    final Fragment $this_viewModelKoin;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModelKoin = fragment;
    }

    /**
     * Returns the fragment itself, so view models built from it live in this fragment's store.
     */
    @Override
    public final Fragment invoke() {
        return this.$this_viewModelKoin;
    }
}
