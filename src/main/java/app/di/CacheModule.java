/*
 * Builds a Koin module with one root-scope singleton, a VideoPlayerManager. It is made from the
 * Context and VideoPrefs resolved from the same Koin container, plus the player user agent and app
 * version read from AppConfig. The module and its definition are created when the class
 * initialises. The factory lambda runs only on the first request for VideoPlayerManager, and later
 * requests get the cached instance.
 */
package app.di;

import android.content.Context;

import app.config.AppConfig;
import app.history2.VideoPrefs;
import app.player2.VideoPlayerManager;

public final class CacheModule {
    public static final CacheModule instance = new CacheModule();

    /**
     * Koin runs this block at once inside module(), during static initialisation and after
     * instance is set. Passing false as createdAtStart means the check below never fires for this
     * module, so the singleton is built lazily.
     */
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object receiver) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            
            org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoPlayerManager.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // This file registers neither Context nor VideoPrefs, so another loaded
                        // module must supply them, or get throws when VideoPlayerManager is first
                        // requested.
                        return CacheModule.provideCacheManager(
                            CacheModule.instance,
                            (Context) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null),
                            (VideoPrefs) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoPrefs.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
            // Registers the factory under VideoPlayerManager as its key, which is what later get
            // calls look up; no secondary types are bound.
            module.indexPrimaryType(factory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(factory);
            }
            new org.koin.core.definition.KoinDefinition(module, factory);
            
            return kotlin.Unit.INSTANCE;
        }
    });

    private CacheModule() {}

    public static final VideoPlayerManager provideCacheManager(CacheModule cacheModule, Context context, VideoPrefs videoPrefs) {
        // Static bridge that takes the module instance explicitly; the lambda always passes
        // CacheModule.instance, and a direct call skips Koin's cache and builds a separate
        // manager.
        return cacheModule.createCacheManager(context, videoPrefs);
    }

    public final org.koin.core.module.Module getModule() {
        return module;
    }

    private final VideoPlayerManager createCacheManager(Context context, VideoPrefs videoPrefs) {
        AppConfig.Companion companion = AppConfig.INSTANCE;
        // AppConfig values are read only here, when the singleton is first built.
        return new VideoPlayerManager(context, videoPrefs, companion.getPlayerUa(), companion.getAppVersion());
    }
}
