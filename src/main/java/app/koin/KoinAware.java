package app.koin;

import org.koin.core.Koin;

import org.koin.mp.KoinPlatformTools;

import org.jetbrains.annotations.NotNull;

/**
 * The default getKoin ignores $this and returns whatever KoinPlatformTools.INSTANCE.defaultContext().get() yields.
 */
public interface KoinAware {

    @NotNull
    Koin getKoin();

    abstract class KoinAwareDefaults {

        @NotNull
        public static Koin getKoin(final KoinAware $this) {
            return KoinPlatformTools.INSTANCE.defaultContext().get();
        }

    }

}
