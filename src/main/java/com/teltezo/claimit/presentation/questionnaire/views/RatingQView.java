package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * Five whole stars; the answer is the number of stars.
 */
public class RatingQView extends AppCompatRatingBar implements QuestionListener {

    public RatingQView(Context context) {
        super(context);
        setNumStars(5);
        setStepSize(1);
        // The star count shows only at wrap_content width.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> resultListener.onResult(String.valueOf(Math.round(rating))));
    }
}
