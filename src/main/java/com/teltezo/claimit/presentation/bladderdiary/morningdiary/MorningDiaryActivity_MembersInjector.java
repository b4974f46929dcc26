/*
 * Fills MorningDiaryActivity's two injected fields from their providers. injectMembers sets
 * repository first, then presenter, taking each value from one Provider.get call. The static
 * injectRepository and injectPresenter set a single field directly. They write package-private
 * fields, so this class must stay in the activity's package.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningDiaryActivity_MembersInjector implements MembersInjector<MorningDiaryActivity> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<MorningDiaryContract.Presenter> presenterProvider;

  public MorningDiaryActivity_MembersInjector(Provider<ISettingsRepository> repositoryProvider,
      Provider<MorningDiaryContract.Presenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MorningDiaryActivity> create(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<MorningDiaryContract.Presenter> presenterProvider) {
    return new MorningDiaryActivity_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MorningDiaryActivity instance) {
    // Each call asks the provider again, so whether the value is shared or new depends on the
    // provider's binding.
    injectRepository(instance, repositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRepository(MorningDiaryActivity instance,
      ISettingsRepository repository) {
    instance.repository = repository;
  }

  public static void injectPresenter(MorningDiaryActivity instance,
      MorningDiaryContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
