/*
 * Produces a HealthcareAdviceViewModel for a ComponentActivity. invoke collects the activity's
 * ViewModelStore, its creation extras and its Koin scope, and then asks Koin's resolveViewModel
 * for the instance. Because the store is the activity's own, the view model is kept in that store
 * rather than held here.
 */
package tv.every.delishkitchen.features.healthcare.ui.advice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import advice.HealthcareAdviceViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ScopedViewModelProvider extends Lambda implements Function0 {
	final ComponentActivity $this_viewModel$inlined;

	final Qualifier $qualifier$inlined;

	final Function0 $extrasProducer$inlined;

	final Function0 $parameters$inlined;

	/**
	 * HealthcareAdviceActivity passes null for the qualifier, the extras producer and the
	 * parameters, so invoke falls back to the default extras.
	 */
	public ScopedViewModelProvider(ComponentActivity $receiver, Qualifier $qualifier, Function0 $extrasProducer, Function0 $parameters) {
		super(0);
		this.$this_viewModel$inlined = $receiver;
		this.$qualifier$inlined = $qualifier;
		this.$extrasProducer$inlined = $extrasProducer;
		this.$parameters$inlined = $parameters;
	}

	@Override
	public final ViewModel invoke() {
		ComponentActivity activity = this.$this_viewModel$inlined;
		Qualifier qualifier = this.$qualifier$inlined;
		Function0 extrasProducer = this.$extrasProducer$inlined;
		Function0 parameters = this.$parameters$inlined;
		// The store is taken at each call, so the instance is looked up in the activity's current
		// store.
		ViewModelStore viewModelStore = activity.getViewModelStore();
		CreationExtras extras;
		// Falls back to the activity's default extras when no producer supplies any.
		if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
			// With a null producer, as the activity supplies, this branch always runs. A producer
			// is invoked at most once, since its result is the value tested for null.
			extras = activity.getDefaultViewModelCreationExtras();
		}
		Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
		KClass type = Reflection.getOrCreateKotlinClass(HealthcareAdviceViewModel.class);
		// Resolves by the view model's Kotlin class in the activity's store, using the extras
		// chosen above, the stored qualifier and parameters, and the activity's Koin scope.
		return GetViewModelKt.resolveViewModel(type, viewModelStore, null, extras, qualifier, scope, parameters);
	}
}
