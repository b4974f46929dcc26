/*
 * Provides the data calls for the morning diary. It parses question JSON with Gson and reads and
 * updates task rows through DatabaseHelper's Rx calls. It keeps sleep and wake-up times and
 * episodes in the injected ISettingsRepository. Every DatabaseHelper call ends in blockingGet, so
 * each method finishes, or notifies its listener, before returning, on the caller's thread.
 * repository is injected after construction, so it is still null inside the constructor.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MorningDiaryInteractor extends BaseInteractor implements MorningDiaryContract.Interactor {


    /**
     * Set after construction by MorningDiaryInteractor_MembersInjector, so it must not be used in
     * the constructor.
     */
    @Inject
    ISettingsRepository repository;

    @Inject
    public MorningDiaryInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag) {
        super(logger, api, subscriptionBag);
    }

    @Override
    public void getQuestions(String response, DateTime dateTime, Listener<List<Question>> listener) {

        // Single.just with no scheduler runs synchronously, so the listener gets the list before
        // this method returns. A parse error goes to the listener's onError.
        Single.just(response).map(s -> {
            Gson gson = new Gson();
            // Carries the ArrayList<Question> element type so Gson builds Question objects rather
            // than maps.
            Type type = new TypeToken<ArrayList<Question>>() {
            }.getType();
            return (List<Question>) gson.fromJson(s, type);
        }).subscribe(listener::onNext, listener::onError);

    }

    @Override
    public TaskDetails getTaskDetails(long id) {
        // blockingGet waits for the row on the calling thread and rethrows any error from the
        // Single.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        Gson gson = new Gson();
        // The task details are held as a JSON string in the row and parsed into TaskDetails on
        // each call.
        return gson.fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public TaskTable getTaskFromTaskTablePrimaryID(long id) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        return DatabaseHelper.getTaskFromTaskTable(id).blockingGet();
    }

    @Override
    public void saveTime(String sleepTime, String wakeupTime) {
        // Two separate writes, sleep time first; nothing ties them together.
        repository.saveSleepTime(sleepTime);
        repository.saveWakeUpTime(wakeupTime);
    }

    @Override
    public String getWakeUpTime() {
        return repository.getWakeUpTime();
    }

    @Override
    public String getSleepTime() {
        return repository.getSleepTime();
    }

    @Override
    public List<BladderDiaryEpisode> getEpisodesList() {
        return repository.getBladderEpisodes();
    }

    @Override
    public void completeTask(long taskPrimaryId, DateTime dateTime, Listener<Boolean> listener) {
        // Marks the row done: completed set, active cleared, and the completed date taken from
        // dateTime as passed.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskPrimaryId).blockingGet();
        taskTable.setCompleted(true);
        taskTable.setActive(false);
        taskTable.setCompletedDate(dateTime);
        // The update's boolean result decides which listener call happens; both paths notify
        // synchronously.
        boolean updated = taskTable.update().blockingGet();
        if (updated) {
            listener.onNext(true);
        } else {
            listener.onError(new Throwable("Something went wrong! couldn't able to save the data."));
        }
    }

}
