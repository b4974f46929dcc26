/*
 * Builds the call schedule interactor in two ways. As a Factory, it holds three providers, and
 * each get pulls current values from them and constructs a new interactor. The static
 * newPhoneCallScheduleListInteractor builds one from values already in hand, and
 * PhoneCallScheduleListSubComponentImpl uses that path.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for the interactor's @Inject constructor.
 */
public final class PhoneCallScheduleListInteractor_Factory implements Factory<PhoneCallScheduleListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public PhoneCallScheduleListInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public PhoneCallScheduleListInteractor get() {
    // There is no caching here: each get makes a new interactor, and whether the logger and API
    // client are shared depends on the providers passed to create.
    return new PhoneCallScheduleListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static PhoneCallScheduleListInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider) {
    return new PhoneCallScheduleListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  /**
   * Skips the providers entirely, for callers that have already resolved the three dependencies.
   */
  public static PhoneCallScheduleListInteractor newPhoneCallScheduleListInteractor(ILogger logger,
      IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new PhoneCallScheduleListInteractor(logger, claimITApi, subscriptionBag);
  }
}
