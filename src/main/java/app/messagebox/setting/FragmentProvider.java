/*
 * A no-argument function that returns the fragment it was built with, so the fragment itself
 * serves as the view model owner.
 */
package app.messagebox.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment $ownerProducer;

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$ownerProducer;
    }
}
