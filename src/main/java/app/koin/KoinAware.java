package app.koin;

import org.koin.core.Koin;

import ni.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * The default getKoin ignores $this and returns whatever b_2.a.a().get() yields.
 */
public interface KoinAware {

    @NotNull
    Koin getKoin();

    abstract class KoinAwareDefaults {

        @NotNull
        public static Koin getKoin(final KoinAware $this) {
            return b_2.a.a().get();
        }

    }

}
