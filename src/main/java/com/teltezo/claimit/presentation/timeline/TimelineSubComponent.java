/*
 * Dagger subcomponent that fills TimelineView's injected members using TimelineModule.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.Subcomponent;

/**
 * Injects TimelineView from TimelineModule.
 */
@Subcomponent(modules = {TimelineModule.class})
public interface TimelineSubComponent {

    void inject(TimelineView view);
}
