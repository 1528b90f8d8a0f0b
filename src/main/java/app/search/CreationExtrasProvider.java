package app.search;

import androidx.fragment.app.m0_2;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends og.o_2 implements ng.a_2 {
    final ng.a_2 extrasProducer;
    final bg.f_2 ownerLazy;

    public CreationExtrasProvider(ng.a_2 function0, bg.f_2 lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    /**
     * Order: the explicit producer, then the owner's defaults, then the empty constant. The
     * fragment passes a null producer, so the fallback always decides there.
     */
    @Override
    public final p0.a_2 invoke() {
        ng.a_2 function0 = this.extrasProducer;
        p0.a_2 extras = function0 == null ? null : (p0.a_2) function0.invoke();
        if (extras != null) {
            return extras;
        }
        // Fall back to the owner's default extras, or empty extras.
        ViewModelStoreOwner owner = m0_2.a(this.ownerLazy);
        androidx.lifecycle.m_2 factoryOwner = owner instanceof androidx.lifecycle.m_2 ? (androidx.lifecycle.m_2) owner : null;
        p0.a_2 defaultExtras = factoryOwner != null ? factoryOwner.b0() : null;
        if (defaultExtras == null) {
            return p0.a_2.a_3.b;
        }
        return defaultExtras;
    }
}
