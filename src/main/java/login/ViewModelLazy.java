/*
 * Deferred Koin view-model resolution meant to back a kotlin.Lazy. invoke takes the ViewModelStore
 * from the owner producer and picks the creation extras. It then asks Koin to resolve
 * ChangeEmailViewModel from the fragment's Koin scope with the stored qualifier and parameters.
 */
package login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

public final class ViewModelLazy extends Lambda implements Function0 {

    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 extrasProducer;
    final Function0 parameters;

    public ViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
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
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        // ownerProducer is invoked without a null check and its result is cast to
        // ViewModelStoreOwner, so it must be non-null and must return an owner; with
        // FragmentProvider, the store is the fragment's own.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // Extras from the producer win. If there is no producer, or it returns null, the
        // fragment's own getDefaultViewModelCreationExtras() are used.
        extrasResolved: {
            if (extrasProducer != null) {
                extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke();
                if (extras != null) {
                    break extrasResolved;
                }
            }

            extras = fragment.getDefaultViewModelCreationExtras();
        }

        // The Koin scope comes from the fragment itself, not from the store owner.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        // The class is fixed here, so this lazy only ever yields ChangeEmailViewModel, whatever
        // the caller expects.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class);
        // Qualifier and parameters pass through unchanged; LoginFragment supplies null for both.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
