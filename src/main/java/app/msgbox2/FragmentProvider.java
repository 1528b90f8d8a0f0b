package app.msgbox2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    /**
     * Zero-argument producer that always returns this fragment.
     */
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        // Arity 0 passed to Lambda, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
