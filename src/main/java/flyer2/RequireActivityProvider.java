/*
 * Returns the fragment's activity when the lazy view model needs an owner, which shares the view
 * model across the activity's fragments.
 */
package flyer2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    final Fragment $this_requireActivityViewModelWithDefaults;

    public RequireActivityProvider(Fragment fragment) {
        super(0);
        this.$this_requireActivityViewModelWithDefaults = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws if the fragment is not attached, so the view model must only be
        // read while the fragment is attached.
        FragmentActivity activity = this.$this_requireActivityViewModelWithDefaults.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }
}
