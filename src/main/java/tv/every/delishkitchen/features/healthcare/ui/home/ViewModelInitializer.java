/*
 * Builds the HealthcareHomeViewModel the first time the home activity's lazy delegate is read.
 * invoke gathers the activity's ViewModelStore, its creation extras and its Koin scope. It then
 * passes these, with the view model's Kotlin class, to Koin's resolveViewModel.
 */
package tv.every.delishkitchen.features.healthcare.ui.home;

import healthcareviewmodel.HealthcareHomeViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * All four values are captured at construction. The qualifier, extras producer and parameters
     * may be null, and HealthcareHomeActivity passes null for all three.
     */
    final ComponentActivity $this_resolveViewModel;
    final Qualifier $qualifier;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public ViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Function0 kFunction0, Function0 kFunction02) {
        super(0);
        $this_resolveViewModel = activity;
        $qualifier = qualifier;
        $extrasProducer = kFunction0;
        $parameters = kFunction02;
    }

    @Override
    public final ViewModel invoke() {
        ViewModelStore store = $this_resolveViewModel.getViewModelStore();
        CreationExtras creationExtras;
        // Extras come from the producer only when one exists and returns non-null. A null producer
        // and a null result both fall back to the activity's defaults.
        CreationExtras creationExtras2 = $extrasProducer == null ? null : (CreationExtras) $extrasProducer.invoke();
        if (creationExtras2 == null) {
            creationExtras = $this_resolveViewModel.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "<get-defaultViewModelCreationExtras>(...)");
        } else {
            creationExtras = creationExtras2;
        }
        // The scope is the one tied to this activity. resolveViewModel uses it to look up the view
        // model's dependencies.
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope($this_resolveViewModel);
        KClass<HealthcareHomeViewModel> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(HealthcareHomeViewModel.class);
        Intrinsics.checkNotNull(store);
        // The qualifier and parameters pass through unchanged. The store was checked non-null on
        // the line above.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(orCreateKotlinClass, store, null, creationExtras, $qualifier, scope, $parameters);
    }
}
