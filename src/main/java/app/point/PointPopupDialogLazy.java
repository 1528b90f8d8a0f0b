/*
 * Function invoked by a Lazy to resolve CommonPrefs from the root scope of the given component's
 * Koin instance. It uses the stored qualifier and parameters function.
 */
package app.point;

import org.koin.core.component.KoinComponent;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.history2.CommonPrefs;

public final class PointPopupDialogLazy extends Lambda implements Function0 {

    final KoinComponent koinAware;
    final Qualifier qualifier;
    final Function0 parameters;

    public PointPopupDialogLazy(KoinComponent koinAware, Qualifier qualifier, Function0 function0) {
        super(0);
        this.koinAware = koinAware;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinAware = this.koinAware;
        Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        // Each invoke does a fresh lookup; any caching comes from the Lazy that wraps it. A null
        // qualifier and null parameters select the plain, unqualified definition.
        return koinAware.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), koinQualifier, function0);
    }
}
