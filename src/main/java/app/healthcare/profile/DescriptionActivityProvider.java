/*
 * Returns the host activity of the fragment it was built with, as a no-argument function.
 * DescriptionFragment uses it as its view model store producer, and calling it on an unattached
 * fragment throws, as requireActivity does.
 */
package app.healthcare.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptionActivityProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }

    public DescriptionActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
