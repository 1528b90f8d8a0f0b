package login;

import androidx.fragment.app.Fragment;

import ng.a_2;

import og.o_2;

/**
 * Returns the same fragment on every call; used as the view model store owner.
 */
public final class FragmentProvider extends o_2 implements a_2 {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
