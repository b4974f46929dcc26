/*
 * Builds the timeline list and routes taps on its rows. loadItemsForDate reads unfinished tasks
 * through the interactor on an IO thread. It fills in their localized titles and descriptions,
 * sorts them, and groups them under section headers taken from the first task's stage details.
 * Back on the main thread it shows the on-hold message, the trial-end message, the fallback
 * section list or the built list. stageTaskItemClick maps each task type to one navigation call on
 * the view; display-message tasks are first packed into a Bundle. The view and interactor are set
 * once in the constructor and no other state is kept.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

class TimelinePresenterImpl implements TimelineContract.Presenter {

    private static final String SECTION_TAG = "sectionTag";
    private static final String SECTION_TO_DO_TAG = "to-do";
    /**
     * Markers set on synthetic rows: header rows carry a SectionModel, and empty-item rows carry
     * an optional empty message.
     */
    static final int TASK_HEADER = 1;
    static final int TASK_EMPTY_ITEM = 2;
    final TimelineContract.View view;
    private final TimelineContract.Interactor interactor;

    TimelinePresenterImpl(TimelineView view, TimelineInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void stageTaskItemClick(TaskTable task) {
        // Task types with no case do nothing. A null type makes the switch throw
        // NullPointerException.
        TaskTable.TaskType taskType = task.getTaskType();
        switch (taskType) {
            case document_sign:
                // Which id is passed varies by case. Some calls use the row id getId, others
                // getTaskId, and a few both, so keep that per-type choice when adding a case.
                view.navigateToDocumentSignScreen(task.getId(), task.getDateTime(), task.getTaskId());
                break;
            case daily_questionnaire:
                view.navigateToQuestionnaireScreen(task.getId(), task.getDateTime());
                break;
            case display_message:
                startDisplayMessage(task);

                break;
            case medicine_list:
                view.navigateToMedicineScreen(task.getTaskId(), task.getDateTime());
                break;
            case allergy_list:
                view.navigateToAllergyScreen(task.getTaskId(), task.getDateTime());
                break;
            case ihealth:
                view.navigateToIHealth(task.getId(), task.getDateTime());
                break;
            case participate_training_module:
                view.navigateToParticipateTraining(task.getTaskId(), task.getDateTime());
                break;
            case health_compliant_form:
                view.navigateToHealthCompliant(task.getId(), task.getDateTime());
                break;
            case video_player:
                view.navigateToVideoPlayerTask(task.getId(), task.getDateTime());
                break;
            case pdf_view:
                view.navigateToPDFScreen(task.getId(), task.getDateTime());
                break;
            case schedule_phone_call:
                view.navigateToPhoneSchedule(task.getId(), task.getTaskId(), task.getDateTime());
                break;
            case bladder_diary:
                view.navigateToBladderQuestionnaire(task.getId(), task.getTaskId(), task.getDateTime());
                break;
            case daily_reminder:
                view.navigateToMorningDiary(task.getId(), task.getTaskId(), task.getDateTime());
                break;

        }
    }

    @Override
    public void loadItemsForDate(LocalDate date) {
        // The database work runs on Schedulers.io. Results are observed on the main thread because
        // every view call must happen there.
        Observable.just(date)
                .subscribeOn(Schedulers.io())
                .map(date1 -> {
                    final ArrayList<TaskTable> taskList = new ArrayList<>();
                    // The interactor calls back synchronously, so taskList is already filled when
                    // map returns it. A callback that arrived later would leave the list empty.
                    interactor.getStageTasks(new Listener<List<TaskTable>>() {
                        @Override
                        public void onNext(List<TaskTable> taskTables) {
                            super.onNext(taskTables);
                            try {
                                final List<TaskTable> list = sectionHandleList(updateStageTaskListWithALData(taskTables));
                                taskList.addAll(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AndroidSchedulers.mainThread().scheduleDirect(() -> view.showError(e.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            error.printStackTrace();
                        }
                    });
                    return taskList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<TaskTable>>() {

                    @Override
                    public void onNext(List<TaskTable> stageList) {
                        // The checks run in priority order: on-hold beats all-stages-complete,
                        // which beats an empty list. Both status branches clear the list before
                        // showing their message.
                        if (interactor.isTrialOnHold()) {
                            view.initStageAdapter(new ArrayList<>());
                            view.showTrialOnHold(interactor.getTrialOnHoldMsg());

                        } else if (interactor.isCompleteAllStage()) {
                            view.initStageAdapter(new ArrayList<>());
                            view.showEndTrialMsg(interactor.getTrialCompletionMessage());
                        } else if (stageList.isEmpty()) {
                            // Reached after a JSON failure, or when the fallback section list
                            // itself is empty.
                            view.initStageAdapter(emptyMessageListObject());
                        } else {
                            view.initStageAdapter(stageList);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mutates the given rows and returns the same list. It reads taskDescription from the
     * taskDetails JSON, using "" on bad JSON, and resolves it and the title through
     * Utils.getStringKeyValue with FlowManager's application context into the AL fields.
     */
    final List<TaskTable> updateStageTaskListWithALData(List<TaskTable> taskTables) {
        for (TaskTable task : taskTables) {
            String taskDescText;
            try {
                taskDescText = new JSONObject(task.getTaskDetails()).optString("taskDescription");
            } catch (JSONException e) {
                e.printStackTrace();
                taskDescText = "";
            }
            task.setTaskDescAL(Utils.getStringKeyValue(FlowManager.getContext(), taskDescText));
            task.setTaskTitleAL(Utils.getStringKeyValue(FlowManager.getContext(), task.getTaskTitle()));
        }
        return taskTables;
    }

    final List<TaskTable> sectionHandleList(List<TaskTable> taskTables) throws JSONException {
        if (taskTables.isEmpty()) {
            return emptyMessageListObject();
        }

        // Sorting happens first, so the order of tasks inside each section follows sortTasks.
        final List<TaskTable> sortList = sortTasks(taskTables);
        final List<TaskTable> sectionList = new ArrayList<>();
        // The section layout comes only from the first sorted task's stage details, and is applied
        // to every task.
        final String stageDetails = sortList.get(0).getStageDetails();
        StageDetails details = new Gson().fromJson(stageDetails, StageDetails.class);
        // With no stage details or no section models, the sorted list is shown flat, without
        // headers.
        if (details == null || details.getSectionModel() == null) return sortList;
        for (SectionModel model : details.getSectionModel()) {
            final TaskTable headerTask = new TaskTable();
            headerTask.setSectionModel(model);
            headerTask.setHeaderType(TASK_HEADER);
            sectionList.add(headerTask);
            int taskAddInSection = 0;
            for (TaskTable task : sortList) {
                final String taskDetails = task.getTaskDetails();
                // Invalid taskDetails JSON throws JSONException here, which ends the whole build
                // and is handled in loadItemsForDate.
                final JSONObject jsonObject = new JSONObject(taskDetails);
                // && binds tighter than ||. A task joins a section if its sectionTag equals the
                // section's tag ignoring case, or if it has no sectionTag and the section is
                // to-do. For example, with sections [to-do, later], untagged tasks follow the
                // to-do header and tasks tagged "Later" follow the later header. A tag matching no
                // section drops the task from the list.
                if (jsonObject.has(SECTION_TAG) && jsonObject.optString(SECTION_TAG).equalsIgnoreCase(model.getSectionTag())
                        || !jsonObject.has(SECTION_TAG) && model.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)) {
                    taskAddInSection++;
                    sectionList.add(task);
                }
            }

            // An empty to-do section keeps its header and gains a placeholder row holding the
            // stage completion message when one is set. An empty section of any other tag loses
            // its header entirely.
            if (taskAddInSection == 0 && model.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)) {
                final TaskTable emptyTask = new TaskTable();
                if (!TextUtils.isEmpty(details.getCompletionMessage()))
                    emptyTask.setEmptyMessage(details.getCompletionMessage());

                emptyTask.setHeaderType(TASK_EMPTY_ITEM);
                sectionList.add(emptyTask);
            } else if (taskAddInSection == 0 && !model.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)) {
                sectionList.remove(headerTask);
            }
        }
        // Happens when the section model list is empty or every section was non-to-do and empty;
        // the flat sorted list is shown instead.
        if (sectionList.isEmpty()) {
            return sortList;
        }
        return sectionList;
    }

    /**
     * Time-dependent tasks come first, latest activeStartTime first. Non-time-dependent tasks
     * follow in ascending id.
     */
    private List<TaskTable> sortTasks(List<TaskTable> list) {
        final List<TaskTable> nonTimeDepTask = new ArrayList<>();
        final List<TaskTable> timeDepTask = new ArrayList<>();

        for (TaskTable task : list) {
            if (task.isTimeDependent()) {
                timeDepTask.add(task);
            } else {
                nonTimeDepTask.add(task);
            }
        }
        //Sorting
        Collections.sort(timeDepTask, (t1, t2) -> t2.getActiveStartTime().compareTo(t1.getActiveStartTime()));
        Collections.sort(nonTimeDepTask, (t1, t2) -> (int) (t2.getId() - t1.getId()));

        // The sort above orders ids descending and this reverses it. For example, ids 3, 1, 2 sort
        // to 3, 2, 1 and end as 1, 2, 3.
        Collections.reverse(nonTimeDepTask);
        timeDepTask.addAll(nonTimeDepTask);
        return timeDepTask;
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return interactor.isAutoRefreshEnable();
    }


    /**
     * The repository's static section list stands in for the timeline when there are no task rows.
     */
    private List<TaskTable> emptyMessageListObject() {
        return interactor.getStageSectionList();
    }

    /**
     * Not part of the Presenter interface. It returns null for empty or "{}" stage details and
     * otherwise parses them with Gson.
     */
    public StageDetails getStageDetails(TaskTable task) {
        if (TextUtils.isEmpty(task.getStageDetails()) || task.getStageDetails().equalsIgnoreCase("{}"))
            return null;
        return new Gson().fromJson(task.getStageDetails(), StageDetails.class);
    }

    @Override
    public void startDisplayMessage(TaskTable task) {
        // Row id and approval flags are always set. The optional flags below are added only when
        // their key exists in taskDetails.
        Bundle activityBundle = new Bundle();
        activityBundle.putLong("id", task.getId());
        activityBundle.putBoolean("admin_action", task.isApprovalRequired());
        activityBundle.putBoolean("admin_action_approve", task.isApproved());

        // If taskDetails is not valid JSON, all optional entries, including POPUP_JSON, are
        // skipped. Title, message, button text and navigation still follow.
        try {
            final JSONObject jsonObject = new JSONObject(task.getTaskDetails());
            if (jsonObject.has("showButton")) {
                activityBundle.putBoolean("show_button", jsonObject.optBoolean("showButton"));
            }

            if (jsonObject.has("showInBackend")) {
                // The mere presence of showInBackend sets the help bar to true, whatever its
                // value.
                activityBundle.putBoolean("show_help_bar", true);
            }

            if (!TextUtils.isEmpty(task.getPopups())) {
                activityBundle.putString("POPUP_JSON", task.getPopups());
            }
            if (jsonObject.has("hideChatOption")) {
                activityBundle.putBoolean("hide_chat_option", jsonObject.optBoolean("hideChatOption"));
            }
            if (jsonObject.has("footerText")) {
                activityBundle.putBoolean("show_footer_text", true);
                activityBundle.putString("footer_msg", jsonObject.getString("footerText"));
            }
            if (jsonObject.has("video_url")) {
                activityBundle.putBoolean("has_video", true);
                activityBundle.putString("video_url", jsonObject.optString("video_url"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        activityBundle.putString("title", task.getTaskTitle());
        activityBundle.putString("msg", task.getCompletionMessage());
        activityBundle.putString("text", task.getCompletionButtonTitle());
        view.navigateToDisplayScreen(activityBundle);
    }

    @Override
    public StageDetails getStageDetails() {
        // blockingGet waits on the calling thread for the database read. A missing row, empty
        // details or "{}" all yield null.
        TaskTable data = DatabaseHelper.getActiveStageName().blockingGet();
        if (data == null || TextUtils.isEmpty(data.getStageDetails()) || data.getStageDetails().equalsIgnoreCase("{}"))
            return null;
        return new Gson().fromJson(data.getStageDetails(), StageDetails.class);
    }
}
