package com.teltezo.claimit.presentation.phoneschedule;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the call schedule screen: the activity given here is the presenter's view.
 */
@Module
public class PhoneCallScheduleListModule {

    PhoneCallScheduleListActivity activity;

    public PhoneCallScheduleListModule(PhoneCallScheduleListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PhoneCallScheduleListContract.Presenter providesPresenter(PhoneCallScheduleListInteractor interactor) {
        return new PhoneCallScheduleListPresenterImpl(activity, interactor);
    }
}
