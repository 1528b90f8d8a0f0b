/*
 * Returns the fragment it was built with. QuavoNixFragment hands it to ViewModelProvider as the
 * owner producer, so the view model is kept in that fragment's own store.
 */
package app.quavivo;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_inject;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_inject = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_inject;
    }
}
