/*
 * Hands out the module's view, which is the activity the module was built with, and throws if the
 * module returns null. create wraps the constructor, and proxyProvidesView runs the same check on
 * a module passed in directly.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MorningDiaryModule_ProvidesViewFactory
    implements Factory<MorningDiaryContract.View> {
  private final MorningDiaryModule module;

  public MorningDiaryModule_ProvidesViewFactory(MorningDiaryModule module) {
    this.module = module;
  }

  @Override
  public MorningDiaryContract.View get() {
    // Every call returns the same activity instance, since the module stores only one.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MorningDiaryModule_ProvidesViewFactory create(MorningDiaryModule module) {
    return new MorningDiaryModule_ProvidesViewFactory(module);
  }

  public static MorningDiaryContract.View proxyProvidesView(MorningDiaryModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
