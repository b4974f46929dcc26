/*
 * Creates MorningDiaryInteractor instances. get() calls the constructor with the logger, API and
 * subscription bag from their providers. It then sets the repository field through
 * MorningDiaryInteractor_MembersInjector. Each get() builds a new instance and asks each provider
 * once. newMorningDiaryInteractor only constructs, so its result has no repository until someone
 * injects one.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; constructor arguments and the field-injected repository are
 * kept apart.
 */
public final class MorningDiaryInteractor_Factory implements Factory<MorningDiaryInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public MorningDiaryInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MorningDiaryInteractor get() {
    MorningDiaryInteractor instance = new MorningDiaryInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // Until this line the new instance's repository is null.
    MorningDiaryInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MorningDiaryInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new MorningDiaryInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Constructs without field injection, leaving repository null.
   */
  public static MorningDiaryInteractor newMorningDiaryInteractor(ILogger logger,
      IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new MorningDiaryInteractor(logger, claimITApi, subscriptionBag);
  }
}
