/*
 * Supplies the fragment's host activity on demand, serving as the ViewModelStoreOwner producer for
 * the list view model.
 */
package app.ixdalin.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public RequireActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }

    final Fragment fragment;
}
