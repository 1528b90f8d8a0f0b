/*
 * Defers a Koin lookup of AnalyticsTracker until invoke runs, so a kotlin Lazy can cache the
 * result. FlyerImageFragment builds it with itself as the component whose Koin scope is used.
 */
package flyer;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShopRepositoryLazy extends Lambda<Object> implements Function0<Object> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public ShopRepositoryLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Repeats the lookup on every call, and the synchronized Lazy around it keeps that to one
     * call. A null qualifier selects the unqualified definition.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
