/*
 * A factory that calls AppModule.providesSubscriptionBag on every get and throws if it returns
 * null. The component uses it without DoubleCheck, so every get produces a new bag.
 */
package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSubscriptionBagFactory implements Factory<SubscriptionBag> {
  private final AppModule module;

  public AppModule_ProvidesSubscriptionBagFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionBag get() {
    return Preconditions.checkNotNull(
        module.providesSubscriptionBag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSubscriptionBagFactory create(AppModule module) {
    return new AppModule_ProvidesSubscriptionBagFactory(module);
  }
}
