/*
 * Binds one bladder episode row, exposing a name text and a reported date text. inflate builds the
 * row from the layout resource and passes its root to bind. Code that already holds an inflated
 * row can call bind directly. bind checks both children before the private constructor runs, so
 * the returned fields are never null.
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
 * Written by hand in the form the view binding plugin generates for layout/item_bladder_episode.xml.
 */
public final class ItemBladderEpisodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReportedDate;

  private ItemBladderEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvReportedDate) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReportedDate = tvReportedDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBladderEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBladderEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row fitting layout parameters without attaching it. Attaching happens
    // below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bladder_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBladderEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // The name is looked up before the date, so a row missing both reports tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReportedDate;
      TextView tvReportedDate = rootView.findViewById(id);
      if (tvReportedDate == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new ItemBladderEpisodeBinding((LinearLayout) rootView, tvName, tvReportedDate);
    }
    // For example, a row with tvName but no tvReportedDate leaves id at R.id.tvReportedDate, and
    // that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
