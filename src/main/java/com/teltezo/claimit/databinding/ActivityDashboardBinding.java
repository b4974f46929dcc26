/*
 * Binds the dashboard layout. The nested toolbar and a TimelineView are found once by id and kept
 * in final fields for as long as the binding lives. The inflate methods create the view tree from
 * the layout resource and delegate to bind, which checks every required child before the private
 * constructor runs. As a result, a returned binding never holds a null field.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.timeline.TimelineView;

/**
 * Written by hand in the form the view binding plugin generates for layout/activity_dashboard.xml.
 */
public final class ActivityDashboardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TimelineView timelineView;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TimelineView timelineView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.timelineView = timelineView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned root is the layout's own root and not the parent.
    // Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before the timeline is looked up. Any failure it
      // raises therefore comes before a missing timelineView could be reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.timelineView;
      TimelineView timelineView = rootView.findViewById(id);
      if (timelineView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another class fails here with
      // ClassCastException, not with the missing-view message below.
      return new ActivityDashboardBinding((LinearLayout) rootView, binding_toolbar, timelineView);
    }
    // id still names the view whose lookup failed, either the toolbar or the timeline, depending
    // on where the break came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
