/*
 * Returns the fragment it was given, so it can serve as the view model owner when a view model
 * should be scoped to that fragment.
 */
package flyer2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_viewModelKoin;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModelKoin = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModelKoin;
    }
}
