package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.bladderdiary.views.ChoiceButton;

/**
 * Written by hand in the form the view binding plugin generates for layout/item_question_choice_bladder.xml.
 */
public final class ItemQuestionChoiceBladderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButton choiceTV;

  private ItemQuestionChoiceBladderBinding(@NonNull LinearLayout rootView, @NonNull ChoiceButton choiceTV) {
    this.rootView = rootView;
    this.choiceTV = choiceTV;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChoiceBladderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChoiceBladderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_choice_bladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChoiceBladderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.choiceTV;
      ChoiceButton choiceTV = rootView.findViewById(id);
      if (choiceTV == null) {
        break missingId;
      }

      return new ItemQuestionChoiceBladderBinding((LinearLayout) rootView, choiceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
