package flyer2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ng.a_2;

import og.n_2;
import og.o_2;

public final class RequireActivityProvider extends o_2 implements a_2 {
    final Fragment $this_requireActivityViewModelWithDefaults;

    public RequireActivityProvider(Fragment fragment) {
        super(0);
        this.$this_requireActivityViewModelWithDefaults = fragment;
    }

    /**
     * Resolved on invoke, not at construction, so the activity only has to exist when the shop
     * view model is first read.
     */
    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.$this_requireActivityViewModelWithDefaults.K3();
        n_2.h(activity, "requireActivity()");
        return activity;
    }
}
