/*
 * Resolves a PointExchangeViewModel through Koin for a fragment when invoked, and is meant to back
 * a lazy delegate. The owner producer supplies the ViewModelStore. Creation extras come from the
 * extras producer or fall back to the fragment's defaults. The fragment's Koin scope, the
 * qualifier and the parameters producer pass straight through to resolveViewModel.
 */
package app.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.scope.Scope;

import org.koin.core.qualifier.Qualifier;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FragmentViewModelInitializer extends Lambda implements Function0 {

    final Fragment fragment;
    final Qualifier qualifier;
    /**
     * Must return a ViewModelStoreOwner, or the cast in invoke throws ClassCastException.
     */
    final Function0 ownerProducer;


    /**
     * May be null, and may also return null; either case falls back to the fragment's default
     * creation extras.
     */
    final Function0 extrasProducer;

    final Function0 parameters;
    public FragmentViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        // Because the assignment sits inside the condition, a producer that returns null reaches
        // the same fallback as a missing producer.
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        }
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PointExchangeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters);
    }
}
