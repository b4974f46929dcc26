/*
 * Frame layout that shows the timeline list and a message line, and acts as the view of the
 * presenter injected into it. The constructor inflates the layout, then injects the presenter
 * through a subcomponent built with a TimelineModule that holds this view, then calls the
 * presenter's onCreate. TimelineContract.View methods are called on it to show rows or messages. A
 * tapped task row goes back to presenter.stageTaskItemClick.
 */
package com.teltezo.claimit.presentation.timeline;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemTimelineBinding;
import com.teltezo.claimit.databinding.ViewTimelineBinding;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.bladderdiary.BladderQuestionnaireActivity;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * The dashboard's list of the day's tasks under their stage sections, with a message line for the
 * trial's state. The host calls onResume; the first call loads, later ones reload when auto
 * refresh is on.
 */
public class TimelineView extends FrameLayout implements TimelineContract.View {

    /**
     * Package-private so that TimelineView_MembersInjector can assign it; it stays null until the
     * injection in the constructor.
     */
    @Inject
    TimelineContract.Presenter presenter;

    private final ViewTimelineBinding binding;
    private TimelineViewListener viewListener;
    /**
     * False until the first onResume, which then always loads.
     */
    private boolean loaded;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTimelineBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Must run after inflation, because the module passes this view to the presenter it
        // builds. Must run before presenter.onCreate, which needs the injected presenter.
        App.getAppComponent().plus(new TimelineModule(this)).inject(this);
        presenter.onCreate();
    }

    public void onResume() {
        // LocalDate.now() is read at each load, so a reload after midnight shows the new day.
        if (!loaded || presenter.isAutoRefreshEnable()) {
            loaded = true;
            presenter.loadItemsForDate(LocalDate.now());
        }
    }

    @Override
    public void initStageAdapter(List<TaskTable> tasks) {
        // Showing rows hides any message, and a new adapter replaces the old one each time.
        binding.tvMessage.setVisibility(GONE);
        binding.recyclerView.setAdapter(new TimelineAdapter(tasks));
    }

    /**
     * Every message method goes through here, so there is one message line and the latest call's
     * text wins; the list is left as it was.
     */
    private void showMessage(String message) {
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Errors go to a long snackbar and leave the message line alone.
        Utils.showSnackBar(this, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showTrialOnHold(String message) {
        showMessage(message);
    }

    @Override
    public void showEndTrialMsg(String value) {
        showMessage(value);
    }

    @Override
    public void setNoActiveTaskMessage() {
        showMessage(getContext().getString(R.string.no_active_task));
    }

    @Override
    public void showNextTaskMsg(boolean show, String nextTaskMsg) {
        if (show) {
            showMessage(nextTaskMsg);
        } else {
            // Hides the line without clearing its text.
            binding.tvMessage.setVisibility(GONE);
        }
    }

    @Override
    public void showNonActiveDayMsg(String nonActiveMsg) {
        showMessage(nonActiveMsg);
    }

    @Override
    public void syncAgain() {
        // Does nothing until the host registers a listener through setUpDashboardListener.
        if (viewListener != null) viewListener.syncAgain();
    }

    @Override
    public void setUpDashboardListener(TimelineViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void navigateToPhoneSchedule(long id, long taskID, DateTime dateTime) {
        // taskID is not passed on; only the id and the date reach the schedule screen.
        getContext().startActivity(PhoneCallScheduleListActivity.getCallingIntent(getContext(), id, dateTime));
    }

    @Override
    public void navigateToBladderQuestionnaire(long id, long taskID, DateTime dateTime) {
        // The two trailing arguments are passed as null.
        getContext().startActivity(BladderQuestionnaireActivity.getCallingIntent(getContext(), id, dateTime, null, null));
    }

    @Override
    public void navigateToMorningDiary(long id, long taskID, DateTime dateTime) {
        getContext().startActivity(MorningDiaryActivity.getCallingIntent(getContext(), id, dateTime));
    }

    // The screens of the task types below belong to the larger app and are not in this program.

    @Override
    public void navigateToDocumentSignScreen(long id, DateTime dateTime, long taskID) {
    }

    @Override
    public void navigateToQuestionnaireScreen(long taskID, DateTime dateTime) {
    }

    @Override
    public void navigateToDisplayScreen(Bundle bundle) {
    }

    @Override
    public void navigateToMedicineScreen(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToAllergyScreen(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToIHealth(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToParticipateTraining(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToHealthCompliant(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToVideoPlayerTask(long id, DateTime dateTime) {
    }

    @Override
    public void navigateToPDFScreen(long id, DateTime dateTime) {
    }

    /**
     * What the timeline tells its host.
     */
    public interface TimelineViewListener {
        void syncAgain();
    }

    /**
     * Header rows show their section's name, an empty-item row its message, a task row its title
     * and description; only task rows open a task.
     */
    private class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.RowHolder> {

        private final List<TaskTable> rows;

        TimelineAdapter(List<TaskTable> rows) {
            // The list is copied, so later changes to the caller's list do not change the rows
            // shown.
            this.rows = new ArrayList<>(rows);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            TaskTable row = rows.get(position);
            ItemTimelineBinding item = holder.itemBinding;
            // Recycled holders keep the previous row's state, so description visibility, the bold
            // title and the click listener are reset before each bind. Without this, a header
            // reused as a task row would stay bold.
            item.tvDescription.setVisibility(GONE);
            item.tvTitle.setTypeface(null, Typeface.NORMAL);
            item.getRoot().setOnClickListener(null);
            // Header and empty-item rows are recognised by the presenter's constants; any other
            // header type is treated as a task row.
            if (row.getHeaderType() == TimelinePresenterImpl.TASK_HEADER) {
                item.tvTitle.setText(row.getSectionModel().getSectionName());
                item.tvTitle.setTypeface(null, Typeface.BOLD);
            } else if (row.getHeaderType() == TimelinePresenterImpl.TASK_EMPTY_ITEM) {
                // An empty-item row without its own message shows the empty_section string.
                item.tvTitle.setText(row.getEmptyMessage() != null ? row.getEmptyMessage()
                        : getContext().getString(R.string.empty_section));
            } else {
                item.tvTitle.setText(row.getTaskTitleAL());
                item.tvDescription.setText(row.getTaskDescAL());
                item.tvDescription.setVisibility(VISIBLE);
                // The lambda captures this row, so a tap reports the task that was bound at bind
                // time.
                item.getRoot().setOnClickListener(view -> presenter.stageTaskItemClick(row));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final ItemTimelineBinding itemBinding;

            RowHolder(ItemTimelineBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
