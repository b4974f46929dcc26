/*
 * Fills the spinner with each choice's label passed through Utils.getStringKeyValue for display,
 * but reports the raw label as the answer. A label that names a string resource is therefore shown
 * as its text and stored as the key.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of the question's choices; the answer is the selected choice's label.
 */
public class DropDownQView extends AppCompatSpinner implements QuestionListener {

    public DropDownQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        List<String> texts = new ArrayList<>();
        // Display order follows getChoices, which is what lets a selected position be mapped back
        // to a choice.
        for (Choice choice : question.getChoices()) {
            texts.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, texts));
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the displayed list, which was built from getChoices in the same
                // order, so the same index picks the matching raw label. A spinner with items
                // selects position 0 by itself, so the first choice can be reported before the
                // user acts.
                resultListener.onResult(question.getChoices().get(position).getLabel());
            }

            // Clearing the selection reports nothing and leaves the last answer in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
