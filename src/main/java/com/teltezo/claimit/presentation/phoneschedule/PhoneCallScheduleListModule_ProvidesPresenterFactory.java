/*
 * Builds the call schedule presenter by delegating to the module's providesPresenter. The get path
 * pulls an interactor from its provider each time. The static proxyProvidesPresenter takes a given
 * interactor, and the component's subcomponent uses it. Both paths throw a NullPointerException if
 * the module returns null.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for PhoneCallScheduleListModule.providesPresenter.
 */
public final class PhoneCallScheduleListModule_ProvidesPresenterFactory
    implements Factory<PhoneCallScheduleListContract.Presenter> {
  private final PhoneCallScheduleListModule module;

  private final Provider<PhoneCallScheduleListInteractor> interactorProvider;

  public PhoneCallScheduleListModule_ProvidesPresenterFactory(
      PhoneCallScheduleListModule module, Provider<PhoneCallScheduleListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhoneCallScheduleListContract.Presenter get() {
    // The interactor provider is queried on every get, so with an unscoped provider each presenter
    // gets a new interactor.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneCallScheduleListModule_ProvidesPresenterFactory create(
      PhoneCallScheduleListModule module, Provider<PhoneCallScheduleListInteractor> interactorProvider) {
    return new PhoneCallScheduleListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static PhoneCallScheduleListContract.Presenter proxyProvidesPresenter(
      PhoneCallScheduleListModule instance, PhoneCallScheduleListInteractor interactor) {
    // Same null check as get, applied to an interactor the caller has already built.
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
