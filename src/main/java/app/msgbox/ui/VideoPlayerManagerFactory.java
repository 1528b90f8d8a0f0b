/*
 * Supplies a VideoPlayerManager on demand: invoke resolves it from the root scope of the stored
 * Koin component's Koin instance, using the stored qualifier and parameter supplier. Wrapped in
 * LazyKt.lazy, it defers that lookup until the first getValue.
 */
package app.msgbox.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import app.player2.VideoPlayerManager;

public final class VideoPlayerManagerFactory extends Lambda implements Function0 {

    final KoinComponent val$koinComponent;
    final Qualifier val$qualifier;
    final Function0 val$parameters;

    public VideoPlayerManagerFactory(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        super(0);
        this.val$koinComponent = koinComponent;
        this.val$qualifier = qualifier;
        this.val$parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.val$koinComponent;
        Qualifier qualifier = this.val$qualifier;
        Function0 function0 = this.val$parameters;
        // Resolution happens on every invoke; the caching comes from the lazy wrapper.
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(VideoPlayerManager.class), qualifier, function0);
    }
}
