package flyer2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ng.a_2;

import og.c0_2;
import og.n_2;
import og.o_2;

import vg.b_2;

/**
 * Same as ShopViewModelFactory, but builds FlyerViewModel2. Its scope follows the owner from
 * viewModelProducer, which is the fragment itself here.
 */
public final class FlyerViewModelFactory extends o_2 implements a_2 {
    final Fragment $this_flyerViewModel;
    final ii.a_2 $qualifier;
    final a_2 $viewModelProducer;
    final a_2 $extrasProducer;
    final a_2 $parameters;

    public FlyerViewModelFactory(Fragment fragment, ii.a_2 qualifier, a_2 viewModelProducer, a_2 extrasProducer, a_2 parameters) {
        super(0);
        this.$this_flyerViewModel = fragment;
        this.$qualifier = qualifier;
        this.$viewModelProducer = viewModelProducer;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.$this_flyerViewModel;
        ii.a_2 qualifier = this.$qualifier;
        a_2 viewModelProducer = this.$viewModelProducer;
        a_2 extrasProducer = this.$extrasProducer;
        a_2 parameters = this.$parameters;
        // The owner is looked up on every invoke. The caller's lazy field limits this to once.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) viewModelProducer.invoke()).getViewModelStore();
        p0.a_2 extras;
        // Falls back to the fragment's default extras when there is no producer or it returns
        // null.
        if (extrasProducer == null || (extras = (p0.a_2) extrasProducer.invoke()) == null) {
            extras = fragment.b0();
            n_2.h(extras, "this.defaultViewModelCreationExtras");
        }
        ki.a_2 scope = vh.a_2.a(fragment);
        b_2 viewModelClass = c0_2.b(FlyerViewModel2.class);
        n_2.h(viewModelStore, "viewModelStore");
        return yh.a_2.c(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters, 4, null);
    }
}
