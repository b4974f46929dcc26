package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates for AppComponent (no annotation processor runs).
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ISettingsRepository> providesSettingsRepositoryProvider;

  private Provider<ILogger> providesLoggerProvider;

  private Provider<IClaimITApi> providesClaimITApiProvider;

  private Provider<SubscriptionBag> providesSubscriptionBagProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    this.providesSettingsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvidesSettingsRepositoryFactory.create(appModuleParam));
    this.providesLoggerProvider =
        DoubleCheck.provider(AppModule_ProvidesLoggerFactory.create(appModuleParam));
    this.providesClaimITApiProvider =
        DoubleCheck.provider(AppModule_ProvidesClaimITApiFactory.create(appModuleParam));
    this.providesSubscriptionBagProvider =
        AppModule_ProvidesSubscriptionBagFactory.create(appModuleParam);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
