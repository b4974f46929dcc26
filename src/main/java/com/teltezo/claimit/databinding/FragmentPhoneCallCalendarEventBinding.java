/*
 * Binds the layout for a phone call calendar event. It exposes a button for adding the event to a
 * calendar plus text views for its date and time range. inflate turns the layout resource into a
 * view tree and passes the root to bind. bind finds the three children by id in a fixed order and
 * builds the binding only when every one exists. Callers fill the texts and attach the button's
 * handler through these fields.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/fragment_phone_call_calendar_event.xml.
 */
public final class FragmentPhoneCallCalendarEventBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddToCalendar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * The constructor is private and reached only from bind, after each argument has passed a null
   * check.
   */
  private FragmentPhoneCallCalendarEventBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddToCalendar,
      @NonNull TextView tvDate,
      @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.tvDate = tvDate;
    this.tvTimeRange = tvTimeRange;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCallCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCallCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's own root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_phone_call_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCallCalendarEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run button first, then date, then time range. The first null ends the block, so a
      // later missing view goes unreported while an earlier one is.
      id = R.id.btnAddToCalendar;
      Button btnAddToCalendar = rootView.findViewById(id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // children were found.
      return new FragmentPhoneCallCalendarEventBinding((LinearLayout) rootView, btnAddToCalendar, tvDate, tvTimeRange);
    }
    // id still holds the id whose lookup returned null, so the message names that view's resource,
    // for example tvTimeRange when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
