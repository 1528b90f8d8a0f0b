package app.di;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import api.ApiInterceptor;
import api.AuthInterceptor;
import app.api2.ApiUrls;
import app.config.UserAgentProvider;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

/**
 * Declares three singletons: Gson, the eh.z_2 client, and the retrofit2.Retrofit instance built from both.
 */
public final class NetworkModule2 {
    public static final NetworkModule2 instance = new NetworkModule2();

    /**
     * Each invoke body below looks up its dependencies only when it is called, not while this
     * block registers the definitions.
     */
    private static final gi.a_2 module = li.b_2.b(false, new ng.l_2() {
        @Override
        public Object invoke(Object obj) {
            gi.a_2 module = (gi.a_2) obj;
            og.n_2.i(module, "$this$module");

            ji.c_2.a_2 companion = ji.c_2.e;

            // Provide Retrofit instance
            org.koin.core.definition.BeanDefinition retrofitDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(retrofit2.Retrofit.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // Depends on the eh.z_2 and Gson definitions declared further down in this
                        // same module.
                        return NetworkModule2.provideRetrofit(
                            NetworkModule2.instance,
                            (eh.z_2) single.f(og.c0_2.b(eh.z_2.class), null, null),
                            (Gson) single.f(og.c0_2.b(Gson.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 retrofitFactory = new ei.d_2(retrofitDefinition);
            module.f(retrofitFactory);
            if (module.e()) {
                module.g(retrofitFactory);
            }
            new di.e_2(module, retrofitFactory);

            // Provide HTTP client
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(eh.z_2.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // AnalyticsTracker is declared in DataSourceModule, and CommonPrefs and
                        // UserAgentProvider are not declared here, so all must be resolvable when
                        // this runs.
                        return NetworkModule2.provideClient(
                            NetworkModule2.instance,
                            (Context) single.f(og.c0_2.b(Context.class), null, null),
                            (CommonPrefs) single.f(og.c0_2.b(CommonPrefs.class), null, null),
                            (UserAgentProvider) single.f(og.c0_2.b(UserAgentProvider.class), null, null),
                            (AnalyticsTracker) single.f(og.c0_2.b(AnalyticsTracker.class), null, null)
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

            // Provide Gson instance
            org.koin.core.definition.BeanDefinition gsonDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(Gson.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // Gson takes no dependencies, so this definition can be resolved on its
                        // own.
                        return NetworkModule2.provideGson(NetworkModule2.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 gsonFactory = new ei.d_2(gsonDefinition);
            module.f(gsonFactory);
            if (module.e()) {
                module.g(gsonFactory);
            }
            new di.e_2(module, gsonFactory);

            return bg.u_2.a;
        }
    }, 1, null);

    /**
     * Only the static instance exists; the provide methods receive it as a parameter and delegate
     * to it.
     */
    private NetworkModule2() {}

    public static final Gson provideGson(NetworkModule2 networkModule) {
        return networkModule.createGson();
    }

    public static final eh.z_2 provideClient(NetworkModule2 networkModule, Context context, CommonPrefs commonPrefs, UserAgentProvider userAgentProvider, AnalyticsTracker analyticsTracker) {
        return networkModule.createClient(context, commonPrefs, userAgentProvider, analyticsTracker);
    }

    public static final retrofit2.Retrofit provideRetrofit(NetworkModule2 networkModule, eh.z_2 httpClient, Gson gson) {
        return networkModule.createRetrofit(httpClient, gson);
    }

    public final gi.a_2 getModule() {
        return module;
    }

    private final Gson createGson() {
        Gson create = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
        og.n_2.h(create, "GsonBuilder()\n        .s\u2026SCORES)\n        .create()");
        return create;
    }

    /**
     * Interceptors are handed to the builder in the order shown: logging first, then
     * AuthInterceptor with the prefs and user agent, then ApiInterceptor.
     */
    private final eh.z_2 createClient(Context context, CommonPrefs commonPrefs, UserAgentProvider userAgentProvider, AnalyticsTracker analyticsTracker) {
        sh.a_2 loggingInterceptor = new sh.a_2(null, 1, null);
        // The level is fixed at NONE here for every client this method builds.
        loggingInterceptor.c(sh.a_2.a_3.NONE);
        
        eh.z_2.a_2 addInterceptor = new eh.z_2.a_2()
            .a(loggingInterceptor)
            .a(new AuthInterceptor(commonPrefs, userAgentProvider))
            .a(new ApiInterceptor(context, analyticsTracker));
            
        // All three builder limits share this unit: 30000 ms, which is 30 seconds each.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        eh.z_2 build = addInterceptor
            .c(30000L, timeUnit)
            .J(30000L, timeUnit)
            .Q(30000L, timeUnit)
            .b();
        return build;
    }

    /**
     * The base URL is read from ApiUrls once, when this instance is built; a later change in
     * ApiUrls does not reach it.
     */
    private final retrofit2.Retrofit createRetrofit(eh.z_2 httpClient, Gson gson) {
        retrofit2.Retrofit build = new retrofit2.Retrofit.Builder()
            .g(httpClient)
            .d(ApiUrls.urls.getUrl())
            .a(ri.g_2.d())
            .b(si.a_2.f(gson))
            .e();
        og.n_2.h(build, "Builder()\n            .c\u2026on))\n            .build()");
        return build;
    }
}
