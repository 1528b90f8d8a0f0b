/*
 * Creates a Koin Module and fills it in one call. buildModule makes the module with the given
 * flag, runs the declaration block on it and returns it. buildModule$default resolves the omitted
 * flag first.
 */
package module.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

public abstract class ModuleBuilderKt {
    public static final Module buildModule(boolean definitionsAtStart, Function1 moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(definitionsAtStart);
        moduleDeclaration.invoke(module);
        return module;
    }

    // Bit 0 of mask means definitionsAtStart was left out and defaults to false.
    public static Module buildModule$default(boolean definitionsAtStart, Function1 moduleDeclaration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            definitionsAtStart = false;
        }

        return buildModule(definitionsAtStart, moduleDeclaration);
    }
}
