package com.teltezo.claimit.domain.abstraction;

import com.google.gson.JsonElement;
import com.teltezo.claimit.framework.persistance.db.CallItem;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The study server's API, built by Retrofit in AppModule.
 */
public interface IClaimITApi {

    /**
     * The participant's scheduled calls, as the server sends them (a JSON array).
     */
    @GET("appointments")
    Single<JsonElement> getAppointments();

    /**
     * Moves one call to the date in the body ({"date": "yyyy-MM-dd"}); answers with the moved call.
     */
    @PUT("appointments/{id}")
    Single<CallItem> rescheduleAppointment(@Path("id") int id, @Body Map<String, String> body);
}
