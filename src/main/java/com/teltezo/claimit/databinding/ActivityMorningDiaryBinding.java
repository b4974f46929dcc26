/*
 * Binds the morning diary screen, whose root is a CoordinatorLayout. That root holds a toolbar, a
 * ViewFlipper, two question steps each with a question text, an edit field and a submit button, a
 * block of date and time texts with an entry count, a RecyclerView with add and no-episode
 * buttons, and a finish message with its button. inflate builds the tree from the layout resource
 * and hands the root to bind. bind looks up all eighteen child views by id in order and stops at
 * the first one missing. The binding then gives typed access to every one, so the screen's code
 * can move between the flipper's children and update their views without any further lookups.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/activity_morning_diary.xml.
 */
public final class ActivityMorningDiaryBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root in for both. It gives public
   * access to the root under this name, alongside getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootCL;

  /**
   * A separate binding built from the toolbar view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * findViewById searches the whole tree whatever the flipper is showing. Every field below is
   * therefore bound even when its view is not on the flipper's current child.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView tvQuestionFirst;

  /**
   * The first answer field. Its declared type makes the lookup in bind fail with
   * ClassCastException if the view with this id is not an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText tpFirst;

  @NonNull
  public final Button btnSubmitFirst;

  @NonNull
  public final TextView tvQuestionSecond;

  /**
   * The second answer field, bound under the same type rule as tpFirst.
   */
  @NonNull
  public final AppCompatEditText tpSecond;

  @NonNull
  public final Button btnSubmitSecond;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvFirstDateTime;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvSecondDateTime;

  @NonNull
  public final TextView tvNumberOfEntries;

  /**
   * Bound like any other view. This binding does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnAddEpisode;

  @NonNull
  public final Button btnNoEpisode;

  @NonNull
  public final TextView tvFinishMessage;

  @NonNull
  public final Button finishBTN;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument has
   * already been checked for null there.
   */
  private ActivityMorningDiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootCL,
      @NonNull ToolbarBinding toolbar,
      @NonNull ViewFlipper flipper,
      @NonNull TextView tvQuestionFirst,
      @NonNull AppCompatEditText tpFirst,
      @NonNull Button btnSubmitFirst,
      @NonNull TextView tvQuestionSecond,
      @NonNull AppCompatEditText tpSecond,
      @NonNull Button btnSubmitSecond,
      @NonNull TextView tvTopText,
      @NonNull TextView tvFirstDateTime,
      @NonNull TextView tvMiddleText,
      @NonNull TextView tvSecondDateTime,
      @NonNull TextView tvNumberOfEntries,
      @NonNull RecyclerView recyclerView,
      @NonNull Button btnAddEpisode,
      @NonNull Button btnNoEpisode,
      @NonNull TextView tvFinishMessage,
      @NonNull Button finishBTN) {
    this.rootView = rootView;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.flipper = flipper;
    this.tvQuestionFirst = tvQuestionFirst;
    this.tpFirst = tpFirst;
    this.btnSubmitFirst = btnSubmitFirst;
    this.tvQuestionSecond = tvQuestionSecond;
    this.tpSecond = tpSecond;
    this.btnSubmitSecond = btnSubmitSecond;
    this.tvTopText = tvTopText;
    this.tvFirstDateTime = tvFirstDateTime;
    this.tvMiddleText = tvMiddleText;
    this.tvSecondDateTime = tvSecondDateTime;
    this.tvNumberOfEntries = tvNumberOfEntries;
    this.recyclerView = recyclerView;
    this.btnAddEpisode = btnAddEpisode;
    this.btnNoEpisode = btnNoEpisode;
    this.tvFinishMessage = tvFinishMessage;
    this.finishBTN = finishBTN;
  }

  /**
   * Returns the same object as rootCL.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorningDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root fitting layout parameters. Attaching is done
    // separately so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_morning_diary, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from the toolbar down to the finish button, and the first null breaks out of the
    // block. If several views are absent, only the one earliest in this order is reported.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built immediately, so any failure inside the toolbar view
      // comes before the flipper and the later views are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.flipper;
      ViewFlipper flipper = rootView.findViewById(id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.tvQuestionFirst;
      TextView tvQuestionFirst = rootView.findViewById(id);
      if (tvQuestionFirst == null) {
        break missingId;
      }

      id = R.id.tpFirst;
      // The declared type of the local fixes the cast findViewById performs. A view with this id
      // of another class throws ClassCastException on this line instead of returning null.
      AppCompatEditText tpFirst = rootView.findViewById(id);
      if (tpFirst == null) {
        break missingId;
      }

      id = R.id.btnSubmitFirst;
      Button btnSubmitFirst = rootView.findViewById(id);
      if (btnSubmitFirst == null) {
        break missingId;
      }

      id = R.id.tvQuestionSecond;
      TextView tvQuestionSecond = rootView.findViewById(id);
      if (tvQuestionSecond == null) {
        break missingId;
      }

      id = R.id.tpSecond;
      AppCompatEditText tpSecond = rootView.findViewById(id);
      if (tpSecond == null) {
        break missingId;
      }

      id = R.id.btnSubmitSecond;
      Button btnSubmitSecond = rootView.findViewById(id);
      if (btnSubmitSecond == null) {
        break missingId;
      }

      id = R.id.tvTopText;
      TextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tvFirstDateTime;
      TextView tvFirstDateTime = rootView.findViewById(id);
      if (tvFirstDateTime == null) {
        break missingId;
      }

      id = R.id.tvMiddleText;
      TextView tvMiddleText = rootView.findViewById(id);
      if (tvMiddleText == null) {
        break missingId;
      }

      id = R.id.tvSecondDateTime;
      TextView tvSecondDateTime = rootView.findViewById(id);
      if (tvSecondDateTime == null) {
        break missingId;
      }

      id = R.id.tvNumberOfEntries;
      TextView tvNumberOfEntries = rootView.findViewById(id);
      if (tvNumberOfEntries == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnAddEpisode;
      Button btnAddEpisode = rootView.findViewById(id);
      if (btnAddEpisode == null) {
        break missingId;
      }

      id = R.id.btnNoEpisode;
      Button btnNoEpisode = rootView.findViewById(id);
      if (btnNoEpisode == null) {
        break missingId;
      }

      id = R.id.tvFinishMessage;
      TextView tvFinishMessage = rootView.findViewById(id);
      if (tvFinishMessage == null) {
        break missingId;
      }

      id = R.id.finishBTN;
      Button finishBTN = rootView.findViewById(id);
      if (finishBTN == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout twice, once for rootView and once for rootCL, so
      // both fields refer to one object. A root of another class throws ClassCastException here.
      return new ActivityMorningDiaryBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, binding_toolbar, flipper, tvQuestionFirst, tpFirst, btnSubmitFirst, tvQuestionSecond, tpSecond, btnSubmitSecond, tvTopText, tvFirstDateTime, tvMiddleText, tvSecondDateTime, tvNumberOfEntries, recyclerView, btnAddEpisode, btnNoEpisode, tvFinishMessage, finishBTN);
    }
    // id still holds the last id assigned before the break. For example, a tree without
    // btnNoEpisode but with every view before it gives a message naming btnNoEpisode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
