package app.player2;

import app.history2.VideoPrefs;
import app.koin.KoinComponent;
import ii.Qualifier;
import ng.Function0;
import og.Lambda;
import og.Reflection;

/**
 * Resolves VideoPrefs from the owner's Koin when the Lazy is first read; qualifier and parameters
 * pass through unchanged.
 */
public final class PlayerPreferenceLazyInitializer extends Lambda implements Function0 {
    final KoinComponent owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public PlayerPreferenceLazyInitializer(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.owner.getKoin().d().c().f(Reflection.b(VideoPrefs.class), this.qualifier, this.parameters);
    }
}
