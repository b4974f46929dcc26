package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryActivity;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryActivity_MembersInjector;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryContract;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryInteractor;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryInteractor_Factory;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryModule;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiarySubComponent;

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

  @Override
  public MorningDiarySubComponent plus(MorningDiaryModule module) {
    return new MorningDiarySubComponentImpl(module);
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

  private final class MorningDiarySubComponentImpl implements MorningDiarySubComponent {
    private Provider<MorningDiaryInteractor> morningDiaryInteractorProvider;

    private Provider<MorningDiaryContract.Presenter> providesPresenterProvider;

    private MorningDiarySubComponentImpl(MorningDiaryModule morningDiaryModuleParam) {
      initialize(Preconditions.checkNotNull(morningDiaryModuleParam));
    }

    private void initialize(final MorningDiaryModule morningDiaryModuleParam) {
      this.morningDiaryInteractorProvider =
          MorningDiaryInteractor_Factory.create(
              DaggerAppComponent.this.providesLoggerProvider,
              DaggerAppComponent.this.providesClaimITApiProvider,
              DaggerAppComponent.this.providesSubscriptionBagProvider,
              DaggerAppComponent.this.providesSettingsRepositoryProvider);
      this.providesPresenterProvider =
          MorningDiaryModule_ProvidesPresenterFactory.create(
              morningDiaryModuleParam, morningDiaryInteractorProvider);
    }

    @Override
    public MorningDiaryActivity inject(MorningDiaryActivity activity) {
      return injectMorningDiaryActivity(activity);
    }

    private MorningDiaryActivity injectMorningDiaryActivity(MorningDiaryActivity instance) {
      MorningDiaryActivity_MembersInjector.injectRepository(
          instance, DaggerAppComponent.this.providesSettingsRepositoryProvider.get());
      MorningDiaryActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }
}
