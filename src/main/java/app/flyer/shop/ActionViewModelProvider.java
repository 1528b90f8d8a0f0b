/*
 * Resolves an AppRouter from the Koin scope that belongs to the given ComponentCallbacks each time
 * it is invoked, passing on the stored qualifier and parameter supplier. ProductDetailFragment
 * wraps it in a synchronized Lazy, so the lookup happens on first use.
 */
package app.flyer.shop;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import navigation.AppRouter;

public final class ActionViewModelProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public ActionViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        // A null qualifier and null parameters select the unqualified AppRouter definition.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), this.qualifier, this.parameters);
    }
}
