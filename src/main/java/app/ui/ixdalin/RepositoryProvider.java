/*
 * Lazy initializer that fetches an AnalyticsTracker from the Koin scope of the given component.
 * IxdaLinFragment builds it with itself as the component and no qualifier or parameters. The
 * lookup happens only when the Lazy first asks for a value.
 */
package app.ui.ixdalin;

import app.logging.AnalyticsTracker;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class RepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public RepositoryProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // A null qualifier selects the unqualified definition, and the parameters function, when
        // given, supplies injection parameters. The lookup fails if no matching definition is
        // registered.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }
}
