/*
 * An injector interface whose inject fills a call schedule activity's fields and returns that same
 * activity.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.Subcomponent;

/**
 * Injects PhoneCallScheduleListActivity from PhoneCallScheduleListModule.
 */
@Subcomponent(modules = {PhoneCallScheduleListModule.class})
public interface PhoneCallScheduleListSubComponent {

    PhoneCallScheduleListActivity inject(PhoneCallScheduleListActivity activity);
}
