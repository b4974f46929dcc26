/*
 * Supplies the timeline presenter with task rows from the local database and with trial and stage
 * state from the settings repository. Most methods pass straight through to ISettingsRepository.
 * getStageTasks queries the database only when the repository reports an active task. getTrialId
 * derives an int from the stored token.
 */
package com.teltezo.claimit.presentation.timeline;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class TimelineInteractor extends BaseInteractor implements TimelineContract.Interactor {

    /**
     * The only state held here; every read except the task query goes through it.
     */
    private final ISettingsRepository repository;

    @Inject
    TimelineInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository settingsRepository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = settingsRepository;
    }

    @Override
    public void getStageTasks(Listener<List<TaskTable>> listener) {
        // With no active task, an empty list is delivered, so the presenter falls back to the
        // repository's static section list.
        if (repository.hasActiveTask()) {
            // onNext is called synchronously on the caller's thread. The presenter's map step
            // depends on this to see the list filled before it returns.
            listener.onNext(DatabaseHelper.getNonCompletedTaskFromTaskTable());
        } else {
            listener.onNext(new ArrayList<>());
        }
    }

    @Override
    public String getTrialCompletionMessage() {
        return repository.getTrialCompletionMessage();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return repository.isAutoRefreshEnable();
    }

    @Override
    public int getTrialId() {
        // Returns -1 when no token is stored. Integer.parseInt throws NumberFormatException if the
        // token's trial id is not a decimal integer.
        final Token token = repository.getToken();
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        return repository.getCurrentTaskModel();
    }

    @Override
    public boolean isCompleteAllStage() {
        return repository.isAllStageCompleted();
    }

    @Override
    public boolean isTrialOnHold() {
        return repository.isTrialOnHold();
    }

    @Override
    public String getTrialOnHoldMsg() {
        return repository.getTrialOnHoldMessage();
    }

    @Override
    public String getStageName() {
        return repository.getActiveStageName();
    }

    @Override
    public List<TaskTable> getStageSectionList() {
        return repository.getTaskSectionStaticList();
    }

    /**
     * Nothing to release: getStageTasks completes synchronously and nothing here subscribes to a
     * stream.
     */
    @Override
    public void unsubscribe() {
    }
}
