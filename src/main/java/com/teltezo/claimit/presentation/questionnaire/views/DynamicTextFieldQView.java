package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Text answer that starts from the value stored for the question's dynamic tag when no answer is
 * given yet.
 */
public class DynamicTextFieldQView extends TextFieldQView {

    public DynamicTextFieldQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        super.addListener(question, resultListener);
        if (question.getDynamicTag() != null && TextUtils.isEmpty(getText())) {
            setText(Utils.getDynamicTag(question.getDynamicTag()));
        }
    }
}
