/*
 * Wraps a fixed Fragment as a zero-argument function. ProductDetailFragment passes itself, so its
 * view model is stored in its own ViewModelStore.
 */
package app.flyer.shop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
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
