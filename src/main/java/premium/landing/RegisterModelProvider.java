package premium.landing;

import app.history2.SettingsStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/** Resolves the {@link SettingsStore} from Koin for the clickable register buttons. */
public final class RegisterModelProvider extends Lambda implements ng.a_2 {
    final bi.a_2 component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    @Override
    public final Object invoke() {
        // Looks up SettingsStore by class with the stored qualifier and parameters.
        // RegisterClickableButtonsViewHolder passes both as null.
        return component.getKoin().d().c().f(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, parameters);
    }

    public RegisterModelProvider(bi.a_2 component, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
