/*
 * Builds the HealthcareUserViewModel for ProfileImageFragment the first time its lazy delegate is
 * read. That fragment's activity provider serves as storeProducer, so the instance is kept in the
 * activity's ViewModelStore. The fragment itself supplies the default creation extras and the Koin
 * scope. ProfileImageFragment passes null for the qualifier, the extras producer and the
 * parameters.
 */
package app.healthcare.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class ProfileViewModelInitializer extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 storeProducer;
    final Function0 extrasProducer;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        // storeProducer must return a ViewModelStoreOwner; otherwise this cast throws a
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
        CreationExtras viewModelExtras;
        // Fall back to the fragment's default extras when no producer gives any
        if (this.extrasProducer == null || (viewModelExtras = (CreationExtras) this.extrasProducer.invoke()) == null) {
            viewModelExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(viewModelExtras, "this.defaultViewModelCreationExtras");
        }
        // Koin resolves the view model's definition from the fragment's scope.
        Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(HealthcareUserViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // A null key makes the store hand back any instance it already holds for this class; if
        // there is none, Koin creates and stores one.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, viewModelExtras, qualifier, koinScope, parameters);
    }

    public ProfileViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }
}
