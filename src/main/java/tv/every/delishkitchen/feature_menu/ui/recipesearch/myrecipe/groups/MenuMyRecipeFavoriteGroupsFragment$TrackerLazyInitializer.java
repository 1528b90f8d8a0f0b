/*
 * Looks up the analytics tracker in the Koin scope tied to the given component each time it is
 * invoked, passing the optional qualifier and parameters through. The fragment wraps it in a
 * synchronized lazy delegate, so the lookup runs on the first access of the tracker rather than
 * when the fragment is constructed.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.groups;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class MenuMyRecipeFavoriteGroupsFragment$TrackerLazyInitializer extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Function0 parameters;
    final Qualifier qualifier;

    public MenuMyRecipeFavoriteGroupsFragment$TrackerLazyInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Returned as Object; getTracker in the fragment casts it back to AnalyticsTracker.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
