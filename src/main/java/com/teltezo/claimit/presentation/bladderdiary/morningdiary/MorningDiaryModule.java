/*
 * Supplies the morning diary screen's dependencies: the activity given at construction serves as
 * the view, and each presenter request builds a new presenter from that activity and an injected
 * interactor.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import dagger.Module;
import dagger.Provides;

@Module
public class MorningDiaryModule {

    MorningDiaryActivity activity;

    public MorningDiaryModule (MorningDiaryActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MorningDiaryContract.View providesView(){
        return activity;
    }

    @Provides
    public MorningDiaryContract.Presenter providesPresenter(MorningDiaryInteractor interactor){
        return new MorningDiaryPresenter(activity,interactor);
    }

}
