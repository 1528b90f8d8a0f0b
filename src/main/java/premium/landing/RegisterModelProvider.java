/*
 * A zero-argument function object that fetches SettingsStore from the root scope of the stored
 * component's Koin instance each time it is invoked, passing the qualifier and parameters through.
 * RegisterClickableButtonsViewHolder wraps it in a lazy delegate, so the lookup runs at that
 * holder's first bind.
 */
package premium.landing;

import app.history2.SettingsStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/** Resolves the {@link SettingsStore} from Koin for the clickable register buttons. */
public final class RegisterModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final org.koin.core.component.KoinComponent component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, parameters);
    }

    public RegisterModelProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // Zero is the arity of this Function0.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
