/*
 * Drives the morning diary screen. onCreate loads the task row and task details by id, pushes the
 * title and finish text to the view, requests the questionnaire, and jumps straight to the episode
 * list when both sleep and wake-up times are already stored. Later actions (saving times,
 * finishing the task, opening the bladder questionnaire or episode details) go through the
 * interactor and then instruct the view. onCreate must run first, because
 * navigateToBladderQuestionnaire reads the task and task details it stores.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import org.joda.time.DateTime;

public class MorningDiaryPresenter implements MorningDiaryContract.Presenter {

    private final MorningDiaryContract.View view;
    private final MorningDiaryContract.Interactor interactor;
    private String taskTitle;
    TaskDetails taskDetails;
    private long taskID;
    TaskTable task;


    MorningDiaryPresenter(MorningDiaryActivity view, MorningDiaryInteractor interactor){
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void navigateToBladderQuestionnaire() {
        // The questionnaire row is looked up by the sub-task id, while the completion message
        // still comes from the task loaded in onCreate.
        TaskTable taskTable = interactor.getTaskFromTaskTable(taskDetails.getSubTaskID());


        view.navigateToBladderQuestionnaire(taskTable.getId(), taskTable.getDateTime(), taskDetails.getSubTypeTitle(),task.completionMessage);
    }

    @Override
    public void saveTime(String sleepTime, String wakeUpTime) {
        interactor.saveTime(sleepTime, wakeUpTime);
        moveToList();
    }

    @Override
    public void onCreate(long id, DateTime dateTime) {
        this.taskID = id;
        task = interactor.getTaskFromTaskTablePrimaryID(id);
        taskDetails = interactor.getTaskDetails(id);
        taskTitle = task.getTaskTitle();
        view.setToolBarTitle(taskTitle);
        view.setFinishScreenText(taskDetails.getNoFurtherEpisodeMessage(), task.completionButtonTitle);
        setQuestions(task.getTaskFields(), dateTime);

        // Both stored times must be non-empty. With only one stored, the list is not shown from
        // here.
        if(!interactor.getSleepTime().isEmpty() && !interactor.getWakeUpTime().isEmpty()){
            moveToList();
        }

        // For evening entries the stored wake-up time is passed to the view, even when the list
        // was just shown.
        if(taskDetails.isEvening()){
            view.setEveningText( interactor.getWakeUpTime() );
        }
    }


    @Override
    public void setQuestions(String keyQuestionnaire, DateTime dateTime) {
        interactor.getQuestions(keyQuestionnaire , dateTime, new Listener<List<Question>>(){

            @Override
            public void onNext(List<Question> entities) {
                super.onNext(entities);
                // An empty question list leaves the view untouched. Errors show the throwable's
                // message instead.
                if (entities.size()>0){
                    view.setQuestions(entities);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                e.printStackTrace();
            }


        });
    }

    @Override
    public void finishTask(long taskID, DateTime dateTime) {
        interactor.completeTask(taskID, dateTime, new Listener<Boolean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError("Something went wrong");
            }

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                view.moveToFinishMessage();
            }
        });
    }

    /**
     * Shared by saveTime and onCreate: it fills the view with both stored times, wake-up first,
     * and with the episode list before switching to the list view.
     */
    void moveToList(){
        view.setDateTimes(interactor.getWakeUpTime(), interactor.getSleepTime());
        view.setEpisodesList(interactor.getEpisodesList());
        view.moveToListView();
    }

    @Override
    public void navigateToEpisodeDetails(String startTime, String date) {
        view.navigateToEpisodeDetails(startTime, date);
    }


}
