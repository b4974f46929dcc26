/*
 * The call and the event title travel in the arguments that newInstance sets, so they survive the
 * fragment being recreated. onCreateView reads them back to show the date and the time range. On
 * click, it builds an insert intent for the system calendar.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.FragmentPhoneCallCalendarEventBinding;
import com.teltezo.claimit.framework.persistance.db.CallItem;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * The last step of a reschedule: shows the call's new date and time window and offers to add it to
 * the calendar. Back here closes the screen (PhoneCallScheduleListActivity.onBackPressed).
 */
public class PhoneCallCalendarEventFragment extends Fragment {

    public static PhoneCallCalendarEventFragment newInstance(CallItem call, String title) {
        PhoneCallCalendarEventFragment fragment = new PhoneCallCalendarEventFragment();
        Bundle args = new Bundle();
        // This relies on CallItem being Parcelable; it is read back under the same "call" key in
        // onCreateView.
        args.putParcelable("call", call);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPhoneCallCalendarEventBinding binding = FragmentPhoneCallCalendarEventBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without newInstance.
        CallItem call = requireArguments().getParcelable("call");
        binding.tvDate.setText(call.getDate());
        // The format string takes the start time, then the end time, as its two arguments.
        binding.tvTimeRange.setText(getString(R.string.call_between_day, call.getStartTime(), call.getEndTime()));
        binding.btnAddToCalendar.setOnClickListener(view -> {
            // The date is parsed when the button is pressed, not when the view is built, so a date
            // Joda cannot read as ISO fails only on click.
            LocalDate date = LocalDate.parse(call.getDate());
            // Each time is joined to the call's date in the device's default time zone and sent as
            // epoch milliseconds; for example, start 09:00 and end 10:30 give a 90-minute event.
            // The calendar app opens pre-filled, and the user still confirms the event there.
            startActivity(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, requireArguments().getString("title"))
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.toDateTime(LocalTime.parse(call.getStartTime())).getMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.toDateTime(LocalTime.parse(call.getEndTime())).getMillis()));
        });
        return binding.getRoot();
    }
}
