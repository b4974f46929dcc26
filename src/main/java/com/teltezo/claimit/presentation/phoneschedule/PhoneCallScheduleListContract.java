/*
 * Defines the three roles of the call-schedule screen: the View the activity implements, the
 * Presenter that responds to lifecycle and button events, and the Interactor that supplies the
 * task record, the call data and connectivity. Data moves from interactor to presenter to view,
 * and user actions on the view return through the presenter.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

public interface PhoneCallScheduleListContract {

    interface View extends IBaseView {
        void setData(String title, String description);
        void showProgress();
        void hideProgress();
        void showError(String message);
        void showConnectionError();
        /**
         * Declares checked JSON and parse exceptions, which the presenter's fetchLog catches and
         * shows as an error.
         */
        void showLog(List<CallItem> callItemList) throws JSONException, ParseException;
        void navigateToCallScheduleDateFragment(int callNumber,int callId);
        void handleFragmentVisibility(boolean isVisible);
    }
    interface Presenter extends IBasePresenter {
        void fetchLog();
        void onCreate(long id,Context context);
        void onCallDetails(int callNumber,int callId);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Delivers its result through the listener as the text of a JSON array, or as null, which
         * the presenter treats as a failure.
         */
        void getAppointment(Listener<String> event);
        TaskTable getTask(long id);
        boolean isConnected();

    }
}
