/*
 * Builds the Koin definitions for the HTTP stack, wired so that a Retrofit request pulls in the
 * other two. Resolving Retrofit resolves OkHttpClient and Gson. The client in turn resolves
 * Context, CommonPrefs, UserAgentProvider and AnalyticsTracker from the container, and stacks
 * three interceptors with 30-second timeouts. Gson maps camelCase fields to snake_case JSON, and
 * Retrofit joins the client, that Gson, a base URL from ApiUrls and an RxJava 2 call adapter. All
 * three are built on first request and reused after.
 */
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
 * Declares three singletons: Gson, the okhttp3.OkHttpClient client, and the retrofit2.Retrofit instance built from both.
 */
public final class NetworkModule2 {
    public static final NetworkModule2 instance = new NetworkModule2();

    /**
     * Koin runs this block immediately inside module() during class initialisation; passing false
     * as createdAtStart keeps every definition lazy.
     */
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object receiver) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");

            org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;

            // Provide Retrofit instance
            org.koin.core.definition.BeanDefinition retrofitDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Depends on the okhttp3.OkHttpClient and Gson definitions declared further down in this
                        // same module.
                        return NetworkModule2.provideRetrofit(
                            NetworkModule2.instance,
                            (okhttp3.OkHttpClient) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, null),
                            (Gson) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Gson.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory retrofitFactory = new org.koin.core.instance.SingleInstanceFactory(retrofitDefinition);
            // Koin looks up OkHttpClient and Gson only when the lambda above runs, not while the
            // module is declared, so declaring Retrofit before them here works.
            module.indexPrimaryType(retrofitFactory);
            // The branch is skipped here because createdAtStart is false; nothing in this module
            // is built until requested.
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(retrofitFactory);
            }
            new org.koin.core.definition.KoinDefinition(module, retrofitFactory);

            // Provide HTTP client
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // DataSourceModule declares AnalyticsTracker. Neither it nor this file
                        // declares Context, CommonPrefs or UserAgentProvider, so another loaded
                        // module must, or get throws on the first client request.
                        return NetworkModule2.provideClient(
                            NetworkModule2.instance,
                            (Context) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null),
                            (CommonPrefs) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                            (UserAgentProvider) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null),
                            (AnalyticsTracker) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
            // Indexed under OkHttpClient only; Retrofit's lambda finds it by that exact type.
            module.indexPrimaryType(factory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(factory);
            }
            new org.koin.core.definition.KoinDefinition(module, factory);

            // Provide Gson instance
            org.koin.core.definition.BeanDefinition gsonDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Gson.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Gson needs nothing from the scope, so resolving it never triggers
                        // another definition.
                        return NetworkModule2.provideGson(NetworkModule2.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory gsonFactory = new org.koin.core.instance.SingleInstanceFactory(gsonDefinition);
            module.indexPrimaryType(gsonFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(gsonFactory);
            }
            new org.koin.core.definition.KoinDefinition(module, gsonFactory);

            return kotlin.Unit.INSTANCE;
        }
    });

    private NetworkModule2() {}

    /**
     * The static provide methods take the module instance explicitly; the lambdas always pass
     * NetworkModule2.instance. Calling one directly bypasses Koin's cache and yields a fresh
     * object.
     */
    public static final Gson provideGson(NetworkModule2 networkModule) {
        return networkModule.createGson();
    }

    public static final okhttp3.OkHttpClient provideClient(NetworkModule2 networkModule, Context context, CommonPrefs commonPrefs, UserAgentProvider userAgentProvider, AnalyticsTracker analyticsTracker) {
        return networkModule.createClient(context, commonPrefs, userAgentProvider, analyticsTracker);
    }

    public static final retrofit2.Retrofit provideRetrofit(NetworkModule2 networkModule, okhttp3.OkHttpClient httpClient, Gson gson) {
        return networkModule.createRetrofit(httpClient, gson);
    }

    public final org.koin.core.module.Module getModule() {
        return module;
    }

    private final Gson createGson() {
        // Field names are converted both ways: a Java field recipeId is written as and read from
        // the JSON key recipe_id. This Gson reaches Retrofit through GsonConverterFactory, so the
        // policy applies to every request and response body.
        Gson create = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
        // Throws a NullPointerException carrying this text if create returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder()\n        .s\u2026SCORES)\n        .create()");
        return create;
    }

    private final okhttp3.OkHttpClient createClient(Context context, CommonPrefs commonPrefs, UserAgentProvider userAgentProvider, AnalyticsTracker analyticsTracker) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // At Level.NONE the interceptor forwards each call without writing anything to the log.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        
        // Application interceptors see a request in the order added: logging, then
        // AuthInterceptor, then ApiInterceptor, then the network; responses come back in reverse.
        // The logging interceptor therefore sees each request before AuthInterceptor and
        // ApiInterceptor handle it.
        okhttp3.OkHttpClient.Builder addInterceptor = new okhttp3.OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(new AuthInterceptor(commonPrefs, userAgentProvider))
            .addInterceptor(new ApiInterceptor(context, analyticsTracker));
            
        // Each of connect, read and write gets 30000 ms, that is 30 seconds, in place of OkHttp's
        // 10-second defaults; a stalled call fails with a timeout after that.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        okhttp3.OkHttpClient build = addInterceptor
            .connectTimeout(30000L, timeUnit)
            .readTimeout(30000L, timeUnit)
            .writeTimeout(30000L, timeUnit)
            .build();
        return build;
    }

    private final retrofit2.Retrofit createRetrofit(okhttp3.OkHttpClient httpClient, Gson gson) {
        // Retrofit rejects a base URL whose path doesn't end in a slash, throwing when baseUrl is
        // set; relative endpoint paths resolve against it. The RxJava 2 adapter lets interface
        // methods return Observable or Single, and calls made through create() run on the
        // subscribing thread, so callers pick the scheduler. The converter decodes bodies with the
        // Gson above, keeping its snake_case policy.
        retrofit2.Retrofit build = new retrofit2.Retrofit.Builder()
            .client(httpClient)
            .baseUrl(ApiUrls.urls.getBaseUrl())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .build();
        // Throws a NullPointerException with this text if build returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .c\u2026on))\n            .build()");
        return build;
    }
}
