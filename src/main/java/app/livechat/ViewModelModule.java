/*
 * Exposes one Koin module, built once during class initialization from ModuleDefinition with
 * createdAtStart set to false. getModule returns that same Module on every call.
 */
package app.livechat;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ViewModelModule {

    @NotNull
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    @NotNull
    public static final Module getModule() {
        return module;
    }
}
