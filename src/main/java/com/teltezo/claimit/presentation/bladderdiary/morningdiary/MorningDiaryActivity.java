/*
 * Runs the morning step of the bladder diary and implements MorningDiaryContract.View, so the
 * presenter drives what is shown. The flipper holds the steps: the sleep-time question, then the
 * wake-up question, then the episode list (child 2), then a finish message (child 3). Time picks
 * go through ShowTimePickerDialog into getTimeString, which fills sleepTime and then wakeUpTime.
 * The second submit hands both values to presenter.saveTime. presenter.onCreate runs from onCreate
 * and again from onResume, so the screen reloads when the user comes back from the questionnaire
 * or the details screen.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.databinding.ActivityMorningDiaryBinding;
import com.teltezo.claimit.databinding.ItemBladderEpisodeBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.bladderdiary.BladderQuestionnaireActivity;
import com.teltezo.claimit.presentation.bladderdiary.episodedetails.EpisodeDetailsActivity;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MorningDiaryActivity extends BaseActivity implements MorningDiaryContract.View, View.OnClickListener {


    /**
     * Set by injectView together with repository; onResume still checks it for null before use.
     */
    @Inject
    MorningDiaryContract.Presenter presenter;

    ActivityMorningDiaryBinding binding;
    private List<Question> questions = new ArrayList<>();
    ShowTimePickerDialog showTimePickerDialog;
    /**
     * Each holds the date on one line and the time on the next, as built by getTimeString; an
     * empty string means no time has been recorded yet.
     */
    String sleepTime = "", wakeUpTime = "";
    /**
     * The task's primary id from the intent, or 0 when the extra is missing.
     */
    private long id;
    /**
     * Stays null when the intent has no "millis" extra, and is passed to the presenter unchanged.
     */
    private DateTime dateTime;
    /**
     * Used here only to count the stored bladder episodes for the entries line.
     */
    @Inject
    ISettingsRepository repository;
    /**
     * Locale.ENGLISH keeps month names in English whatever the device locale is.
     */
    SimpleDateFormat saveDateTimeFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    /**
     * 12-hour format with an AM/PM marker, also in English; hour 6, minute 5 formats as "06:05
     * AM".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    /**
     * The "millis" extra is left out when dateTime is null, so onCreate can tell an absent value
     * apart from a real 0 by checking hasExtra.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent callingIntent = new Intent(context, MorningDiaryActivity.class);
        callingIntent.putExtra("id", id);
        if (dateTime != null)
            callingIntent.putExtra("millis", dateTime.getMillis());
        return callingIntent;
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent that carries a MorningDiaryModule bound to this activity, then
        // fills the presenter and repository fields.
        App.getAppComponent().plus(new MorningDiaryModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMorningDiaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        id = getIntent().getLongExtra("id", 0);
        if (getIntent().hasExtra("millis"))
            dateTime = new DateTime(getIntent().getLongExtra("millis", 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter may call back into the view methods, which write to binding, so this runs
        // after the layout is inflated.
        presenter.onCreate(id, dateTime);

        binding.tpFirst.setOnClickListener(this);
        binding.tpSecond.setOnClickListener(this);
        binding.btnSubmitFirst.setOnClickListener(this);
        binding.btnSubmitSecond.setOnClickListener(this);
        binding.btnNoEpisode.setOnClickListener(this);
        binding.btnAddEpisode.setOnClickListener(this);
        binding.finishBTN.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setQuestions(List<Question> questions) {
        // Needs at least two questions, or get(1) throws IndexOutOfBoundsException; any entries
        // after the second are ignored.
        binding.tvQuestionFirst.setText(questions.get(0).getQuestion());
        binding.tvQuestionSecond.setText(questions.get(1).getQuestion());

    }

    @Override
    public void setEveningText(String firstDateTime) {
        // c and date both hold the moment of the call, so the second label shows today's date and
        // the current time, such as "10:30 PM".
        Calendar c = Calendar.getInstance();
        Date date = new Date();
        binding.tvTopText.setText("This screen shows all of the episodes that you entered between waking up:");
        binding.tvMiddleText.setText("and now:");
        binding.tvFirstDateTime.setText(firstDateTime);
        binding.tvSecondDateTime.setText(saveDateTimeFormatter.format(date) + "\n" + simpleDateFormat.format(c.getTime()));
    }

    @Override
    public void setEpisodesList(List<BladderDiaryEpisode> episodesList) {
        EpisodeAdapter adapter = new EpisodeAdapter(episodesList);
        binding.recyclerView.setAdapter(adapter);
        // The count is read from the repository, not from episodesList, so it reflects whatever
        // the repository holds at this moment.
        binding.tvNumberOfEntries.setText("You have " + repository.getBladderEpisodes().size() + " entry so far during this time");
    }

    @Override
    public void moveToListView() {
        // Child 2 of the flipper is the episode list step.
        binding.flipper.setDisplayedChild(2);
    }

    @Override
    public void setDateTimes(String firstTime, String secondTime) {
        // secondTime goes into the first label and firstTime into the second.
        binding.tvFirstDateTime.setText(secondTime);
        binding.tvSecondDateTime.setText(firstTime);
    }

    @Override
    public void showError(String error) {
        // error passes through Utils.getStringKeyValue before it is shown in the snackbar.
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, error), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Picks the action by comparing the clicked view with each bound view in turn; a view that
        // matches none of them does nothing.
        if (v.equals(binding.tpFirst)) {
            showTimeDialog(binding.tpFirst);
        } else if (v.equals(binding.tpSecond)) {
            showTimeDialog(binding.tpSecond);
        } else if (v.equals(binding.btnSubmitFirst)) {
            // This only checks that the field has text, which it gets once a picker OK has run.
            if (binding.tpFirst.getText().toString().isEmpty()) {
                showError("Please select time");
            } else {
                binding.flipper.showNext();
            }
        } else if (v.equals(binding.btnSubmitSecond)) {
            if (binding.tpSecond.getText().toString().isEmpty()) {
                showError("Please select time");
            } else {
                // Sends the date-and-time strings that getTimeString built, not the text shown in
                // the fields.
                presenter.saveTime(sleepTime, wakeUpTime);
            }
        } else if (v.equals(binding.btnNoEpisode)) {
            // Skips adding episodes and asks the presenter to complete the task with the same id
            // and dateTime this screen was opened with.
            presenter.finishTask(id, dateTime);
        } else if (v.equals(binding.btnAddEpisode)) {
            presenter.navigateToBladderQuestionnaire();
        } else if (v.equals(binding.finishBTN)) {
            finish();
        }
    }

    /**
     * Opens a time picker and writes the chosen time into the field passed in. The listener is
     * attached after show(), which is enough because show() only commits a fragment transaction
     * and the user cannot tap before it runs.
     */
    private void showTimeDialog(AppCompatEditText appCompatEditText) {
        FragmentManager fm = getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();
        Bundle bundle = new Bundle();
        // Asks the picker for 12-hour mode, matching the "hh:mm a" format used for the result.
        bundle.putBoolean("is24Hour", false);
        showTimePickerDialog.setArguments(bundle);
        showTimePickerDialog.show(fm, showTimePickerDialog.getClass().getCanonicalName());
        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialogFragment, int hourPicked, int minutePicked) {
                dialogFragment.dismiss();
                // getTimeString also records the pick as the sleep or wake-up time. A new pick in
                // the first field is the sleep time again.
                if (appCompatEditText == binding.tpFirst) sleepTime = "";
                appCompatEditText.setText(getTimeString(hourPicked, minutePicked));
            }

            @Override
            public void onCancelClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });


    }

    /**
     * Returns the time as "hh:mm a"; hour 22, minute 30 gives "10:30 PM". Once sleepTime is set,
     * every later pick overwrites wakeUpTime; a pick in the first field clears sleepTime first.
     * Both are stored as a date line, a newline, then the time.
     */
    private String getTimeString(int hour, int minute) {

        // Today with the chosen hour and minute; only its time part is ever formatted.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        Date date = new Date();
        // Yesterday at the current time of day; only its date part is used, for the sleep time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        // The first picked time is the sleep time (previous day), the next one the wake-up time (today)
        if (sleepTime.isEmpty()) {
            sleepTime = saveDateTimeFormatter.format(calendar.getTime()) + "\n" + simpleDateFormat.format(c.getTime());
        } else {
            // After a 22:30 sleep pick, picking 6:15 sets wakeUpTime to today's date, a newline
            // and "06:15 AM".
            wakeUpTime = saveDateTimeFormatter.format(date) + "\n" + simpleDateFormat.format(c.getTime());
        }

        // Returns the time only; the date part stays in sleepTime or wakeUpTime.
        return simpleDateFormat.format(c.getTime());
    }

    @Override
    public void moveToFinishMessage() {
        // Child 3 of the flipper is the finish message step.
        binding.flipper.setDisplayedChild(3);
    }

    @Override
    public void setFinishScreenText(String message, String buttonText) {
        // The message text is looked up through Utils.getStringKeyValue and then parsed as HTML in
        // legacy mode, so markup in it is rendered.
        binding.tvFinishMessage.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getApplicationContext(), message), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.finishBTN.setText(Utils.getStringKeyValue(getApplicationContext(), buttonText));
    }

    @Override
    public void navigateToBladderQuestionnaire(long id, DateTime dateTime, String title, String message) {
        // id, dateTime, title and message are supplied by the presenter, not read from this
        // activity's fields.
        startActivity(BladderQuestionnaireActivity.getCallingIntent(this, id, dateTime, title, message));
    }

    @Override
    public void navigateToEpisodeDetails(String title, String answers) {
        // answers is the JSON string that EpisodeDetailsActivity parses into question/answer
        // pairs.
        startActivity(EpisodeDetailsActivity.getCallingIntent(this, title, answers));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch both onCreate and onResume run, so presenter.onCreate is called twice;
        // on later resumes it reloads data after another screen closes.
        if (presenter != null) {
            presenter.onCreate(id, dateTime);

        }
    }

    /**
     * An inner, non-static class, so its click handlers can reach the activity's presenter.
     */
    class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.MyViewHolder> {
        List<BladderDiaryEpisode> bladderDiaryEpisodeList;

        public EpisodeAdapter(List<BladderDiaryEpisode> bladderDiaryEpisodeList) {
            this.bladderDiaryEpisodeList = bladderDiaryEpisodeList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemBladderEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final BladderDiaryEpisode bladderDiaryEpisode = bladderDiaryEpisodeList.get(position);
            // Rows are numbered from 1 by position; position 0 with title "Episode" shows "Episode
            // 1".
            holder.itemBladderEpisodeBinding.tvName.setText(bladderDiaryEpisode.getTitle()+" " + (position+1));
            holder.itemBladderEpisodeBinding.tvReportedDate.setText("Reported on " + bladderDiaryEpisode.getSubmittedDate() + " at " + bladderDiaryEpisode.getSubmittedTime());
            // The handler rebuilds the same numbered title so the details screen matches the row
            // label.
            holder.itemBladderEpisodeBinding.getRoot().setOnClickListener(view -> {
                String title = bladderDiaryEpisode.getTitle()+" " + (position+1);
                presenter.navigateToEpisodeDetails(title, bladderDiaryEpisode.getAnswers());
            });
        }

        @Override
        public int getItemCount() {
            // The list given to the constructor must be non-null, or this throws.
            return bladderDiaryEpisodeList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemBladderEpisodeBinding itemBladderEpisodeBinding;

            public MyViewHolder(ItemBladderEpisodeBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBladderEpisodeBinding = itemBinding;
            }
        }
    }
}
