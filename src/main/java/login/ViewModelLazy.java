package login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ng.a_2;

import og.c0_2;
import og.o_2;

import vg.b_2;

public final class ViewModelLazy extends o_2 implements a_2 {

    final Fragment fragment;
    final ii.a_2 qualifier;
    final a_2 ownerProducer;
    final a_2 extrasProducer;
    final a_2 parameters;

    public ViewModelLazy(Fragment fragment, ii.a_2 qualifier, a_2 ownerProducer, a_2 extrasProducer, a_2 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        ii.a_2 qualifier = this.qualifier;
        a_2 ownerProducer = this.ownerProducer;
        a_2 extrasProducer = this.extrasProducer;
        a_2 parameters = this.parameters;
        // The owner producer must return a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).m0();
        p0.a_2 extras;
        // Extras from the producer win. If there is no producer, or it returns null, the
        // fragment's own b0() extras are used.
        extrasResolved: {
            if (extrasProducer != null) {
                extras = (p0.a_2) extrasProducer.invoke();
                if (extras != null) {
                    break extrasResolved;
                }
            }

            extras = fragment.b0();
        }

        // The view model is created from this fragment's scope and the store chosen above.
        ki.a_2 scope = vh.a_2.a(fragment);
        b_2 viewModelClass = c0_2.b(ChangeEmailViewModel.class);
        return yh.a_2.c(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters, 4, null);
    }
}
