/*
 * Turns the task record and the call data into calls on the view. onCreate reads the task, takes
 * the empty-list label from its details JSON, localizes both the title and the label, and passes
 * them to setData. fetchLog shows progress, asks the interactor for the calls, and on a result
 * hides progress, parses the JSON array text into CallItem objects with Gson and passes them to
 * showLog. A null result, a parse failure or a listener error each become an error message.
 * onCallDetails passes the row's call number and id straight to the view's navigation.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCallScheduleListPresenterImpl implements PhoneCallScheduleListContract.Presenter {

    private final PhoneCallScheduleListContract.View view;
    private final PhoneCallScheduleListContract.Interactor interactor;

    public PhoneCallScheduleListPresenterImpl(PhoneCallScheduleListContract.View view,
                                              PhoneCallScheduleListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskID,Context context) {
        // The task record is used without a null check; its details must be JSON object text,
        // otherwise the exception is printed and setData is never called.
        TaskTable taskTable = interactor.getTask(taskID);
        try {
            JSONObject jsonObject = new JSONObject(taskTable.getTaskDetails());
            String toolBarTitle=Utils.getStringKeyValue(context,taskTable.getTaskTitle());
            // optString gives an empty string when the key is missing, and that string still goes
            // through the localization lookup.
            String emptyMessage=jsonObject.optString("emptyCallLabelText");
            emptyMessage=Utils.getStringKeyValue(context,emptyMessage);
            view.setData(toolBarTitle,emptyMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fetchLog() {
        view.showProgress();
        interactor.getAppointment(new Listener<String>() {
            @Override
            public void onNext(String jsonArrayStr) {
                super.onNext(jsonArrayStr);
                view.hideProgress();
                // A null result shows the generic localized "something went wrong" message rather
                // than parsing.
                if (jsonArrayStr!=null) {
                    try {
                        // Parsing with JSONArray first rejects text that isn't an array; it is
                        // then turned back into a string for Gson, e.g. "[{…}]" becomes a list of
                        // one CallItem.
                        JSONArray jsonArray = new JSONArray(jsonArrayStr);
                        Type listType = new TypeToken<List<CallItem>>() {
                        }.getType();
                        // serializeNulls affects only writing JSON, so it has no effect on this
                        // fromJson read.
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        List<CallItem> callItemList = gson.fromJson(jsonArray.toString(), listType);
                        view.showLog(callItemList);
                    } catch (JSONException | ParseException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());

                    }
                }
                else{
                    view.showError(Utils.getStringKeyValue(App.getAppContext(),App.getAppContext().getString(R.string.error_something_went_wrong)));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors hide progress too, so the spinner never stays up after a failed
                // fetch.
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }
        });

    }


    @Override
    public void onCallDetails(int callNumber,int callId) {
        // Only forwards to the view; the call id becomes the date fragment's "appointment_id"
        // argument.
        view.navigateToCallScheduleDateFragment(callNumber,callId);
    }
}
