/*
 * Shows one bladder-diary episode's questions and answers as formatted text under its title. The
 * caller builds the intent with getCallingIntent, passing the title and a JSON array of
 * question/answer objects. onCreate parses that JSON with Gson into EpisodeQuestionAnswerModel
 * objects and turns each pair whose answer is non-empty into an HTML fragment. It then renders the
 * joined fragments in one text view. The toolbar's up arrow closes the screen.
 */
package com.teltezo.claimit.presentation.bladderdiary.episodedetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.databinding.ActivityEpisodeDetailsBinding;
import com.teltezo.claimit.presentation.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EpisodeDetailsActivity extends BaseActivity {

    /**
     * Starts empty and only grows in onCreate; if every answer is empty, the details view is given
     * empty text.
     */
    String detailsHtml = "";
    String details, episodeTitle;
    ActivityEpisodeDetailsBinding binding;
    List<EpisodeQuestionAnswerModel> episodeQuestionAnswerList = new ArrayList<>();

    /**
     * The extra keys "episode" and "title" must match the keys read back in onCreate, or the
     * screen gets null values.
     */
    public static Intent getCallingIntent(Context context, String title,String details) {
        Intent callingIntent = new Intent(context, EpisodeDetailsActivity.class);
        callingIntent.putExtra("episode", details);
        callingIntent.putExtra("title", title);
        return callingIntent;
    }

    @Override
    protected void injectView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpisodeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        details = getIntent().getStringExtra("episode");
        episodeTitle = getIntent().getStringExtra("title");

        setTitle("Episode Details");
        Gson gson = new Gson();
        Type type = new TypeToken<List<EpisodeQuestionAnswerModel>>() {
        }.getType();

        // The parsed list replaces the empty list set at field initialisation; the TypeToken lets
        // Gson build EpisodeQuestionAnswerModel objects rather than generic maps.
        episodeQuestionAnswerList = gson.fromJson(
                details, type);

        for (EpisodeQuestionAnswerModel episodeQuestionAnswer : episodeQuestionAnswerList) {

            // A pair with an empty answer is dropped entirely, question included; for pairs (Q1,
            // "") and (Q2, "Yes") only "Q2<br><br><font ...> Yes</font> <br><br>" is appended.
            if (!episodeQuestionAnswer.answer.isEmpty())
                detailsHtml += episodeQuestionAnswer.question + "<br><br><font color= #FF4482> " + episodeQuestionAnswer.answer + "</font> <br><br>";
        }

        binding.tvTitle.setText(episodeTitle);
        // Html.fromHtml turns the br and font tags into line breaks and a coloured span.
        binding.tvEpisodeDetails.setText(Html.fromHtml(detailsHtml));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, so tapping it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
