/*
 * A zero-argument function that VideoBandwidthMeter uses as a Kotlin lazy initializer. Each invoke
 * fetches VideoPrefs from the owner's Koin root scope with the stored qualifier and parameters,
 * and the meter passes null for both. The meter first reads the preference in onTransferEnd, so
 * Koin needs a VideoPrefs definition by the time the first transfer finishes.
 */
package app.player2;

import app.history2.VideoPrefs;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(VideoPrefs.class), this.qualifier, this.parameters);
    }
}
