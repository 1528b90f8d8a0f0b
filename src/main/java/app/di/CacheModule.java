package app.di;

import android.content.Context;

import app.config.AppConfig;
import app.history2.VideoPrefs;
import app.player2.VideoPlayerManager;

/**
 * Declares VideoPlayerManager as a singleton built from Context and VideoPrefs.
 */
public final class CacheModule {
    public static final CacheModule instance = new CacheModule();

    private static final gi.a_2 module = li.b_2.b(false, new ng.l_2() {
        @Override
        public Object invoke(Object obj) {
            gi.a_2 module = (gi.a_2) obj;
            og.n_2.i(module, "$this$module");
            
            ji.c_2.a_2 companion = ji.c_2.e;
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(VideoPlayerManager.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // VideoPrefs is not declared in this module and must be resolvable when
                        // this runs.
                        return CacheModule.provideCacheManager(
                            CacheModule.instance,
                            (Context) single.f(og.c0_2.b(Context.class), null, null),
                            (VideoPrefs) single.f(og.c0_2.b(VideoPrefs.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 factory = new ei.d_2(definition);
            module.f(factory);
            if (module.e()) {
                module.g(factory);
            }
            new di.e_2(module, factory);
            
            return bg.u_2.a;
        }
    }, 1, null);

    private CacheModule() {}

    public static final VideoPlayerManager provideCacheManager(CacheModule cacheModule, Context context, VideoPrefs videoPrefs) {
        return cacheModule.createCacheManager(context, videoPrefs);
    }

    public final gi.a_2 getModule() {
        return module;
    }

    /**
     * The player UA and app version are read from AppConfig once, when the manager is built; later
     * changes in AppConfig do not reach this instance.
     */
    private final VideoPlayerManager createCacheManager(Context context, VideoPrefs videoPrefs) {
        AppConfig.Companion companion = AppConfig.INSTANCE;
        return new VideoPlayerManager(context, videoPrefs, companion.getPlayerUa(), companion.getAppVersion());
    }
}
