/*
 * A factory that delegates each get to AppModule.providesSettingsRepository and throws a
 * NullPointerException if that returns null. The component wraps it in DoubleCheck, so the
 * repository is requested once per component.
 */
package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSettingsRepositoryFactory implements Factory<ISettingsRepository> {
  private final AppModule module;

  public AppModule_ProvidesSettingsRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ISettingsRepository get() {
    return Preconditions.checkNotNull(
        module.providesSettingsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSettingsRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesSettingsRepositoryFactory(module);
  }
}
