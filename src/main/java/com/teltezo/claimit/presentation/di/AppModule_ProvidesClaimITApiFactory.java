/*
 * A factory that calls AppModule.providesClaimITApi on every get and throws a NullPointerException
 * if the method returns null. It makes one client per component only because the component wraps
 * it in DoubleCheck.
 */
package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesClaimITApiFactory implements Factory<IClaimITApi> {
  private final AppModule module;

  public AppModule_ProvidesClaimITApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IClaimITApi get() {
    return Preconditions.checkNotNull(
        module.providesClaimITApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesClaimITApiFactory create(AppModule module) {
    return new AppModule_ProvidesClaimITApiFactory(module);
  }
}
