/*
 * Declares an injector that fills a morning diary activity's fields from the morning diary
 * module's bindings and returns that activity.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import dagger.Subcomponent;

@Subcomponent(modules = {MorningDiaryModule.class})
public interface MorningDiarySubComponent {

    MorningDiaryActivity inject(MorningDiaryActivity activity);
}
