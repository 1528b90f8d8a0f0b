/*
 * Supplies the AnalyticsTracker on demand by resolving it from the Koin scope of the captured
 * ComponentCallbacks with the stored qualifier and parameters. HealthcareAdviceActivity wraps it
 * in a synchronized lazy and uses it for referrers and screen views.
 */
package tv.every.delishkitchen.features.healthcare.ui.advice;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import app.logging.AnalyticsTracker;

public final class HealthcareViewModelProvider extends Lambda implements Function0 {
	final ComponentCallbacks $this_inject$inlined;

	final Qualifier $qualifier;

	final Function0 $parameters;

	public HealthcareViewModelProvider(ComponentCallbacks $receiver, Qualifier $qualifier, Function0 $parameters) {
		// Arity 0, because invoke takes no arguments.
		super(0);
		this.$this_inject$inlined = $receiver;
		this.$qualifier = $qualifier;
		this.$parameters = $parameters;
	}

	@Override
	public final Object invoke() {
		ComponentCallbacks callbacks = this.$this_inject$inlined;
		Qualifier qualifier = this.$qualifier;
		Function0 parameters = this.$parameters;
		// The lookup is keyed by AnalyticsTracker's Kotlin class. The activity passes null for
		// both the qualifier and the parameters.
		return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
	}
}
