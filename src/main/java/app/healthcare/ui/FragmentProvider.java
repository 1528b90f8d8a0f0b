/*
 * Zero-argument function object that returns the fragment it captured; the settings fragment uses
 * it so its view model lives in its own ViewModelStore.
 */
package app.healthcare.ui;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment this_viewModel;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.this_viewModel = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.this_viewModel;
    }
}
