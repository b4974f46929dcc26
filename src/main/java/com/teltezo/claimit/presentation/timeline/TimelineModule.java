package com.teltezo.claimit.presentation.timeline;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the timeline: the view given here is the presenter's view.
 */
@Module
public class TimelineModule {

    TimelineView view;

    public TimelineModule(TimelineView view) {
        this.view = view;
    }

    @Provides
    TimelineContract.Presenter providesPresenter(TimelineInteractor interactor) {
        return new TimelinePresenterImpl(view, interactor);
    }
}
