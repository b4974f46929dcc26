/*
 * Binds the choice button layout: a LinearLayout root holding a label, a checkmark image, a
 * checkbox and two text views. inflate creates the layout detached, adds it to the parent if
 * asked, and passes the root to bind. bind looks up each required child by ID and builds the
 * binding from them. The first child that cannot be found ends the lookups with a
 * NullPointerException naming that ID's resource.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/view_choice_button_bladder.xml.
 */
public final class ViewChoiceButtonBladderBinding {
  /**
   * bind sets rootView and layoutChoiceButton to the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChoiceButton;

  @NonNull
  public final TextView checkBoxLabel;

  @NonNull
  public final ImageView checkmarkIV;

  @NonNull
  public final CheckBox choiceCheckBox;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final TextView letterTV;

  private ViewChoiceButtonBladderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutChoiceButton, @NonNull TextView checkBoxLabel, @NonNull ImageView checkmarkIV, @NonNull CheckBox choiceCheckBox, @NonNull TextView labelTV, @NonNull TextView letterTV) {
    this.rootView = rootView;
    this.layoutChoiceButton = layoutChoiceButton;
    this.checkBoxLabel = checkBoxLabel;
    this.checkmarkIV = checkmarkIV;
    this.choiceCheckBox = choiceCheckBox;
    this.labelTV = labelTV;
    this.letterTV = letterTV;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceButtonBladderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceButtonBladderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind receives the inflated view,
    // not the parent.
    View root = inflater.inflate(R.layout.view_choice_button_bladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceButtonBladderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves the block, id still
    // names the child that was missing, so the error message can resolve it.
    missingId: {
      // The root is cast directly rather than searched for, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      LinearLayout layoutChoiceButton = (LinearLayout) rootView;

      id = R.id.checkBoxLabel;
      TextView checkBoxLabel = rootView.findViewById(id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      id = R.id.checkmarkIV;
      ImageView checkmarkIV = rootView.findViewById(id);
      if (checkmarkIV == null) {
        break missingId;
      }

      id = R.id.choiceCheckBox;
      CheckBox choiceCheckBox = rootView.findViewById(id);
      if (choiceCheckBox == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = rootView.findViewById(id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.letterTV;
      TextView letterTV = rootView.findViewById(id);
      if (letterTV == null) {
        break missingId;
      }

      return new ViewChoiceButtonBladderBinding((LinearLayout) rootView, layoutChoiceButton, checkBoxLabel, checkmarkIV, choiceCheckBox, labelTV, letterTV);
    }
    // getResourceName turns the numeric ID into its package:type/name form; if labelTV was absent,
    // the message ends in id/labelTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
