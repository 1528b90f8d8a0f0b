/*
 * Zero-argument function that, when invoked, asks the Koin scope of the captured
 * ComponentCallbacks for an AnalyticsTracker with the stored qualifier and parameters.
 * VideoSettingsFragment builds it with nulls for both and hands it to a synchronized lazy, so
 * resolution waits until the tracker is first needed.
 */
package app.videoquality;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsTrackerProvider extends Lambda implements Function0 {
	final ComponentCallbacks $this_inject;
	final Qualifier $qualifier;
	final Function0 $parameters;

	public SettingsTrackerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.$this_inject = callbacks;
		this.$qualifier = qualifier;
		this.$parameters = parameters;
	}

	@Override
	public final Object invoke() {
		ComponentCallbacks $this$get$iv = this.$this_inject;
		return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope($this$get$iv).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.$qualifier, this.$parameters);
	}
}
