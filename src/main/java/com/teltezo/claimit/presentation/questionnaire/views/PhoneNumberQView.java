/*
 * Text answer field with a keyboard set for phone numbers; each change is still reported.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputType;

/**
 * Phone number answer.
 */
public class PhoneNumberQView extends TextFieldQView {

    public PhoneNumberQView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
