/*
 * Starts Koin in the platform's default global context with the given declaration and returns the
 * started KoinApplication.
 */
package app.koin2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;
import org.koin.mp.KoinPlatformTools;

public abstract class KoinPlatformKt {
    public static final KoinApplication startKoin(Function1 appDeclaration) {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        return KoinPlatformTools.INSTANCE.defaultContext().startKoin(appDeclaration);
    }
}
