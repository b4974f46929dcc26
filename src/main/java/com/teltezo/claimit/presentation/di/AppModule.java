/*
 * Supplies the app-wide bindings: settings repository, logger, a Retrofit API client and a
 * subscription bag. The three @Singleton bindings are created once per component. The subscription
 * bag is unscoped, so each request for one builds a new bag.
 */
package com.teltezo.claimit.presentation.di;

import android.content.Context;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.SettingsRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    /**
     * The system property that points the API at a server; by default it is this machine.
     */
    public static final String API_URL_PROPERTY = "claimit.api.url";
    /**
     * Retrofit requires a base URL that ends in a slash, as this default does.
     */
    private static final String DEFAULT_API_URL = "http://localhost:8080/";

    /**
     * Kept only so the settings repository can be built from it.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public ISettingsRepository providesSettingsRepository() {
        return SettingsRepository.instance(context);
    }

    @Provides
    @Singleton
    public ILogger providesLogger() {
        // An empty anonymous class compiles only because ILogger declares no abstract methods, so
        // this logger adds no behaviour of its own.
        return new ILogger() {
        };
    }

    @Provides
    @Singleton
    public IClaimITApi providesClaimITApi() {
        // The property is read once, when the singleton client is first built; a later change to
        // it has no effect. The call adapter subscribes every call on the io scheduler, so callers
        // only pick where to observe.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(IClaimITApi.class);
    }

    @Provides
    public SubscriptionBag providesSubscriptionBag() {
        // Unscoped: each injection point gets its own new bag.
        return new SubscriptionBag();
    }
}
