/*
 * Glide configuration that sends every GlideUrl load through an OkHttp client carrying a progress
 * interceptor, and turns off manifest module scanning. The @GlideModule annotation lets Glide's
 * annotation processor build the app-level module from this class.
 */
package com.dorritor.shoot.api.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.frame.library.widget.imgv.progress.GlideProgressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Describe: Glide 配置，网络加载走 OkHttp 并带下载进度拦截器（生成 GlideApp）
 */
@GlideModule
public final class ShootGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // A separate client built just for image loading, with the progress interceptor added at
        // application level so it sees every response body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new GlideProgressInterceptor()).build();
        // Uses replace, not append, so the default URL loader is removed and all
        // GlideUrl-to-stream loads go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips the legacy lookup of modules declared in the manifest, so any such module is
        // ignored.
        return false;
    }
}
