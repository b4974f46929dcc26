/*
 * Parcelable model of one scheduled call, as the appointments API returns it, so it can be passed
 * between Android components. The parcel constructor and writeToParcel handle the ten fields in
 * the same order. A change to either must be mirrored in the other, or values will be read into
 * the wrong fields. CREATOR is the static entry Android uses to rebuild instances.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scheduled phone call as the server writes it; the field names are its JSON keys.
 */
public class CallItem implements Parcelable {

    private int id;
    private String callNo;
    private String day;
    private String date;
    private String startTime;
    private String endTime;
    private String status;
    private String previousDate;
    private String prevoiusStartTime;
    private String prevoiusEndTime;

    protected CallItem(Parcel in) {
        // id is written with writeInt first, so it must be read with readInt before any of the
        // strings.
        id = in.readInt();
        callNo = in.readString();
        day = in.readString();
        date = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        status = in.readString();
        previousDate = in.readString();
        prevoiusStartTime = in.readString();
        prevoiusEndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(callNo);
        dest.writeString(day);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(status);
        dest.writeString(previousDate);
        dest.writeString(prevoiusStartTime);
        dest.writeString(prevoiusEndTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<CallItem> CREATOR = new Creator<CallItem>() {
        @Override
        public CallItem createFromParcel(Parcel in) {
            return new CallItem(in);
        }

        @Override
        public CallItem[] newArray(int size) {
            // newArray lets the framework allocate typed arrays when it unparcels an array of
            // calls.
            return new CallItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCallNo() {
        return callNo;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public String getPrevoiusStartTime() {
        return prevoiusStartTime;
    }

    public String getPrevoiusEndTime() {
        return prevoiusEndTime;
    }
}
