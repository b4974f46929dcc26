package com.teltezo.claimit.presentation.di;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph; each screen gets its subcomponent through a plus method.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
}
