/*
 * A numeric text field that answers one question. Once a question is attached, every text change
 * is reported to the result listener, and Enter or the Next action hides the keyboard and signals
 * completion. addListener enables decimals if the question allows them, fills the field from a
 * dynamic tag or the stored result, moves the cursor to the end and requests focus later.
 * applyNumberListener switches between plain number input and phone input by rerunning the setup.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionListener;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

public class NumberQView extends AppCompatEditText implements QuestionListener {

    private Question mQuestion;
    private ResultListener mResultListener;
    private boolean phoneListener;
    private PhoneNumberFormattingTextWatcher phoneWatcher;

    public NumberQView(Context context) {
        super(context);
        init();
    }

    public NumberQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * phoneListener is still false during construction, so the phone branch applies only when
     * applyNumberListener(true) reruns init. Each run drops the formatting watcher of the run
     * before.
     */
    private void init() {
        // The size is in scaled pixels, the unit setTextSize uses when none is given.
        setTextSize(24);

        removeTextChangedListener(phoneWatcher);
        if (phoneListener) {
            setInputType(InputType.TYPE_CLASS_PHONE);
            phoneWatcher = new PhoneNumberFormattingTextWatcher();
            addTextChangedListener(phoneWatcher);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setOnEditorActionListener((v, actionId, event) -> {
            // Enter or the Next action hides the keyboard and finishes the answer.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && mResultListener != null) || actionId == EditorInfo.IME_ACTION_NEXT) {
                Utils.hideKeyboard(getContext(), NumberQView.this);
                mResultListener.onDone();
            }
            // Returning false lets the default editor action handling still run.
            return false;
        });

    }

    @Override
    public void addListener(final Question question, ResultListener resultListener) {
        this.mQuestion = question;
        mResultListener = resultListener;

        if (mQuestion.isAllowDecimal()) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Posting defers the focus request until work already queued on the view, such as
        // attaching and layout, has run.
        post(this::requestFocus);

        // A dynamic tag fills the field only while no result is stored. Because mQuestion is
        // already set, this setText triggers onTextChanged and reports the prefilled value to the
        // listener at once.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            setText(Utils.getDynamicTag(mQuestion.getDynamicTag()));
        } else {
            setText(mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText())) {
            Selection.setSelection(getEditableText(), length());
        }

        if (this.mQuestion.getPlaceholder() != null)
            setHint(mQuestion.getPlaceholder());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Changes made before addListener, including text set during construction, are not
        // reported.
        if (mQuestion != null) {
            mResultListener.onResult(text.toString());
        }
    }

    /**
     * Rerunning init resets the input type, so calling this after addListener replaces any decimal
     * flag that method set.
     */
    public void applyNumberListener(boolean isPhoneNumber) {
        phoneListener = isPhoneNumber;
        init();
    }
}
