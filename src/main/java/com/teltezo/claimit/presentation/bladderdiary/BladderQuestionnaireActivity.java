/*
 * Builds the bladder diary questionnaire from the task row whose primary key arrives in the
 * intent. The row's taskFields JSON becomes a list of questions, and each question gets a
 * QuestionView whose result listener writes answers back into that question. The shared
 * Utils.tempDynamicTags map is cleared on open and then filled with the answers of tagged
 * questions. On submit the questions are paired with their current results, serialized to JSON and
 * saved through the settings repository as a timestamped episode.
 */
package com.teltezo.claimit.presentation.bladderdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.databinding.ActivityBladderQuestionnaireBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.bladderdiary.episodedetails.EpisodeQuestionAnswerModel;
import com.teltezo.claimit.presentation.bladderdiary.views.QuestionView;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bladder task's questions; submit saves the answers as one bladder episode and closes
 * the screen.
 */
public class BladderQuestionnaireActivity extends BaseActivity {

    /**
     * Intent extra keys; getCallingIntent writes them and onCreate reads them, so both must use
     * these constants.
     */
    private static final String ID = "id";
    private static final String TITLE = "title";

    ActivityBladderQuestionnaireBinding binding;
    private List<Question> questions;
    /**
     * Resolved once in onCreate and used both as the screen title and as the saved episode title.
     */
    private String episodeTitle;

    /**
     * title names the episode; without it the task's title does. dateTime and message are not
     * used here.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime, String title, String message) {
        Intent intent = new Intent(context, BladderQuestionnaireActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        return intent;
    }

    /**
     * Nothing to inject; the settings store is reached directly.
     */
    @Override
    protected void injectView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBladderQuestionnaireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);

        // Runs the table scan synchronously on this thread; a missing id extra defaults to 0.
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(getIntent().getLongExtra(ID, 0)).blockingGet();
        Gson gson = new Gson();
        TaskDetails details = gson.fromJson(task.getTaskDetails(), TaskDetails.class);
        String title = getIntent().getStringExtra(TITLE);
        // An empty or missing title extra falls back to the task's title. Whichever is chosen
        // passes through Utils.getStringKeyValue before it is shown.
        episodeTitle = Utils.getStringKeyValue(this, TextUtils.isEmpty(title) ? task.getTaskTitle() : title);
        setTitle(episodeTitle);

        // A TypeToken is needed because the generic List<Question> type is erased at runtime and
        // Gson must know the element type.
        questions = gson.fromJson(task.getTaskFields(), new TypeToken<List<Question>>() {
        }.getType());
        // Cleared before the views are built so that tags from an earlier questionnaire do not
        // carry over.
        Utils.tempDynamicTags.clear();
        for (Question question : questions) {
            QuestionView questionView = new QuestionView(this);
            questionView.setTaskID(task.getTaskId());
            // A task whose details are null counts as not having its id in the dynamic tag.
            questionView.setIsIdInDynamicTag(details != null && details.isIdInDynamicTag());
            questionView.setType(question.getType());
            questionView.setOnResultListener(question, new ResultListener() {
                @Override
                public void onResult(String result) {
                    // The question object in the list is updated in place, so submit later reads
                    // the latest answer from it.
                    question.setResult(result);
                    if (question.getDynamicTag() != null) {
                        Utils.tempDynamicTags.put(question.getDynamicTag(), result);
                    }
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onError(String error) {
                    showError(error);
                }
            });
            // Errors raised by the view itself are shown the same way as listener errors, in a
            // short snackbar.
            questionView.showError(this::showError);
            binding.questionContainer.addView(questionView);
        }
        binding.submitBTN.setOnClickListener(view -> submit());
    }

    private void showError(String error) {
        Utils.showSnackBar(binding.getRoot(), error, Snackbar.LENGTH_SHORT).show();
    }

    private void submit() {
        List<EpisodeQuestionAnswerModel> answers = new ArrayList<>();
        for (Question question : questions) {
            // Each pair uses the question text as its key; an unanswered question contributes its
            // default empty result.
            answers.add(new EpisodeQuestionAnswerModel(question.getQuestion(), question.getResult()));
        }
        DateTime now = DateTime.now();
        ISettingsRepository repository = SettingsRepository.instance(this);
        // Date and time are formatted with Joda patterns in the default locale; "hh:mm a" gives a
        // 12-hour time such as 02:05 PM.
        repository.saveBladderEpisodes(new BladderDiaryEpisode(episodeTitle, now.toString("MMM dd, yyyy"),
                now.toString("hh:mm a"), new Gson().toJson(answers)));
        // The screen closes right after saving, without waiting for any result.
        finish();
    }
}
