/*
 * Inflates the dashboard layout through view binding, installs the included toolbar as the action
 * bar, and registers itself as the timeline view's listener. It then passes each resume on to the
 * timeline view, which needs binding to have been set in onCreate first.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.os.Bundle;

import com.teltezo.claimit.databinding.ActivityDashboardBinding;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.timeline.TimelineView;

/**
 * The program's start: the dashboard holding the day's timeline.
 */
public class DashboardActivity extends BaseActivity implements TimelineView.TimelineViewListener {

    /**
     * Set in onCreate and used again in onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    ActivityDashboardBinding binding;

    /**
     * Left empty because the activity has no injected fields of its own.
     */
    @Override
    protected void injectView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView with the binding's root must happen before the toolbar and timeline are
        // used, since they are reached through the binding.
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        // Registering this activity is what lets the timeline view call back into syncAgain.
        binding.timelineView.setUpDashboardListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the timeline view runs its own resume work each time the dashboard comes
        // back to the front.
        binding.timelineView.onResume();
    }

    /**
     * The sync with the study server belongs to the larger app.
     */
    @Override
    public void syncAgain() {
    }
}
