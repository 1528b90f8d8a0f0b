/*
 * Contract for starting one Koin application from a declaration and reading its Koin afterwards.
 */
package app.koin2;

import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;

public interface KoinStarterApi {
    KoinApplication startApplication(Function1 appDeclaration);

    Koin get();
}
