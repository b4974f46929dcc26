/*
 * Binds the call scheduling screen: a FrameLayout container, a RecyclerView, the nested toolbar
 * and a description text. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind finds the four children by id in the order container, recyclerView, toolbar,
 * tvDescriptionMessage, and builds the binding only when all of them exist. Any absence ends in an
 * exception that names the first missing id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/activity_schedule_calls.xml.
 */
public final class ActivityScheduleCallsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the lookup in bind throws ClassCastException if the view with this id
   * is some other layout class.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Bound here without an adapter or a layout manager. Both are left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionMessage;

  private ActivityScheduleCallsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDescriptionMessage) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescriptionMessage = tvDescriptionMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned root is the layout's own root. When attachToParent is
    // true, the parent must be non-null for the next step.
    View root = inflater.inflate(R.layout.activity_schedule_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCallsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in a fixed order: if both container and recyclerView are absent, only container
    // is reported, because its break comes first.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's binding is built before tvDescriptionMessage is looked up, so any failure
      // inside the toolbar view comes first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = rootView.findViewById(id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root class throws ClassCastException here,
      // after every child lookup has succeeded.
      return new ActivityScheduleCallsBinding((LinearLayout) rootView, container, recyclerView, binding_toolbar, tvDescriptionMessage);
    }
    // id holds whichever of the four ids was assigned last before the break, so the message names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
