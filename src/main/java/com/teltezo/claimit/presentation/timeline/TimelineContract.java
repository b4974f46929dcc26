/*
 * Declares the three roles of the timeline screen and how they talk. The presenter asks the
 * interactor for unfinished task rows and for trial and stage state. It turns those rows into an
 * ordered, sectioned list. It then pushes to the view either that list or a status message. Taps
 * on a row come back to the presenter, which picks one of the view's navigation methods for the
 * row's task type.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface TimelineContract {

    interface Interactor extends IBaseInteractor {
        /**
         * The result is passed through the listener instead of being returned; the presenter
         * relies on onNext being called before this method returns.
         */
        void getStageTasks(Listener<List<TaskTable>> listener);
        String getTrialCompletionMessage();
        boolean isAutoRefreshEnable();
        int getTrialId();
        CurrentTaskModel getCurrentTaskModel();
        boolean isCompleteAllStage();
        boolean isTrialOnHold();
        String getTrialOnHoldMsg();
        String getStageName();
        /**
         * The presenter shows this list whenever no task rows are available.
         */
        List<TaskTable> getStageSectionList();
    }

    interface Presenter extends IBasePresenter {
        void onCreate();
        void stageTaskItemClick(TaskTable task);
        void loadItemsForDate(LocalDate date);
        StageDetails getStageDetails();
        boolean isAutoRefreshEnable();
        void startDisplayMessage(TaskTable task);
    }

    interface View extends IBaseView {
        /**
         * Receives real task rows mixed with synthetic header and empty-message rows, the fallback
         * section list, or an empty list when a status message is shown instead.
         */
        void initStageAdapter(List<TaskTable> tasks);
        /**
         * The navigation methods differ in which ids they take: the task row id, the task id, or
         * both. The presenter chooses per task type.
         */
        void navigateToDocumentSignScreen(long id, DateTime dateTime, long taskID);
        void navigateToQuestionnaireScreen(long taskID, DateTime dateTime);
        void navigateToDisplayScreen(Bundle bundle);
        void navigateToMedicineScreen(long id, DateTime dateTime);
        void navigateToAllergyScreen(long id, DateTime dateTime);
        void navigateToIHealth(long id, DateTime dateTime);
        void navigateToParticipateTraining(long id, DateTime dateTime);
        void navigateToHealthCompliant(long id, DateTime dateTime);
        void navigateToVideoPlayerTask(long id, DateTime dateTime);
        void navigateToPDFScreen(long id, DateTime dateTime);
        void navigateToPhoneSchedule(long id, long taskID, DateTime dateTime);
        void navigateToBladderQuestionnaire(long id, long taskID, DateTime dateTime);
        void navigateToMorningDiary(long id, long taskID, DateTime dateTime);
        void showError(String message);
        void showTrialOnHold(String message);
        void showEndTrialMsg(String value);
        void setNoActiveTaskMessage();
        void showNextTaskMsg(boolean show, String nextTaskMsg);
        void showNonActiveDayMsg(String nonActiveMsg);
        void syncAgain();
        void setUpDashboardListener(TimelineView.TimelineViewListener viewListener);
    }
}
