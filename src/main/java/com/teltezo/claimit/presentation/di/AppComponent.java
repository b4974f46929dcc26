/*
 * Declares the singleton application graph built from AppModule. Each plus method takes a screen's
 * module and returns a subcomponent that shares the graph's bindings, and claimITApi hands out the
 * API client directly to code that is not injected.
 */
package com.teltezo.claimit.presentation.di;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryModule;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiarySubComponent;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListModule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph; each screen gets its subcomponent through a plus method.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    MorningDiarySubComponent plus(MorningDiaryModule module);

    PhoneCallScheduleListSubComponent plus(PhoneCallScheduleListModule module);

    TimelineSubComponent plus(TimelineModule module);

    // Returns the single API client the component keeps, so direct callers share it with injected
    // interactors.
    IClaimITApi claimITApi();
}
