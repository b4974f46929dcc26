/*
 * Groups the three roles of the morning diary screen. View holds the calls that change what the
 * screen shows, and MorningDiaryActivity implements it. Presenter holds the calls the activity
 * makes on lifecycle events and user actions. Interactor holds the data calls;
 * MorningDiaryInteractor implements them over the settings repository and the task table.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface MorningDiaryContract {

    interface View extends IBaseView {
        /**
         * The activity shows only the first two questions and needs at least two.
         */
        void setQuestions(List<Question> questionList);

        void setToolBarTitle(String title);

        void setEveningText(String dateTime);

        void setEpisodesList(List<BladderDiaryEpisode> list);

        void moveToListView();

        /**
         * The activity puts secondTime in its first label and firstTime in its second.
         */
        void setDateTimes(String firstTime, String secondTime);

        void showError(String error);

        void moveToFinishMessage();

        void setFinishScreenText(String message, String buttonText);

        /**
         * All four values come from the caller, not from the activity's own fields.
         */
        void navigateToBladderQuestionnaire(long id, DateTime dateTime, String title, String message);

        void navigateToEpisodeDetails(String title, String answers);
    }

    interface Presenter extends IBasePresenter {
        void setQuestions(String response, DateTime dateTime);

        /**
         * The activity calls this from both onCreate and onResume; taskId is 0 when the intent has
         * no id, and dateTime may be null.
         */
        void onCreate(long taskId, DateTime dateTime);

        /**
         * Both strings hold a date line, a newline, then an "hh:mm a" time.
         */
        void saveTime(String sleepTime, String wakeUpTime);

        void finishTask(long taskPrimaryId, DateTime dateTime);

        void navigateToBladderQuestionnaire();

        void navigateToEpisodeDetails(String title, String answers);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * MorningDiaryInteractor delivers the parsed list, or the parse error, to listener before
         * returning.
         */
        void getQuestions(String response, DateTime dateTime, Listener<List<Question>> listener);

        /**
         * Parses the JSON stored in the task row found by primary id.
         */
        TaskDetails getTaskDetails(long id);

        TaskTable getTaskFromTaskTablePrimaryID(long id);

        TaskTable getTaskFromTaskTable(long id);

        /**
         * The values are kept in the settings repository and read back through getSleepTime and
         * getWakeUpTime.
         */
        void saveTime(String sleepTime, String wakeUpTime);

        String getWakeUpTime();

        String getSleepTime();

        /**
         * Returns the episodes held by the settings repository.
         */
        List<BladderDiaryEpisode> getEpisodesList();

        /**
         * The result goes to listener: onNext(true) on success, onError otherwise.
         */
        void completeTask(long taskPrimaryId, DateTime dateTime, Listener<Boolean> listener);
    }
}
