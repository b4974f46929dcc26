/*
 * Numeric answer field: it keeps the text field's reporting of every change and uses a number
 * keyboard that also accepts a decimal point.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputType;

/**
 * Measured value answer, decimals allowed.
 */
public class MeasurementQView extends TextFieldQView {

    public MeasurementQView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
