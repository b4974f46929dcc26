/*
 * Binds the episode details layout, exposing a nested toolbar binding and two text views for the
 * title and the details. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind finds each child by id in a fixed order and fails on the first that is absent.
 * Callers fill the text views through the fields and never look them up again.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltezo.claimit.R;

/**
 * Written by hand in the form the view binding plugin generates for layout/activity_episode_details.xml.
 */
public final class ActivityEpisodeDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEpisodeDetails;

  private ActivityEpisodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvTitle,
      @NonNull TextView tvEpisodeDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvEpisodeDetails = tvEpisodeDetails;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done afterwards so that bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_episode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Building the nested binding right after the null check means any failure inside the
      // toolbar view surfaces before the text views are looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The declared type of each local fixes the cast findViewById performs. A view with this id
      // that is not a TextView throws ClassCastException on this line.
      id = R.id.tvEpisodeDetails;
      TextView tvEpisodeDetails = rootView.findViewById(id);
      if (tvEpisodeDetails == null) {
        break missingId;
      }

      // Every argument has passed a null check above, which keeps the non-null annotations on the
      // fields true.
      return new ActivityEpisodeDetailsBinding((LinearLayout) rootView, binding_toolbar, tvTitle, tvEpisodeDetails);
    }
    // For example, if tvTitle exists but tvEpisodeDetails does not, id holds R.id.tvEpisodeDetails
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
