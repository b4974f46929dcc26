/*
 * Text answer field that accepts several lines and is at least three lines tall.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputType;

/**
 * Multi-line text answer.
 */
public class TextAreaQView extends TextFieldQView {

    public TextAreaQView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setMinLines(3);
    }
}
