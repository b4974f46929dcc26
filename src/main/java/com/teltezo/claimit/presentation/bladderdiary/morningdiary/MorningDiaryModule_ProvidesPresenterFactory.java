/*
 * Builds a morning diary presenter on demand by taking an interactor from its provider and passing
 * it to the module's presenter method, throwing with the shown message if that method returns
 * null. The static create method wraps the constructor, and the static proxy method runs the same
 * null check against a module and an interactor the caller already holds.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorningDiaryModule_ProvidesPresenterFactory
    implements Factory<MorningDiaryContract.Presenter> {
  private final MorningDiaryModule module;

  private final Provider<MorningDiaryInteractor> interactorProvider;

  public MorningDiaryModule_ProvidesPresenterFactory(
      MorningDiaryModule module, Provider<MorningDiaryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MorningDiaryContract.Presenter get() {
    // The interactor provider is asked on every get, and the module builds a new presenter each
    // time, so no presenter is shared between calls.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MorningDiaryModule_ProvidesPresenterFactory create(
      MorningDiaryModule module, Provider<MorningDiaryInteractor> interactorProvider) {
    return new MorningDiaryModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static MorningDiaryContract.Presenter proxyProvidesPresenter(
      MorningDiaryModule instance, MorningDiaryInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
