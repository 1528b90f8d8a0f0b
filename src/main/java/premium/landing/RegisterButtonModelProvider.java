package premium.landing;

import app.history2.SettingsStore;

import og.c0_2;
import og.o_2;

/** Resolves the {@link SettingsStore} from Koin for the single register button. */
public final class RegisterButtonModelProvider extends o_2 implements ng.a_2 {
    final bi.a_2 component;
    final ii.a_2 qualifier;
    final ng.a_2 parameters;

    @Override
    public final Object invoke() {
        // Looks up SettingsStore by class with the stored qualifier and parameters.
        // RegisterButtonViewHolder passes both as null.
        return component.getKoin().d().c().f(c0_2.b(SettingsStore.class), qualifier, parameters);
    }

    public RegisterButtonModelProvider(bi.a_2 component, ii.a_2 qualifier, ng.a_2 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
