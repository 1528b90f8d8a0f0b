/*
 * Resolves a HealthRecordViewModel through Koin the first time a Lazy calls invoke. It takes the
 * ViewModelStore from the owner producer, uses the extras producer's result or else the fragment's
 * default creation extras, and takes the Koin scope from the fragment, passing the qualifier and
 * parameters producer straight through. DateEntryFragment supplies DateActivityProvider as owner
 * and null for the rest, so the instance is kept in the activity's store.
 */
package app.graph;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelLazyInit extends Lambda implements Function0 {
    final Function0 ownerProducer;
    final Function0 extrasProducer;
    final Function0 parametersProducer;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Fragment fragment;

    public ViewModelLazyInit(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, Function0 activityProvider, Function0 contextExtensionProvider, Function0 contextProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = koinQualifier;
        this.ownerProducer = activityProvider;
        this.extrasProducer = contextExtensionProvider;
        this.parametersProducer = contextProvider;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parametersProducer = this.parametersProducer;
        // Calling a null owner producer throws a NullPointerException, and a result that is not a
        // ViewModelStoreOwner throws a ClassCastException; the caller must supply a valid owner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // Falls back to the fragment's default extras when no producer is given or it yields null
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
        }
        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        // This class decides the returned type; DateEntryFragment casts the result to
        // HealthRecordViewModel.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HealthRecordViewModel.class);
        // Mask 4 leaves the third argument (null) to its default
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, koinScope, parametersProducer);
    }
}
