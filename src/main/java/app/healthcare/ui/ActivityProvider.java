/*
 * Zero-argument function object that returns the host activity of the captured fragment, used as
 * the store owner for the guide fragment's view model.
 */
package app.healthcare.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment this_viewModel;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.this_viewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity requireActivity = this.this_viewModel.requireActivity();
        return requireActivity;
    }
}
