/*
 * Reads call_number, appointment_id and title from its arguments, which the caller must set
 * because requireArguments throws otherwise. On confirm it turns the picked date into an ISO
 * yyyy-MM-dd string and sends it as the only field of the reschedule body. On success it pushes
 * the calendar-event fragment with the call the server returns and the same title. An error goes
 * to the host activity's showError.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.FragmentCallScheduleDateBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListContract;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.joda.time.LocalDate;

/**
 * The date step of a reschedule: shows the call number and a date picker; confirm asks the server
 * to move the call (argument "appointment_id") to the picked date, then shows the calendar-event
 * step. A server error shows through the activity.
 */
public class CallScheduleDateFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCallScheduleDateBinding binding = FragmentCallScheduleDateBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        // A missing call_number reads as 0.
        binding.tvCallNumber.setText(getString(R.string.call_number, args.getInt("call_number")));
        binding.btnConfirm.setOnClickListener(view -> {
            DatePicker picker = binding.datePicker;
            // DatePicker months start at 0 while Joda's start at 1; for example, picker month 11
            // and day 5 give a string ending in -12-05.
            String date = new LocalDate(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()).toString();
            // The host activity must implement the screen's View contract. The cast runs on each
            // click, before the request, and throws ClassCastException otherwise.
            PhoneCallScheduleListContract.View screen = (PhoneCallScheduleListContract.View) requireActivity();
            // Every press sends its own request. Results are observed on the main thread because
            // both outcomes touch the UI.
            App.getAppComponent().claimITApi()
                    .rescheduleAppointment(args.getInt("appointment_id"), Collections.singletonMap("date", date))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(call -> mFragmentNavigation.pushFragment(
                                    PhoneCallCalendarEventFragment.newInstance(call, args.getString("title"))),
                            error -> screen.showError(error.getMessage()));
        });
        return binding.getRoot();
    }
}
