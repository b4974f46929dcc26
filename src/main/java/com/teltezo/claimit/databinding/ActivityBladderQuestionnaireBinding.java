/*
 * Wraps the questionnaire layout's view tree so callers reach the question container, the submit
 * button and the nested toolbar through typed final fields instead of repeated id lookups. Both
 * inflate methods build the tree from the layout resource and pass its root to bind. bind resolves
 * each child by id and is the only place an instance is made, because the constructor is private.
 * A view tree inflated elsewhere can be handed straight to bind.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/activity_bladder_questionnaire.xml.
 */
public final class ActivityBladderQuestionnaireBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final Button submitBTN;

  /**
   * Holds a separate binding built from the toolbar view, so the toolbar's own children are
   * reached through it rather than by id from this root.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBladderQuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout questionContainer, @NonNull Button submitBTN, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.submitBTN = submitBTN;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBladderQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBladderQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attaching stays
    // false here and is done below. With attach set, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_bladder_questionnaire, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBladderQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written and the first null jumps past the return, so only the
    // earliest missing view is ever reported.
    missingId: {
      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.submitBTN;
      Button submitBTN = rootView.findViewById(id);
      if (submitBTN == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityBladderQuestionnaireBinding((LinearLayout) rootView, questionContainer, submitBTN, binding_toolbar);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null. For example, a
    // tree lacking submitBTN gives a message ending in a name of the form package:id/submitBTN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
