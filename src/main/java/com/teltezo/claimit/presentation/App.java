/*
 * Application entry point that stores itself in a static field, initializes DBFlow and builds the
 * Dagger component in onCreate. The static getters expose that context, that component and the
 * first configured locale. getAppContext and getAppComponent return null if used before onCreate
 * has run.
 */
package com.teltezo.claimit.presentation;

import android.app.Application;
import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.presentation.di.AppComponent;
import com.teltezo.claimit.presentation.di.AppModule;
import com.teltezo.claimit.presentation.di.DaggerAppComponent;

import java.util.Locale;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Locale getCurrentLocale() {
        return ConfigurationCompat.getLocales(instance.getResources().getConfiguration()).get(0);
    }
}
