/*
 * Resolves the brand detail view model through Koin for the given activity. Creation extras come
 * from the optional producer and fall back to the activity's defaults. The optional qualifier and
 * parameter producer are passed on unchanged. The activity's ViewModelStore holds the instance, so
 * the activity's lazy delegate obtains it on first access.
 */
package tv.every.delishkitchen.features.brand_detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final ComponentActivity owner;
    final Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parametersProducer;

    public ViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Function0 function0, Function0 function02) {
        super(0);
        this.owner = activity;
        this.qualifier = qualifier;
        this.extrasProducer = function0;
        this.parametersProducer = function02;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras creationExtras;
        // The producer is used only if one exists and returns non-null; otherwise the activity's
        // default creation extras apply.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = activity.getDefaultViewModelCreationExtras();
        }
        // Uses the Koin scope tied to the activity, so dependencies are resolved in that scope.
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BrandDetailViewModel.class);
        // The null argument and the store tie the model to the owner's ViewModelStore, keyed by
        // BrandDetailViewModel's class.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, qualifier, scope, parameters);
    }
}
