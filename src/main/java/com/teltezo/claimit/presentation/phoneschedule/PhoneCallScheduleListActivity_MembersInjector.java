/*
 * Assigns the activity's presenter field from a provider. create wraps the provider, injectMembers
 * asks it for a presenter on each call, and injectPresenter writes that presenter straight into
 * the package-visible field.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCallScheduleListActivity_MembersInjector implements MembersInjector<PhoneCallScheduleListActivity> {
  private final Provider<PhoneCallScheduleListContract.Presenter> presenterProvider;

  public PhoneCallScheduleListActivity_MembersInjector(
      Provider<PhoneCallScheduleListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneCallScheduleListActivity> create(
      Provider<PhoneCallScheduleListContract.Presenter> presenterProvider) {
    return new PhoneCallScheduleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneCallScheduleListActivity instance) {
    // Each injection calls get() again; whether that gives a new presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneCallScheduleListActivity instance,
      PhoneCallScheduleListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
