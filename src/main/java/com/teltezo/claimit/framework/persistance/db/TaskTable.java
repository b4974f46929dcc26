/*
 * Represents one task record for local storage and display: ids tying the task to a stage, group
 * and dependency, its type, active time window, completion and approval state, and several blocks
 * of content kept as raw strings. It extends DBFlow's RX2 model base, which supplies the reactive
 * persistence operations. Each public field also has a getter/setter pair, so writing through
 * either path changes the same state. Three private fields hold a SectionModel, a header type and
 * an empty-state message, reachable from outside only through their accessors. The nested TaskType
 * enum maps task type strings in JSON onto constants through Gson.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Inherits DBFlow's RX2 model operations, which return RxJava types instead of giving plain
 * results.
 */
public class TaskTable extends BaseRXModel {

    public long taskId;

    /**
     * id and taskId are independent longs; nothing in this class copies one into the other, so
     * callers must set each one.
     */
    public long id;
    /**
     * An int, unlike the long dependencyTaskId next to it, so it cannot hold values beyond int
     * range.
     */
    public int dependencyGroupId;
    public long dependencyTaskId;
    public int stageId;
    public int timesCompleted;
    public String label;
    public String participantId;
    public String taskTitle;
    /**
     * Null until set, and the getter returns it unchanged, so callers switching on it must handle
     * null first.
     */
    public TaskType taskType;
    /**
     * activeStartTime, activeEndTime and completedDate are Joda DateTime values, while createdAt,
     * updatedAt and submittedAt are plain strings, so comparing the two groups needs parsing
     * first.
     */
    public DateTime activeEndTime;
    public DateTime activeStartTime;
    /**
     * taskDate holds a boolean flag; the calendar day of the task is the separate LocalDate field
     * date.
     */
    public boolean taskDate;
    public boolean active;
    public boolean completed;
    public boolean mustComplete;
    public boolean stageCompletion;
    public String taskIcon;
    public String color;
    public boolean timeDependent;
    public String createdAt;
    public String updatedAt;
    /**
     * popups, taskDetails and taskFields, like answers, documentContent and stageDetails, are
     * opaque strings here: this class neither parses nor checks them, so the code that writes them
     * decides their format.
     */
    public String popups;
    public String taskDetails;
    public String taskFields;

    public String answers;

    public String completionButtonTitle;
    public String completionMessage;

    public boolean approvalRequired;
    public boolean approved;
    /**
     * The field keeps the is prefix while its setter is setRejected; a public field and a method
     * can share the name isRejected because Java keeps fields and methods in separate namespaces.
     */
    public boolean isRejected;
    public DateTime completedDate;
    public String rejectReason;
    public int groupId;
    /**
     * Follows the same naming as isRejected: the setters are setExpired and setArchived.
     */
    public boolean isExpired;
    public boolean isArchived;

    public String documentContent;

    public String stageName;

    public String stageDetails;

    public String path;

    /**
     * A calendar day with no time of day or zone, unlike the DateTime fields above.
     */
    public LocalDate date;
    public String submittedAt;

    public String taskTitleAL;
    public String taskDescAL;

    private SectionModel sectionModel;
    /**
     * headerType is a plain int with no constants defined in this class, so its meaning is set by
     * whoever calls setHeaderType.
     */
    private int headerType;
    private String emptyMessage;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDependencyTaskId() {
        return dependencyTaskId;
    }

    public void setDependencyTaskId(long dependencyTaskId) {
        this.dependencyTaskId = dependencyTaskId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getTimesCompleted() {
        return timesCompleted;
    }

    public void setTimesCompleted(int timesCompleted) {
        this.timesCompleted = timesCompleted;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public DateTime getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(DateTime activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public DateTime getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(DateTime activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public boolean isTaskDate() {
        return taskDate;
    }

    public void setTaskDate(boolean taskDate) {
        this.taskDate = taskDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isMustComplete() {
        return mustComplete;
    }

    public void setMustComplete(boolean mustComplete) {
        this.mustComplete = mustComplete;
    }

    public boolean isStageCompletion() {
        return stageCompletion;
    }

    public void setStageCompletion(boolean stageCompletion) {
        this.stageCompletion = stageCompletion;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        this.timeDependent = timeDependent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPopups() {
        return popups;
    }

    public void setPopups(String popups) {
        this.popups = popups;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getTaskFields() {
        return taskFields;
    }

    public void setTaskFields(String taskFields) {
        this.taskFields = taskFields;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getCompletionButtonTitle() {
        return completionButtonTitle;
    }

    public void setCompletionButtonTitle(String completionButtonTitle) {
        this.completionButtonTitle = completionButtonTitle;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isRejected() {
        return isRejected;
    }

    public void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public DateTime getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(DateTime completedDate) {
        this.completedDate = completedDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDependencyGroupId() {
        return dependencyGroupId;
    }

    public void setDependencyGroupId(int dependencyGroupId) {
        this.dependencyGroupId = dependencyGroupId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getStageDetails() {
        return stageDetails;
    }

    public void setStageDetails(String stageDetails) {
        this.stageDetails = stageDetails;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getTaskTitleAL() {
        return taskTitleAL;
    }

    public void setTaskTitleAL(String taskTitleAL) {
        this.taskTitleAL = taskTitleAL;
    }

    public String getTaskDescAL() {
        return taskDescAL;
    }

    public void setTaskDescAL(String taskDescAL) {
        this.taskDescAL = taskDescAL;
    }

    public SectionModel getSectionModel() {
        return sectionModel;
    }

    public void setSectionModel(SectionModel sectionModel) {
        this.sectionModel = sectionModel;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }



    /**
     * Returns the current instant in the JVM default time zone, built fresh on every call; it
     * reads no field of this object, so two calls give different values and nothing is stored.
     */
    public DateTime getDateTime(){
        return new DateTime();
    }

    public enum TaskType {
        @SerializedName("document_sign")
        document_sign,
        @SerializedName("daily_questionnaire")
        daily_questionnaire,
        @SerializedName("display_message")
        display_message,
        @SerializedName("medicine_list")
        medicine_list,
        @SerializedName("webview")
        webview,
        @SerializedName("allergy_list")
        allergy_list,
        @SerializedName("Dashboard_message")
        Dashboard_message,
        @SerializedName("health_compliant_form")
        health_compliant_form,
        @SerializedName("participate_training_module")
        participate_training_module,
        @SerializedName("ihealth")
        ihealth,
        @SerializedName("adhoc")
        adhoc,
        @SerializedName("alivecor")
        alivecor,
        @SerializedName("video_player")
        video_player,
        @SerializedName("pdf_view")
        pdf_view,
        @SerializedName("schedule_phone_call")
        schedule_phone_call,
        @SerializedName("bladder_diary")
        bladder_diary,
        @SerializedName("daily_reminder")
        daily_reminder
    }
}
