/*
 * Keeps the app's session, trial, participant and screen-state values in the application's default
 * SharedPreferences, with one key per value built from a shared prefix. Simple strings, booleans,
 * ints and longs are stored directly. Objects and lists (token, user, current task, locations,
 * stage logs, bladder episodes, task sections, PDF rectangle) are turned into JSON with Gson on
 * save and parsed back with a matching TypeToken on read. Each setter opens its own editor and
 * calls apply(), so the next getter sees the new value at once while the disk write finishes in
 * the background. Getters fall back to a default chosen per key when nothing is stored, and
 * clearPreferences wipes every key except the device token.
 */
package com.teltezo.claimit.framework.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Locations;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ISettingsRepository}.
 */
public class SettingsRepository implements ISettingsRepository {
    /**
     * Prefix of every preference key below; the full concatenated strings are what is saved on the
     * device, so changing this prefix or any suffix leaves values saved under the old name
     * unreachable. Some keys add their suffix with a dot and some without, so each must stay
     * exactly as written.
     */
    private static final String PACKAGE = "com.obviohealth.claimit";

    // --------------------------------------------------------------
    // Preferences Keys
    // --------------------------------------------------------------
    private static final String USER = PACKAGE + "USER";
    private static final String PDF_RECT_OBJ = PACKAGE + ".PDF_RECT_OBJ";
    private static final String TOKEN = PACKAGE + "TOKEN";
    private static final String LOGGEDIN = PACKAGE + "LOGGEDIN";
    private static final String CONSENT_GIVEN = PACKAGE + "CONSENT_GIVEN";

    private static final String SAVE_TIMEZONE = PACKAGE + ".TIME_ZONE";
    private static final String API_TIMEZONE_CHANGE = PACKAGE + ".API_TIMEZONE";
    private static final String TIMEZONE_CHANGE = PACKAGE + ".TIMEZONE_CHANGE";

    /**
     * Keys for participant pin, site name and site language
     */

    private static final String PARTICIPATE_ID = PACKAGE + ".PARTICIPATE_ID";
    private static final String SITE_NAME = PACKAGE + ".SITE_NAME";
    private static final String SITE_LANGUAGE = PACKAGE + ".SITE_LANGUAGE";

    private static final String TRIAL_NAME = PACKAGE + ".TRIAL_NAME";
    private static final String TRIAL_ON_HOLD = PACKAGE + ".TRIAL_ON_HOLD";
    private static final String TRIAL_ON_HOLD_MSG = PACKAGE + ".TRIAL_ON_HOLD_MSG";
    private static final String DEVICE_TOKEN = PACKAGE + ".DEVICE_TOKEN";
    private static final String DOCUMENT_REDIRECT = PACKAGE + ".DOCUMENT_REDIRECT";
    private static final String DOCUMENT_REDIRECT_MESSAGE = PACKAGE + ".DOCUMENT_MESSAGE";

    private static final String IS_FIRST_STAGE_TASK = PACKAGE + ".FIRST_STAGE_TASK";

    private static final String TRIAL_LOCATION = PACKAGE + ".TRIAL_LOCATION";

    private static final String FINGER_PRINT = PACKAGE + ".FINGER_PRINT";

    private static final String TRIAL_ID = PACKAGE + ".trial_id";

    private static final String TIME_OUT = PACKAGE + ".time_out";

    private static final String TIMEOUT_OFFSET = PACKAGE + ".timeout_offset";

    private static final String OFFLINE_LOGIN = PACKAGE + ".OFFLINE_LOGIN";

    private static final String APPROVE = PACKAGE + ".APPROVE";

    /**
     * Public so code outside this class can use the same key that saveTrialCompletionMessage and
     * getTrialCompletionMessage read and write.
     */
    public static final String COMPLETION_MESSAGE = PACKAGE + ".completionMessage";

    private static final String LOG_REQUEST = PACKAGE + ".LOG_REQUEST";

    private static final String CURRENT_TASK = PACKAGE + ".CURRENT_TASK";

    private static final String SESSION_TIMEOUT = PACKAGE + ".SESSION_TIMEOUT";

    private static final String WAKE_UP_TIME = PACKAGE + ".WAKE_UP_TIME";

    private static final String SLEEP_TIME = PACKAGE + ".SLEEP_TIME";

    private static final String BLADDER_DIARY_EPISODES = PACKAGE + ".BLADDER_DIARY_EPISODES";

    private static final String USER_FIRST_TIME = PACKAGE + ".USER_FIRST_TIME";

    private static final String FIRST_TIME_ON_DASHBOARD = PACKAGE + ".FIRST_TIME_ON_DASHBOARD";

    private static final String SYNC_VERSION = PACKAGE + ".SYNC_VERSION";

    private static final String USER_LOCATION = PACKAGE + ".LOCATION";
    private static final String USER_ADDRESS = PACKAGE + ".ADDRESS";

    private static final String SHOW_RETRY_ERROR = PACKAGE + ".SHOW_RETRY_ERROR";

    private static final String FORCE_UPDATE = PACKAGE + ".FORCE_UPDATE";

    private static final String AUTO_REFRESH = PACKAGE + ".AUTO_REFRESH";

    private static final String DOC_CRASH = PACKAGE + ".DOC_CRASH";

    private static final String VARIABLE_DATA = PACKAGE + ".VARIABLE_DATA";

    private static final String CLOSE_SESSION = PACKAGE + ".CLOSE_SESSION";

    private static final String OLD_TIMEZONE = PACKAGE + ".OLD_TIMEZONE";

    private static final String UNREAD_CHAT_COUNT = PACKAGE + ".UNREAD_CHAT_COUNT";

    private static final String UNREAD_IT_HELPCHAT_COUNT = PACKAGE + ".UNREAD_IT_HELPCHAT_COUNT";

    private static final String UNREAD_TASK_COUNT = PACKAGE + ".UNREAD_TASK_COUNT";

    private static final String NEED_TO_CALL_UPDATE = PACKAGE + ".NEED_TO_CALL_UPDATE";

    /**
     * Drug API Base URL
     */
    private static final String DRUG_API_BASE_URL = PACKAGE + ".DRUG_API_URL";

    private static final String HALT_TIME = PACKAGE + ".HALT_TIME";

    private static final String BASE_64_SIGN = PACKAGE + ".BASE_64_SIGN";

    private static final String CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC =
            PACKAGE + ".CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC";

    private static final String PDF_UPDATED_URL = PACKAGE + ".PDF_UPDATED_URL";

    private static final String TEMP_API_CANCEL = PACKAGE + ".TEMP_CANCEL";
    private static final String MAX_DATE = PACKAGE + ".MAX_DATE";
    private static final String TASK_LIST_STATIC_SECTION = PACKAGE + ".TASK_LIST_STATIC_SECTION";
    private static final String CHECK_HOT_FLASH_LOGIN_DASHBOARD =
            PACKAGE + ".CHECK_HOT_FLASH_LOGIN_DASHBOARD";
    private static final String ACTIVE_STAGE_NAME = PACKAGE + ".ACTIVE_STAGE_NAME";
    private static final String ALL_STAGE_COMPLETED = PACKAGE + ".ALL_STAGE_COMPLETED";
    private static final String HAS_ACTIVE_TASK = PACKAGE + ".HAS_ACTIVE_TASK";

    private static final String NEED_SYNC = PACKAGE + ".NEED_SYNC";

    /**
     * Backing store for every getter and setter; it is the application's default preferences file,
     * so every instance made by instance() reads and writes the same data.
     */
    private SharedPreferences prefs;

    /**
     * @param context - Android context.
     */
    private SettingsRepository(Context context) {
        // Uses the application context rather than the one passed in, so keeping this repository
        // does not keep an activity or other short-lived context alive.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * @param context - Android context.
     * @return ISettingsRepository
     */
    public static ISettingsRepository instance(Context context) {
        // Builds a new repository on each call instead of caching one; separate instances still
        // agree because they all use the same default preferences.
        return new SettingsRepository(context);
    }


    @Override
    public void clearPreferences() {
        // The device token must be read before the clear, because afterwards the key is gone and
        // getDeviceToken would only return its fallback value.
        String deviceToken = getDeviceToken();
        // Removes every key, including the user, token, login flag, queued stage logs and
        // first-time flags, so their getters return their defaults afterwards.
        prefs.edit().clear().apply();
        // Written back in a second edit so the device token survives the reset; after both edits
        // the device token is the only stored key.
        prefs.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    @Override
    public void setConsentGiven(boolean consentGiven) {
        prefs.edit().putBoolean(CONSENT_GIVEN, consentGiven).apply();
    }

    @Override
    public void saveTrialCompletionMessage(String message) {
        prefs.edit().putString(COMPLETION_MESSAGE, message).apply();
    }

    @Override
    public String getTrialCompletionMessage() {

        // Returns null rather than an empty string when no message was saved, so callers must
        // check for null.
        return prefs.getString(COMPLETION_MESSAGE, null);
    }


    @Override
    public void setFirstStageTask(boolean isFirstStageTask) {
        prefs.edit().putBoolean(IS_FIRST_STAGE_TASK, isFirstStageTask).apply();
    }

    @Override
    public boolean isFirstStageTaskComplete() {
        return prefs.getBoolean(IS_FIRST_STAGE_TASK, false);
    }

    @Override
    public void saveParticipatePin(String participateID) {
        // Keeps only the digits, so a pin entered as "123-456-789" is stored as "123456789", the
        // form getParticipantIDNoFormat returns. The argument must be non-null, since replaceAll
        // is called on it directly.
        participateID = participateID.replaceAll("\\D+", "");
        prefs.edit().putString(PARTICIPATE_ID, participateID).apply();
    }

    @Override
    public void saveSiteInfo(String siteInfo) {
        prefs.edit().putString(SITE_NAME, siteInfo).apply();
    }

    @Override
    public String getSiteInfo() {
        return prefs.getString(SITE_NAME, "");
    }

    @Override
    public void saveLanguage(String language) {
        prefs.edit().putString(SITE_LANGUAGE, language).apply();
    }

    @Override
    public String getPLanguage() {
        return prefs.getString(SITE_LANGUAGE, "");
    }


    @Override
    public void saveTrialName(String trialName) {

        prefs.edit().putString(TRIAL_NAME, trialName).apply();
    }

    @Override
    public void saveTrialId(String siteID) {
        prefs.edit().putString(TRIAL_ID, siteID).apply();
    }

    @Override
    public String getTrailName() {
        return prefs.getString(TRIAL_NAME, "");
    }

    @Override
    public String getTrialId() {
        return prefs.getString(TRIAL_ID, "");
    }

    @Override
    public String getParticipatePin() {

        String pin = prefs.getString(PARTICIPATE_ID, "");
        // An empty value means no pin was saved, or the saved text had no digits, and it is
        // returned as is without dashes.
        if (!pin.isEmpty()) {
            // Puts dashes after the third and sixth digits, so stored "123456789" comes back as
            // "123-456-789". A non-empty stored pin needs at least six digits, because
            // substring(3, 6) throws StringIndexOutOfBoundsException on a shorter one.
            pin = pin.substring(0, 3) + "-" + pin.substring(3, 6) + "-" + pin.substring(6);
        }
        return pin;
    }

    @Override
    public void storeCurrentTask(CurrentTaskModel currentTaskModel) {
        Gson gson = new Gson();
        // The TypeToken gives Gson the exact declared type to write; getCurrentTaskModel builds
        // the same token, so the write and the read use the same class.
        Type type = new TypeToken<CurrentTaskModel>() {
        }.getType();
        prefs.edit().putString(CURRENT_TASK, gson.toJson(currentTaskModel, type)).apply();
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        // A missing key yields null, so "no current task" reaches callers as null and not as an
        // empty model.
        String json = prefs.getString(CURRENT_TASK, null);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<CurrentTaskModel>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    @Override
    public boolean isFingerPrintLoginEnable() {
        return prefs.getBoolean(FINGER_PRINT, false);
    }

    @Override
    public void saveFingerPrintLogin(boolean isEnable) {
        prefs.edit().putBoolean(FINGER_PRINT, isEnable).apply();
    }

    @Override
    public String getParticipantIDNoFormat() {
        return prefs.getString(PARTICIPATE_ID, "");
    }

    @Override
    public void saveTimeout(long time) {
        prefs.edit().putLong(TIME_OUT, time).apply();
    }

    @Override
    public long getTimeout() {
        // The timeout is 0 when it has never been saved or after clearPreferences;
        // getTimeoutOffset uses the same default.
        return prefs.getLong(TIME_OUT, 0);
    }

    @Override
    public int getTrialID() {
        // Parses the text stored by saveTrialId. With nothing stored, the default "-1" gives -1. A
        // stored value that is not a whole number, including an empty string, makes
        // Integer.parseInt throw NumberFormatException. getTrialId returns the same text unparsed,
        // with "" as its default.
        return Integer.parseInt(prefs.getString(TRIAL_ID, "-1"));
    }

    @Override
    public long getTimeoutOffset() {
        return prefs.getLong(TIMEOUT_OFFSET, 0);
    }

    @Override
    public void setTimeoutOffset(long timeOffset) {
        prefs.edit().putLong(TIMEOUT_OFFSET, timeOffset).apply();
    }

    @Override
    public void saveToken(Token token) {
        Gson gson = new Gson();
        Type type = new TypeToken<Token>() {
        }.getType();
        // The token is saved as one JSON string; getToken parses it back with the same type and
        // returns null when none was saved.
        prefs.edit().putString(TOKEN, gson.toJson(token, type)).apply();
    }

    @Override
    public void saveLocation(List<Locations> locations) {

        Gson gson = new Gson();
        Type type = new TypeToken<List<Locations>>() {
        }.getType();
        prefs.edit().putString(TRIAL_LOCATION, gson.toJson(locations, type)).apply();
    }

    @Override
    public void saveBladderEpisodes(BladderDiaryEpisode diaryEpisode) {
        // Read-modify-write: loads the whole stored list, appends one episode and rewrites the
        // full JSON string, so each call grows the stored value by one element, and nothing in
        // this class removes episodes except clearPreferences.
        List<BladderDiaryEpisode> episodes = getBladderEpisodes();
        // getBladderEpisodes returns a new ArrayList when nothing is stored, so the add also works
        // on the very first call.
        episodes.add(diaryEpisode);
        Gson gson = new Gson();
        Type type = new TypeToken<List<StageLogRequest>>() {
        }.getType();
        prefs.edit().putString(BLADDER_DIARY_EPISODES, gson.toJson(episodes, type)).apply();
    }

    @Override
    public List<BladderDiaryEpisode> getBladderEpisodes() {
        String json = prefs.getString(BLADDER_DIARY_EPISODES, null);
        // A missing key gives a new empty list rather than null, so callers can iterate the result
        // without a null check.
        if (json == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The generic TypeToken keeps the element type at runtime; without it Gson would build
        // generic map objects instead of BladderDiaryEpisode instances.
        Type type = new TypeToken<List<BladderDiaryEpisode>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void saveWakeUpTime(String wakeupTime) {
        prefs.edit().putString(WAKE_UP_TIME, wakeupTime).apply();
    }

    @Override
    public void saveSleepTime(String sleepTime) {
        prefs.edit().putString(SLEEP_TIME, sleepTime).apply();
    }

    @Override
    public String getWakeUpTime() {
        return prefs.getString(WAKE_UP_TIME, "");
    }

    @Override
    public String getSleepTime() {
        return prefs.getString(SLEEP_TIME, "");
    }

    @Override
    public Token getToken() {

        String json = prefs.getString(TOKEN, null);
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Token>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public boolean isUserFirstTime() {

        // Defaults to true, so a fresh install, or any state right after clearPreferences, counts
        // as a first-time user until setUserFirstTime(false) has been written.
        return prefs.getBoolean(USER_FIRST_TIME, true);
    }

    @Override
    public void setUserFirstTime(boolean isUserFirstTime) {

        prefs.edit().putBoolean(USER_FIRST_TIME, isUserFirstTime).apply();
    }


    @Override
    public int getSyncVersion() {

        // The sync version starts at 1 when nothing has been stored, including after
        // clearPreferences.
        return prefs.getInt(SYNC_VERSION, 1);
    }

    @Override
    public void setSyncVersion(int version) {

        prefs.edit().putInt(SYNC_VERSION, version).apply();
    }


    @Override
    public void setAllowOfflineLogin(boolean isAllowOfflineLogin) {

        prefs.edit().putBoolean(OFFLINE_LOGIN, isAllowOfflineLogin).apply();
    }

    @Override
    public void setApproveStatus(boolean isApproveStatus) {

        prefs.edit().putBoolean(APPROVE, isApproveStatus).apply();
    }

    @Override
    public boolean isSessionTimeOut() {

        // False until setSessionTimeOut(true) has been written; the login, force-update and
        // trial-on-hold flags likewise default to false.
        return prefs.getBoolean(SESSION_TIMEOUT, false);
    }

    @Override
    public void setSessionTimeOut(boolean timeOut) {

        prefs.edit().putBoolean(SESSION_TIMEOUT, timeOut).apply();
    }

    @Override
    public void saveStageLogRequest(List<StageLogRequest> request) {

        Gson gson = new Gson();
        // The whole stored queue is replaced by the given list. To add one entry, a caller reads
        // getStageLogRequest, changes that list and saves the full list back.
        Type type = new TypeToken<List<StageLogRequest>>() {
        }.getType();
        prefs.edit().putString(LOG_REQUEST, gson.toJson(request, type)).apply();
    }

    @Override
    public List<StageLogRequest> getStageLogRequest() {
        String json = prefs.getString(LOG_REQUEST, null);
        // An empty list is returned when no log requests were ever saved or after
        // clearPreferences.
        if (json == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<StageLogRequest>>() {
        }.getType();

        return gson.fromJson(json, type);
    }


    @Override
    public List<Locations> getLocationsList() {

        String json = prefs.getString(TRIAL_LOCATION, null);
        if (json == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The list TypeToken keeps Locations as the element type so each parsed entry is a
        // Locations object.
        Type type = new TypeToken<List<Locations>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    @Override
    public String getLocation() {
        // Unlike getAddress, which falls back to "", this returns null when no location has been
        // saved.
        return prefs.getString(USER_LOCATION, null);
    }

    @Override
    public void setLocation(String location) {
        prefs.edit().putString(USER_LOCATION, location).apply();
    }

    @Override
    public void saveAddress(String address) {
        prefs.edit().putString(USER_ADDRESS, address).apply();
    }

    @Override
    public String getAddress() {
        return prefs.getString(USER_ADDRESS, "");
    }

    @Override
    public void saveForceUpdate(boolean forceUpdate) {
        prefs.edit().putBoolean(FORCE_UPDATE, forceUpdate).apply();
    }

    @Override
    public boolean isNeedToForceUpdate() {
        return prefs.getBoolean(FORCE_UPDATE, false);
    }

    @Override
    public boolean isTrialOnHold() {
        return prefs.getBoolean(TRIAL_ON_HOLD, false);
    }

    @Override
    public void setTrialOnHold(boolean trialOnHold) {
        prefs.edit().putBoolean(TRIAL_ON_HOLD, trialOnHold).apply();
    }

    @Override
    public String getTrialOnHoldMessage() {
        return prefs.getString(TRIAL_ON_HOLD_MSG, "");
    }

    @Override
    public void setTrialOnHoldMessage(String trialOnHoldMessage) {
        prefs.edit().putString(TRIAL_ON_HOLD_MSG, trialOnHoldMessage).apply();
    }

    @Override
    public void saveDeviceToken(String deviceToken) {
        prefs.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    @Override
    public String getDeviceToken() {
        // Java evaluates the fallback argument before the lookup, so
        // FirebaseMessaging.getInstance() runs on every call, even when a device token is already
        // stored.
        return prefs.getString(DEVICE_TOKEN, String.valueOf(FirebaseMessaging.getInstance().getToken()));
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns every stored entry keyed by its full key string; the map that
        // SharedPreferences.getAll returns must not be modified.
        return prefs.getAll();
    }

    @Override
    public void setIsDocumentRedirect(boolean isRedirect) {
        prefs.edit().putBoolean(DOCUMENT_REDIRECT, isRedirect).apply();
    }

    @Override
    public String getEICDocumentMessage() {
        return prefs.getString(DOCUMENT_REDIRECT_MESSAGE, "");
    }

    @Override
    public void setEICDocumentMessage(String trialName) {
        prefs.edit().putString(DOCUMENT_REDIRECT_MESSAGE, trialName).apply();
    }

    @Override
    public boolean isDocumentRedirect() {
        return prefs.getBoolean(DOCUMENT_REDIRECT, false);
    }

    @Override
    public User getUser() {
        String json = prefs.getString(USER, null);
        if (json == null) {
            // Returns a new empty User instead of null when none is stored, so callers get an
            // object either way and must tell an empty user from a saved one by its fields.
            return new User();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<User>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void setUser(User user) {
        Gson gson = new Gson();
        Type type = new TypeToken<User>() {
        }.getType();
        prefs.edit().putString(USER, gson.toJson(user, type)).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return prefs.getBoolean(LOGGEDIN, false);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean(LOGGEDIN, isLoggedIn).apply();
    }

    @Override
    public void setAutoRefresh(boolean value) {
        prefs.edit().putBoolean(AUTO_REFRESH, value).apply();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return prefs.getBoolean(AUTO_REFRESH, false);
    }

    @Override
    public void saveCrashLog(String value) {
        prefs.edit().putString(DOC_CRASH, value).apply();
    }

    @Override
    public String getVariableData() {
        return prefs.getString(VARIABLE_DATA, "");
    }

    @Override
    public void setVariableData(String value) {
        prefs.edit().putString(VARIABLE_DATA, value).apply();
    }

    @Override
    public void showRetryError(boolean value) {
        prefs.edit().putBoolean(SHOW_RETRY_ERROR, value).apply();
    }

    @Override
    public void closeCurrentSession(boolean value) {
        prefs.edit().putBoolean(CLOSE_SESSION, value).apply();
    }

    @Override
    public void setUnreadChatCount(int value) {
        prefs.edit().putInt(UNREAD_CHAT_COUNT, value).apply();
    }


    @Override
    public void setUnreadITHelpDeskCount(int value) {
        prefs.edit().putInt(UNREAD_IT_HELPCHAT_COUNT, value).apply();
    }

    @Override
    public void setUnreadTaskUnreadCount(int value) {
        prefs.edit().putInt(UNREAD_TASK_COUNT, value).apply();
    }

    @Override
    public String getDrugAPI() {
        return prefs.getString(DRUG_API_BASE_URL, "");
    }

    @Override
    public void setDrugAPI(String value) {
        prefs.edit().putString(DRUG_API_BASE_URL, value).apply();
    }

    @Override
    public int getUnreadChatCount() {
        return prefs.getInt(UNREAD_CHAT_COUNT, 0);
    }

    @Override
    public int getUnreadITHelpDeskCount() {
        return prefs.getInt(UNREAD_IT_HELPCHAT_COUNT, 0);
    }

    @Override
    public int getUnreadTaskUnreadCount() {
        return prefs.getInt(UNREAD_TASK_COUNT, 0);
    }

    @Override
    public String getBase64Sign() {
        return prefs.getString(BASE_64_SIGN, "");
    }

    @Override
    public void setBase64Sign(String value) {
        prefs.edit().putString(BASE_64_SIGN, value).apply();
    }

    @Override
    public Rectangle getPdfFileRectangleObject() {
        String json = prefs.getString(PDF_RECT_OBJ, null);
        if (json == null) {
            // Null means no rectangle has been saved since install or since the last
            // clearPreferences.
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Rectangle>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void setPdfFileRectangleObject(Rectangle value) {
        Gson gson = new Gson();
        Type type = new TypeToken<Rectangle>() {
        }.getType();
        // The iText Rectangle is written with Gson like the other objects and parsed back with the
        // same type token in getPdfFileRectangleObject.
        prefs.edit().putString(PDF_RECT_OBJ, gson.toJson(value, type)).apply();
    }

    @Override
    public void setHasActiveTask(Boolean isHasActiveTask) {
        // The Boolean parameter is unboxed for putBoolean, so passing null throws
        // NullPointerException.
        prefs.edit().putBoolean(HAS_ACTIVE_TASK, isHasActiveTask).apply();
    }

    @Override
    public boolean hasActiveTask() {

        // Defaults to true: before any setHasActiveTask call, or after clearPreferences, this
        // reports an active task.
        return prefs.getBoolean(HAS_ACTIVE_TASK, true);
    }

    @Override
    public void setStageCompleted(boolean stageCompleted) {

        prefs.edit().putBoolean(ALL_STAGE_COMPLETED, stageCompleted).apply();
    }

    @Override
    public boolean isAllStageCompleted() {
        // False until setStageCompleted(true) has been written.
        return prefs.getBoolean(ALL_STAGE_COMPLETED, false);

    }

    @Override
    public void saveActiveStageName(String activeStage) {
        prefs.edit().putString(ACTIVE_STAGE_NAME, activeStage).apply();
    }

    @Override
    public String getActiveStageName() {

        // Returns "End Trial" when no active stage name has been saved, not an empty string.
        return prefs.getString(ACTIVE_STAGE_NAME, "End Trial");
    }

    @Override
    public String getUpdatedPdfFileUrl() {
        return prefs.getString(PDF_UPDATED_URL, "");
    }

    @Override
    public void setUpdatedPdfFileUrl(String value) {
        prefs.edit().putString(PDF_UPDATED_URL, value).apply();
    }

    @Override
    public void saveTaskSectionStaticList(List<TaskTable> info){
        Gson gson = new Gson();
        Type type = new TypeToken<List<TaskTable>>() {
        }.getType();
        // The full task section list is stored as one JSON array under a single key, replacing any
        // earlier list.
        prefs.edit().putString(TASK_LIST_STATIC_SECTION, gson.toJson(info, type)).apply();
    }

    @Override
    public List<TaskTable> getTaskSectionStaticList() {
        String json = prefs.getString(TASK_LIST_STATIC_SECTION, null);
        if (json == null) {
            // With nothing stored an empty list is returned, so callers get an empty section list
            // rather than null.
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<TaskTable>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

}
