/*
 * Holds the logger, API client and subscription bag through BaseInteractor, which receives them
 * from the @Inject constructor. getAppointment subscribes to the API, keeps the subscription in
 * the bag, and delivers the result or the error to the listener on the main thread. getTask waits
 * on the calling thread for a database read, and isConnected asks the system connectivity service.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Data for the call schedule screen: the calls from the server, the task row from the database.
 */
public class PhoneCallScheduleListInteractor extends BaseInteractor implements PhoneCallScheduleListContract.Interactor {

    @Inject
    public PhoneCallScheduleListInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    /**
     * Delivers the payload's JSON text on the main thread; a JSON null payload is delivered as null.
     */
    @Override
    public void getAppointment(Listener<String> event) {
        // The subscription is added to the inherited bag rather than returned to the caller.
        subscriptionBag.add(claimITApi.getAppointments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> event.onNext(json.isJsonNull() ? null : json.toString()), event::onError));
    }

    @Override
    public TaskTable getTask(long id) {
        // blockingGet holds the calling thread until the database query yields its result.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public boolean isConnected() {
        // The application context is used because no Context is injected into this interactor.
        ConnectivityManager manager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which this treats as not
        // connected.
        return network != null && network.isConnected();
    }
}
