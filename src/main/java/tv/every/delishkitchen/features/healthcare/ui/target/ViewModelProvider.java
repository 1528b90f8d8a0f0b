/*
 * Resolves the HealthcareWeightViewModel for an activity through Koin, as the zero-argument
 * function behind the activity's lazy view model. It binds the result to the activity's
 * ViewModelStore, so the same instance is returned while that store lives, across configuration
 * changes too. The creation extras come from an optional producer, and the constructor parameters
 * come from the $state supplier.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.healthcare.ui2.HealthcareWeightViewModel;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelProvider extends Lambda implements Function0 {
    final ComponentActivity $activity;
    final Function0 $extrasProducer;
    final Qualifier $qualifier;
    final Function0 $state;

    public ViewModelProvider(ComponentActivity componentActivity, Qualifier koinQualifier, Function0 function0, Function0 function02) {
        super(0);
        this.$activity = componentActivity;
        this.$qualifier = koinQualifier;
        this.$extrasProducer = function0;
        this.$state = function02;
    }

    @Override
    public final ViewModel invoke() {
        CreationExtras creationExtras;
        Qualifier koinQualifier = this.$qualifier;
        Function0 function0 = this.$extrasProducer;
        Function0 function02 = this.$state;
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        // Falls back to the activity's default creation extras when no extras producer was given
        // or it returned null; the registration activity passes null, so the default is always
        // used there.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            ComponentActivity componentActivity = this.$activity;
            creationExtras = componentActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        // The null fills the key slot, and $state is forwarded as the parameters supplier, which
        // is how ParamsCreator's values reach the view model's constructor.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HealthcareWeightViewModel.class), viewModelStore, null, creationExtras, koinQualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.$activity), function02);
    }
}
