/*
 * Binds one call scheduling row. It exposes a status image and label, a reschedule button, and
 * texts for the call date, a call number or day, a reschedule time range and the original time
 * range. inflate builds the row from the layout resource and passes its root to bind. bind looks
 * up the seven children by id in a fixed order and fails on the first one absent. Once built, the
 * binding lets the code that fills a row set every view through typed fields, without further
 * lookups.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/item_call_scheduling.xml.
 */
public final class ItemCallSchedulingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the lookup in bind throws ClassCastException if the view with this id
   * is of another class.
   */
  @NonNull
  public final ImageView callStatusImg;

  @NonNull
  public final TextView callStatusLabel;

  @NonNull
  public final Button reScheduleBtn;

  @NonNull
  public final TextView tvCallDate;

  @NonNull
  public final TextView tvCallNoDay;

  /**
   * Kept separate from tvCallTimeRange, so each of the two ranges can be set or hidden through its
   * own field.
   */
  @NonNull
  public final TextView tvCallRescheduleTimeRange;

  @NonNull
  public final TextView tvCallTimeRange;

  /**
   * The constructor is private; bind is the only caller, and it passes a checked non-null view for
   * every parameter.
   */
  private ItemCallSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callStatusImg,
      @NonNull TextView callStatusLabel,
      @NonNull Button reScheduleBtn,
      @NonNull TextView tvCallDate,
      @NonNull TextView tvCallNoDay,
      @NonNull TextView tvCallRescheduleTimeRange,
      @NonNull TextView tvCallTimeRange) {
    this.rootView = rootView;
    this.callStatusImg = callStatusImg;
    this.callStatusLabel = callStatusLabel;
    this.reScheduleBtn = reScheduleBtn;
    this.tvCallDate = tvCallDate;
    this.tvCallNoDay = tvCallNoDay;
    this.tvCallRescheduleTimeRange = tvCallRescheduleTimeRange;
    this.tvCallTimeRange = tvCallTimeRange;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the row's own root. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_call_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSchedulingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order runs from callStatusImg to tvCallTimeRange. If several views are absent, only the
    // first in this order is named.
    missingId: {
      id = R.id.callStatusImg;
      ImageView callStatusImg = rootView.findViewById(id);
      if (callStatusImg == null) {
        break missingId;
      }

      id = R.id.callStatusLabel;
      TextView callStatusLabel = rootView.findViewById(id);
      if (callStatusLabel == null) {
        break missingId;
      }

      id = R.id.reScheduleBtn;
      Button reScheduleBtn = rootView.findViewById(id);
      if (reScheduleBtn == null) {
        break missingId;
      }

      id = R.id.tvCallDate;
      TextView tvCallDate = rootView.findViewById(id);
      if (tvCallDate == null) {
        break missingId;
      }

      // The declared type of each local fixes the cast findViewById performs, so a view with this
      // id that is not a TextView throws ClassCastException.
      id = R.id.tvCallNoDay;
      TextView tvCallNoDay = rootView.findViewById(id);
      if (tvCallNoDay == null) {
        break missingId;
      }

      id = R.id.tvCallRescheduleTimeRange;
      TextView tvCallRescheduleTimeRange = rootView.findViewById(id);
      if (tvCallRescheduleTimeRange == null) {
        break missingId;
      }

      id = R.id.tvCallTimeRange;
      TextView tvCallTimeRange = rootView.findViewById(id);
      if (tvCallTimeRange == null) {
        break missingId;
      }

      // A row whose root is not a LinearLayout throws ClassCastException here, after all seven
      // lookups have succeeded.
      return new ItemCallSchedulingBinding((LinearLayout) rootView, callStatusImg, callStatusLabel, reScheduleBtn, tvCallDate, tvCallNoDay, tvCallRescheduleTimeRange, tvCallTimeRange);
    }
    // id still holds the id of the failed lookup. For example, a row lacking only
    // tvCallRescheduleTimeRange gives a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
