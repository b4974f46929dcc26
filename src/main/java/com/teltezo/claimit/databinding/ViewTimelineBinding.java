/*
 * Binds the timeline layout: a LinearLayout root with a message text view and a RecyclerView.
 * inflate builds it detached, attaches it if asked, and then bind finds both children by ID. If a
 * child is missing, bind fails with a NullPointerException that names the first missing one.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/view_timeline.xml.
 */
public final class ViewTimelineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done separately, so bind receives the layout's own root view.
    View root = inflater.inflate(R.layout.view_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view. tvMessage
    // is checked before recyclerView, so if both are absent the error names tvMessage.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up; the cast fails if the view passed to bind
      // is not a LinearLayout.
      return new ViewTimelineBinding((LinearLayout) rootView, tvMessage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
