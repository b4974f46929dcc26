/*
 * Implements AppComponent by turning AppModule's factories into providers once, at construction,
 * and building each screen's subcomponent on demand from those shared providers. The settings
 * repository, logger and API client are wrapped in DoubleCheck, so each is made at most once per
 * component. The subscription bag provider is left bare, so every consumer gets a new bag. A
 * component can only be made through Builder, which requires an AppModule. The subcomponents are
 * inner classes that reach the parent's providers through DaggerAppComponent.this.
 */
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
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity_MembersInjector;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListInteractor;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListInteractor_Factory;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineContract;
import com.teltezo.claimit.presentation.timeline.TimelineInteractor_Factory;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.timeline.TimelineView_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates for AppComponent (no annotation processor runs).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The four provider fields are set once in initialize and after that are only read, by the
   * parent and by every subcomponent.
   */
  private Provider<ISettingsRepository> providesSettingsRepositoryProvider;

  private Provider<ILogger> providesLoggerProvider;

  private Provider<IClaimITApi> providesClaimITApiProvider;

  private Provider<SubscriptionBag> providesSubscriptionBagProvider;

  /**
   * Private so that creation goes through Builder.build, which has already checked that the module
   * was set.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck keeps the first value get returns and hands it back on later calls, which gives
    // the @Singleton scope.
    this.providesSettingsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvidesSettingsRepositoryFactory.create(appModuleParam));
    this.providesLoggerProvider =
        DoubleCheck.provider(AppModule_ProvidesLoggerFactory.create(appModuleParam));
    this.providesClaimITApiProvider =
        DoubleCheck.provider(AppModule_ProvidesClaimITApiFactory.create(appModuleParam));
    // Left unwrapped to match the unscoped binding: each get calls providesSubscriptionBag again.
    this.providesSubscriptionBagProvider =
        AppModule_ProvidesSubscriptionBagFactory.create(appModuleParam);
  }

  @Override
  public MorningDiarySubComponent plus(MorningDiaryModule module) {
    // Each call builds a new subcomponent with providers of its own; nothing is cached between
    // calls.
    return new MorningDiarySubComponentImpl(module);
  }

  @Override
  public PhoneCallScheduleListSubComponent plus(PhoneCallScheduleListModule module) {
    return new PhoneCallScheduleListSubComponentImpl(module);
  }

  @Override
  public TimelineSubComponent plus(TimelineModule module) {
    return new TimelineSubComponentImpl(module);
  }

  @Override
  public IClaimITApi claimITApi() {
    // The first call builds the Retrofit client through the DoubleCheck provider; later calls
    // return that same instance.
    return providesClaimITApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here, at the moment it is set, rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never called, because the component cannot
      // exist without the module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * Builds its two providers once per subcomponent; neither is wrapped in DoubleCheck, so each get
   * goes back through its factory.
   */
  private final class MorningDiarySubComponentImpl implements MorningDiarySubComponent {
    private Provider<MorningDiaryInteractor> morningDiaryInteractorProvider;

    private Provider<MorningDiaryContract.Presenter> providesPresenterProvider;

    private MorningDiarySubComponentImpl(MorningDiaryModule morningDiaryModuleParam) {
      initialize(Preconditions.checkNotNull(morningDiaryModuleParam));
    }

    private void initialize(final MorningDiaryModule morningDiaryModuleParam) {
      // The interactor factory receives the parent's providers rather than values, so the
      // singletons are resolved only when an interactor is actually made.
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
      // The repository is set first, then the presenter. Both values are fetched at the moment of
      // injection, and the repository is the shared singleton.
      MorningDiaryActivity_MembersInjector.injectRepository(
          instance, DaggerAppComponent.this.providesSettingsRepositoryProvider.get());
      MorningDiaryActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other two subcomponents, this one keeps only the module and builds the interactor
   * and presenter directly on each inject, without provider fields.
   */
  private final class PhoneCallScheduleListSubComponentImpl implements PhoneCallScheduleListSubComponent {
    private final PhoneCallScheduleListModule phoneCallScheduleListModule;

    private PhoneCallScheduleListSubComponentImpl(PhoneCallScheduleListModule module) {
      this.phoneCallScheduleListModule = Preconditions.checkNotNull(module);
    }

    private PhoneCallScheduleListInteractor getPhoneCallScheduleListInteractor() {
      // Each call makes a new interactor that shares the parent's logger and API client but gets a
      // new subscription bag.
      return PhoneCallScheduleListInteractor_Factory.newPhoneCallScheduleListInteractor(
          DaggerAppComponent.this.providesLoggerProvider.get(),
          DaggerAppComponent.this.providesClaimITApiProvider.get(),
          DaggerAppComponent.this.providesSubscriptionBagProvider.get());
    }

    @Override
    public PhoneCallScheduleListActivity inject(PhoneCallScheduleListActivity activity) {
      return injectPhoneCallScheduleListActivity(activity);
    }

    private PhoneCallScheduleListActivity injectPhoneCallScheduleListActivity(
        PhoneCallScheduleListActivity instance) {
      // The presenter comes from the module, which holds the activity, plus a new interactor, and
      // is then set on the activity.
      PhoneCallScheduleListActivity_MembersInjector.injectPresenter(
          instance,
          PhoneCallScheduleListModule_ProvidesPresenterFactory.proxyProvidesPresenter(
              phoneCallScheduleListModule, getPhoneCallScheduleListInteractor()));
      return instance;
    }
  }

  /**
   * Wires the timeline presenter the same way as the morning diary: providers are built once in
   * initialize and resolved when inject runs.
   */
  private final class TimelineSubComponentImpl implements TimelineSubComponent {
    @SuppressWarnings("rawtypes")
    private Provider timelineInteractorProvider;

    private Provider<TimelineContract.Presenter> providesPresenterProvider;

    private TimelineSubComponentImpl(TimelineModule timelineModuleParam) {
      initialize(Preconditions.checkNotNull(timelineModuleParam));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimelineModule timelineModuleParam) {
      this.timelineInteractorProvider =
          TimelineInteractor_Factory.create(
              DaggerAppComponent.this.providesLoggerProvider,
              DaggerAppComponent.this.providesClaimITApiProvider,
              DaggerAppComponent.this.providesSubscriptionBagProvider,
              DaggerAppComponent.this.providesSettingsRepositoryProvider);
      this.providesPresenterProvider =
          TimelineModule_ProvidesPresenterFactory.create(
              timelineModuleParam, timelineInteractorProvider);
    }

    @Override
    public void inject(TimelineView view) {
      // The view is filled in place; the instance that injectTimelineView returns is discarded
      // because this inject returns void.
      injectTimelineView(view);
    }

    private TimelineView injectTimelineView(TimelineView instance) {
      // The presenter provider is not wrapped in DoubleCheck, so each inject goes through the
      // presenter factory again.
      TimelineView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }
}
