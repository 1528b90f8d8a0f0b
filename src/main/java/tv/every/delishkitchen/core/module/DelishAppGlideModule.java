/*
 * A Glide app module that, when Glide sets up its registry, swaps the GlideUrl to InputStream
 * loader for OkHttp's, so URL image loads go through an OkHttpClient built with default settings.
 */
package tv.every.delishkitchen.core.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class DelishAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        // replace, unlike append, drops the loaders already registered for this model and data
        // pair, so this OkHttp factory serves them alone.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().build()));
    }
}
