/*
 * Resolves the AdvertiserViewModel2 through Koin when the activity's lazy delegate is first read.
 * It uses the activity's ViewModelStore, so the instance lives as long as that store. Creation
 * extras come from the optional producer or the activity defaults, and the Koin scope is the one
 * tied to the activity. The qualifier and parameters producer are passed through unchanged;
 * BrandDetailActivity supplies null for all three optional arguments.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import advertiser.AdvertiserViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelLazyProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parametersProducer;

    public ViewModelLazyProvider(ComponentActivity componentActivity, org.koin.core.qualifier.Qualifier koinQualifier, Function0 function0, Function0 function03) {
        super(0);
        this.activity = componentActivity;
        this.qualifier = koinQualifier;
        this.extrasProducer = function0;
        this.parametersProducer = function03;
    }

    @Override

    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.activity;
        org.koin.core.qualifier.Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.extrasProducer;
        Function0 function02 = this.parametersProducer;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras creationExtras;
        // The producer's extras are used only if the producer exists and returns non-null;
        // otherwise the activity's default creation extras apply.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = componentActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
        // The class key fixes the resolved type as AdvertiserViewModel2, whatever the declared
        // ViewModel return type.
        KClass typeKey = Reflection.getOrCreateKotlinClass(AdvertiserViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(typeKey, viewModelStore, null, creationExtras, koinQualifier, koinScope, function02);
    }
}
