/*
 * Sets MorningDiaryInteractor's repository field from a provider. MorningDiaryInteractor_Factory
 * calls the static injectRepository right after constructing each instance. injectMembers does the
 * same with a fresh Provider.get call.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningDiaryInteractor_MembersInjector implements MembersInjector<MorningDiaryInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public MorningDiaryInteractor_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MorningDiaryInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new MorningDiaryInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MorningDiaryInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MorningDiaryInteractor instance,
      ISettingsRepository repository) {
    // Writes the package-private field directly, so this class must stay in the interactor's
    // package.
    instance.repository = repository;
  }
}
