/*
 * A factory that calls AppModule.providesLogger on every get and rejects a null result with a
 * NullPointerException. The component wraps it in DoubleCheck so the logger is built once.
 */
package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.ILogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesLoggerFactory implements Factory<ILogger> {
  private final AppModule module;

  public AppModule_ProvidesLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILogger get() {
    return Preconditions.checkNotNull(
        module.providesLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesLoggerFactory create(AppModule module) {
    return new AppModule_ProvidesLoggerFactory(module);
  }
}
