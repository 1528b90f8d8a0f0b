/*
 * Keeps one process-wide Koin. startApplication creates a KoinApplication, records it and its
 * Koin, runs the caller's declaration on it and creates its eager instances, all under the
 * INSTANCE lock. get then returns the recorded Koin. A second start throws
 * KoinAppAlreadyStartedException, and get before any start throws IllegalStateException.
 */
package app.koin2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinStarter implements KoinStarterApi {
    private static Koin koin;
    private static KoinApplication koinApplication;
    public static final KoinStarter INSTANCE = new KoinStarter();

    private KoinStarter() {
    }

    private final void registerApplication(KoinApplication application) {
        try {
            // The check runs before the new declaration, so a second start leaves the first
            // application untouched.
            if (koin != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            koinApplication = application;
            koin = application.getKoin();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public KoinApplication startApplication(Function1 appDeclaration) {
        KoinApplication application;
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        KoinStarter koinStarter = INSTANCE;
        synchronized (koinStarter) {
            application = KoinApplication.Companion.init();
            // Koin is recorded before the declaration runs, so get already returns it inside
            // appDeclaration.
            koinStarter.registerApplication(application);
            appDeclaration.invoke(application);
            application.createEagerInstances();
        }
        return application;
    }

    @Override
    public Koin get() {
        Koin current = koin;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    /**
     * Rethrows any Throwable unchanged without a throws clause; the return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
