package app.messagebox.setting;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements ng.a_2 {
    final Lazy $owner$delegate;
    final ng.a_2 $extrasProducer;

    public CreationExtrasProvider(ng.a_2 $receiver, Lazy $owner$delegate2) {
        super(0);
        this.$extrasProducer = $receiver;
        this.$owner$delegate = $owner$delegate2;
    }

    @Override
    public final p0.a_2 invoke() {
        p0.a_2 extras;
        ng.a_2 extrasProducer = this.$extrasProducer;
        // An explicit extras producer takes precedence. This fragment passes none, so the owner's
        // default extras are used.
        if (extrasProducer == null || (extras = (p0.a_2) extrasProducer.invoke()) == null) {
            Object obj = FragmentViewModelLazyKt.a(this.$owner$delegate);
            HasDefaultViewModelProviderFactory factoryOwner = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) obj : null;
            extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            if (extras == null) {
                // Used when the owner offers no default extras.
                return p0.a_2.a_3.b;
            }
        }
        return extras;
    }
}
