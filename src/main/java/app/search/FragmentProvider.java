/*
 * Zero-argument function that returns the fragment given at construction; the view-model setup
 * uses it to produce the ViewModelStoreOwner, so the fragment owns its own view models.
 */
package app.search;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
