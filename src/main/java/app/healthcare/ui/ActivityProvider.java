package app.healthcare.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Supplies the host activity as the view model store owner.
 */
public final class ActivityProvider extends og.o_2 implements ng.a_2 {
    final Fragment this_viewModel;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.this_viewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // Throws IllegalStateException if the fragment is not attached when this is invoked.
        FragmentActivity requireActivity = this.this_viewModel.requireActivity();
        return requireActivity;
    }
}
