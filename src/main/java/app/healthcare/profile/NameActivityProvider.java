/*
 * Gives back the host activity of its fragment as a no-argument function. NameFragment uses it as
 * its view model store producer, and calling it before attachment throws, as requireActivity does.
 */
package app.healthcare.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameActivityProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }

    public NameActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
