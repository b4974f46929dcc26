/*
 * Editable text answer. addListener stores the listener, sets the hint and loads the stored
 * result; onTextChanged then reports every text change as the answer.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * Text answer field (an e-mail field with email set); every change is reported.
 */
public class TextFieldQView extends AppCompatEditText implements QuestionListener {

    /**
     * Stays null until addListener runs, so text set before then is not reported.
     */
    private ResultListener resultListener;

    public TextFieldQView(Context context) {
        this(context, false);
    }

    public TextFieldQView(Context context, boolean email) {
        super(context);
        // The email flag adds the email-address variation to plain text input.
        setInputType(email ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        this.resultListener = resultListener;
        setHint(question.getPlaceholder());
        // Runs after the listener is stored, so loading the stored result reports it at once
        // through onTextChanged.
        setText(question.getResult());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Null while the constructor runs.
        if (resultListener != null) {
            resultListener.onResult(text.toString());
        }
    }
}
