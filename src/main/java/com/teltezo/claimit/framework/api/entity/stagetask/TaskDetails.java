/*
 * Holds per-task display and behaviour options read from JSON by Gson: prompt and message texts,
 * flags such as approval visibility, e-mail copying and backend-only handling, and the ids of a
 * sub-task and a backend dependency task. The class has only its implicit no-argument constructor,
 * so Gson can create it and then fill fields by reflection. Keys missing from the JSON leave
 * booleans false, numbers 0 and strings null. Fields with @SerializedName read the named key, and
 * the rest read a key equal to the field name under Gson's default naming. Callers read values
 * through the getters and may override most of them through the setters.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

public class TaskDetails {
    /**
     * The key starts with a lowercase e followed by uppercase IC, and the accessors are
     * iseICButtonMode and seteICButtonMode; JSON keys are case sensitive, so the key must match
     * exactly.
     */
    @SerializedName("eICButtonMode")
    private boolean eICButtonMode;
    private boolean isIdInDynamicTag;
    @SerializedName("auth_url")
    private String authURL;
    @SerializedName("validationMessage")
    private String validationMessage;
    @SerializedName("elcActionButtonMessage")
    private String elcActionButtonMessage;
    @SerializedName("elcRejectMessage")
    private String elcRejectMessage;
    @SerializedName("elcButtonDescriptionMessage")
    private String elcButtonDescriptionMessage;
    @SerializedName("compliantContent")
    private String compliantContent;
    @SerializedName("taskTitleEng")
    private String taskTitleEng;

    private String promptTitle;
    private String promptText;
    private String promptTextForReAuth;

    private String subTypeTitle;
    /**
     * The JSON key is spelled doument_title and must stay so for the title to be read; the Java
     * name documentTitle only affects code.
     */
    @SerializedName("doument_title")
    private String documentTitle;
    /**
     * Left at 0 when the response has no subTaskID key, so a 0 here cannot be told apart from an
     * absent value.
     */
    private long subTaskID;

    private boolean showIfApproved;
    private boolean sendEicCopyInEmail;
    @SerializedName("showDisagreeBtn")
    private boolean showDisagreeBtn;
    private boolean backendOnly;
    /**
     * Defaults to 0 when absent, just like subTaskID.
     */
    private long backendDependencyTask;
    /**
     * The field keeps the is prefix, so Gson reads the key isPIsignRequired, while the accessors
     * are isPIsignRequired() and setPIsignRequired().
     */
    private boolean isPIsignRequired;
    private boolean promptForEmail;
    /**
     * Read from the key isEvening; the accessors are isEvening() and setEvening().
     */
    private boolean isEvening;

    private int pageCount;

    @SerializedName("noFurtherEpisodeMessage")
    private String noFurtherEpisodeMessage;
    private boolean takeSignature;

    public String getSubTypeTitle() {
        return subTypeTitle;
    }

    public void setSubTypeTitle(String subTypeTitle) {
        this.subTypeTitle = subTypeTitle;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    public String getPromptTextForReAuth() {
        return promptTextForReAuth;
    }

    public void setPromptTextForReAuth(String promptTextForReAuth) {
        this.promptTextForReAuth = promptTextForReAuth;
    }

    public String getElcActionButtonMessage() {
        return elcActionButtonMessage;
    }

    public void setElcActionButtonMessage(String elcActionButtonMessage) {
        this.elcActionButtonMessage = elcActionButtonMessage;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    /**
     * Uses the get prefix rather than is, unlike the other boolean getters in this class.
     */
    public boolean getBackendOnly() {
        return backendOnly;
    }

    public boolean iseICButtonMode() {
        return eICButtonMode;
    }

    public String getCompliantContent() {
        return compliantContent;
    }

    public void setCompliantContent(String compliantContent) {
        this.compliantContent = compliantContent;
    }

    public void seteICButtonMode(boolean eICButtonMode) {
        this.eICButtonMode = eICButtonMode;
    }

    public boolean isShowDisagreeBtn() {
        return showDisagreeBtn;
    }

    public void setShowDisagreeBtn(boolean showDisagreeBtn) {
        this.showDisagreeBtn = showDisagreeBtn;
    }

    public void setBackendOnly(boolean backendOnly) {
        this.backendOnly = backendOnly;
    }

    public boolean isShowIfApproved() {
        return showIfApproved;
    }

    public void setShowIfApproved(boolean showIfApproved) {
        this.showIfApproved = showIfApproved;
    }

    public long getBackendDependencyTask() {
        return backendDependencyTask;
    }

    public void setBackendDependencyTask(long backendDependencyTask) {
        this.backendDependencyTask = backendDependencyTask;
    }

    public boolean isPIsignRequired() {
        return isPIsignRequired;
    }

    public void setPIsignRequired(boolean PIsignRequired) {
        isPIsignRequired = PIsignRequired;
    }

    public boolean isSendEicCopyInEmail() {
        return sendEicCopyInEmail;
    }

    public void setSendEicCopyInEmail(boolean sendEicCopyInEmail) {
        this.sendEicCopyInEmail = sendEicCopyInEmail;
    }

    /**
     * There is no setter for promptForEmail, so it changes only when Gson fills it from JSON.
     */
    public boolean isPromptForEmail() {
        return promptForEmail;
    }

    public String getElcRejectMessage() {
        return elcRejectMessage;
    }

    public void setElcRejectMessage(String elcRejectMessage) {
        this.elcRejectMessage = elcRejectMessage;
    }

    public String getElcButtonDescriptionMessage() {
        return elcButtonDescriptionMessage;
    }

    public void setElcButtonDescriptionMessage(String elcButtonDescriptionMessage) {
        this.elcButtonDescriptionMessage = elcButtonDescriptionMessage;
    }

    /**
     * promptText has no setter either, so only deserialization sets it.
     */
    public String getPromptText() {
        return promptText;
    }

    public String getAuthURL() {
        return authURL;
    }

    public void setAuthURL(String authURL) {
        this.authURL = authURL;
    }

    public boolean isIdInDynamicTag() {
        return isIdInDynamicTag;
    }

    public void setIdInDynamicTag(boolean idInDynamicTag) {
        isIdInDynamicTag = idInDynamicTag;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public long getSubTaskID() {
        return subTaskID;
    }

    public void setSubTaskID(long subTaskID) {
        this.subTaskID = subTaskID;
    }

    public boolean isEvening() {
        return isEvening;
    }

    public void setEvening(boolean evening) {
        isEvening = evening;
    }

    public String getNoFurtherEpisodeMessage() {
        return noFurtherEpisodeMessage;
    }

    public void setNoFurtherEpisodeMessage(String noFurtherEpisodeMessage) {
        this.noFurtherEpisodeMessage = noFurtherEpisodeMessage;
    }
}
