/*
 * A button whose click opens a dialog listing the question's choices. Picking a choice puts its
 * display text on the button and reports that choice's raw label.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * A button that lists the question's choices in a dialog; the picked choice's label is the answer.
 */
public class PopUpQuestionnaireView extends AppCompatButton implements QuestionListener {

    public PopUpQuestionnaireView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        setText(question.getPlaceholder());
        // texts[i] holds the display text for choice i, so the item index the dialog returns maps
        // straight back to the same choice.
        String[] texts = new String[question.getChoices().size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = Utils.getStringKeyValue(getContext(), question.getChoices().get(i).getLabel());
        }
        setOnClickListener(view -> new AlertDialog.Builder(getContext())
                .setItems(texts, (dialog, which) -> {
                    setText(texts[which]);
                    // The result is the stored label, not the display text shown on the button.
                    resultListener.onResult(question.getChoices().get(which).getLabel());
                })
                .show());
    }
}
