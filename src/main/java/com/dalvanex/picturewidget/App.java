package com.dalvanex.picturewidget;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.task.TaskDispatcher;

import callbacks.IndexedCallback;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;

import com.dalvanex.picturewidget.ad.HotOpenAdManeger;
import com.dalvanex.picturewidget.common.BillingManager;
import com.google.android.gms.ads.MobileAds;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.context.GlobalContext;

/**
 * The dependency container is started in attachBaseContext, which runs before onCreate, so
 * anything resolved from it during onCreate already has its definitions.
 */
public final class App extends Application {
    public static App instance;

    public final Lazy openAdManagerLazy = LazyKt.lazy(new TaskDispatcher(13, this));

    @Override
    public final void attachBaseContext(Context context) {
        try {
            super.attachBaseContext(context);
            IndexedCallback appDeclaration = new IndexedCallback(22, this);
            // GlobalContext holds the container, so a second start in the same process throws
            // KoinAppAlreadyStartedException instead of replacing it.
            GlobalContext.INSTANCE.startKoin(appDeclaration);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions pass
            // through without a throws clause on the override.
            throw sneakyThrow(throwable);
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        // Exactly one decoder is registered: ImageDecoderDecoder on API 28 and up,
        // GifDecoder below that.
        components.add(Build.VERSION.SDK_INT >= 28 ? new ImageDecoderDecoder.Factory() : new GifDecoder.Factory());
        Coil.setImageLoader(new ImageLoader.Builder(this).components(components.build()).build());
        MobileAds.initialize(this, status -> {
        });
        // Forces creation of the open-ad manager.
        HotOpenAdManeger hotOpenAdManager = (HotOpenAdManeger) this.openAdManagerLazy.getValue();
        // Runs on every process start.
        BillingManager.Companion.getInstance(this).startConnect();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
