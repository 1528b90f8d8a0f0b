/*
 * Lazy initializer that fetches a TutorialLogger from the Koin scope tied to the given
 * ComponentCallbacks. It holds the component, qualifier and parameter supplier until invoke runs,
 * which happens on the first getValue of the lazy delegate wrapping it. The tutorial activity
 * passes a null qualifier and null parameters, so the unqualified TutorialLogger definition is
 * resolved.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.tutorial;

import android.content.ComponentCallbacks;

import app.ui.decor.TutorialLogger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TutorialViewModelLazy
extends Lambda
implements Function0 {
    final ComponentCallbacks $this_inject;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // The result is returned as Object; the caller casts it to TutorialLogger.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(TutorialLogger.class), qualifier, (Function0)function0);
    }

    public TutorialViewModelLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }
}
