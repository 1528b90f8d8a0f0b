/*
 * Function invoked by a Lazy to resolve AnalyticsTracker from the Koin scope that getKoinScope
 * gives for the component. It uses the stored qualifier and parameters function.
 */
package app.portal;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

public final class PortalFeedItemFragmentInjector extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;

    final Qualifier qualifier;

    final Function0 parameters;

    public PortalFeedItemFragmentInjector(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        // Each invoke performs a new lookup; the wrapping Lazy keeps the first result. A null
        // qualifier and null parameters select the unqualified definition.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), koinQualifier, function0);
    }
}
