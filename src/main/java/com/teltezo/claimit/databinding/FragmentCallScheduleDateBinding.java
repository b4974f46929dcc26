/*
 * Binds the layout for picking a call date. It exposes a confirm button, a DatePicker and a text
 * view for the call number. inflate builds the view tree and hands its root to bind, which finds
 * the three children by id and fails on the first one absent. Callers read the chosen date from
 * the picker and wire the button through these fields.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/fragment_call_schedule_date.xml.
 */
public final class FragmentCallScheduleDateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The declared type makes the lookup in bind throw ClassCastException if the view with this id
   * is not a DatePicker.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView tvCallNumber;

  private FragmentCallScheduleDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull DatePicker datePicker,
      @NonNull TextView tvCallNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
    this.tvCallNumber = tvCallNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, so bind
    // always receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_call_schedule_date, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallScheduleDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // Reached only after btnConfirm was found. A missing button is reported even when the picker
      // is also absent.
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tvCallNumber;
      TextView tvCallNumber = rootView.findViewById(id);
      if (tvCallNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCallScheduleDateBinding((LinearLayout) rootView, btnConfirm, datePicker, tvCallNumber);
    }
    // For example, a tree with btnConfirm and datePicker but no tvCallNumber leaves id at
    // R.id.tvCallNumber, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
