/*
 * Supplies an AnalyticsTracker on demand: the constructor keeps a Koin component, a qualifier and
 * a parameter supplier, and invoke resolves the tracker through that component's Koin instance.
 * When it is passed to LazyKt.lazy, the lookup runs on the first getValue rather than at
 * construction.
 */
package app.msgbox.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.AnalyticsTracker;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class AnalyticsTrackerFactory extends Lambda implements Function0 {

    final KoinComponent val$koinComponent;
    final Qualifier val$qualifier;
    final Function0 val$parameters;

    public AnalyticsTrackerFactory(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.val$koinComponent = koinComponent;
        this.val$qualifier = qualifier;
        this.val$parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.val$koinComponent;
        Qualifier qualifier = this.val$qualifier;
        Function0 function0 = this.val$parameters;
        // The lookup always goes to the root scope, with the stored qualifier and parameters.
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, function0);
    }
}
