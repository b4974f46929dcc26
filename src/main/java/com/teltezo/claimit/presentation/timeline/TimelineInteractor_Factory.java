/*
 * Dagger factory that builds a TimelineInteractor from four providers: the logger, the API, the
 * subscription bag and the settings repository. The constructor only stores the providers. Each
 * get() call asks every provider for a value and passes the values to the TimelineInteractor
 * constructor, so each call builds a new interactor. The static create() builds the factory from
 * the same four providers.
 */
package com.teltezo.claimit.presentation.timeline;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineInteractor_Factory implements Factory<TimelineInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public TimelineInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TimelineInteractor get() {
    // The argument order must match the TimelineInteractor constructor's parameter order.
    return new TimelineInteractor(loggerProvider.get(), claimITApiProvider.get(),
        subscriptionBagProvider.get(), settingsRepositoryProvider.get());
  }

  public static TimelineInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new TimelineInteractor_Factory(loggerProvider, claimITApiProvider,
        subscriptionBagProvider, settingsRepositoryProvider);
  }
}
