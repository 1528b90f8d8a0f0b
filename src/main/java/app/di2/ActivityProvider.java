/*
 * Function0 handing out the host activity of the stored fragment; SignageFragment uses it as the
 * store producer, so its view model lives in the activity's ViewModelStore.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    final Fragment $this_viewModel;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.$this_viewModel.requireActivity();
        return activity;
    }
}
