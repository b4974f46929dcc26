/*
 * Presents a time question as a read-only text field that opens a time picker when tapped, formats
 * the picked time with the question's formatter and reports it to the result listener. addListener
 * must run before the field is tapped, since the dialog and the formatting read the question it
 * stores. After each OK, getTimeString either writes the formatted time or clears the field and
 * reports an error. validate then passes whatever text the field holds to the listener.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionListener;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class TimeQView extends AppCompatEditText implements QuestionListener {
    private ResultListener mResultListener;
    private Question mQuestion;
    ShowTimePickerDialog showTimePickerDialog;

    public TimeQView(Context context) {
        super(context);
        init();
    }

    public TimeQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mQuestion = question;
        mResultListener = listener;


        if(mQuestion.getPlaceholder() != null)
            this.setHint(mQuestion.getPlaceholder());
        else
            this.setHint("HH:mm");

        // When a dynamic tag is set and no answer exists yet, the tag's value is shown and
        // reported at once, so the listener gets an answer without the picker being opened. An
        // existing answer is shown but not reported again.
        if(mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()){
            String answer = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(answer);
            mResultListener.onResult(answer);
        } else if(!TextUtils.isEmpty(mQuestion.getResult())){
            setText(mQuestion.getResult());
        }
    }

    private void init() {
        // Turning off the cursor and focus keeps the keyboard from opening, so a tap only fires
        // the click listener that opens the picker.
        this.setCursorVisible(false);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);

        this.setTextSize(24);

        this.setOnClickListener(view -> showTimeDialog());
    }

    /**
     * Does nothing before addListener has stored a question. After a rejected time the field is
     * empty, so the listener receives an empty string right after the error.
     */
    private void validate() {
        if (mQuestion == null)
            return;

        mResultListener.onResult(getText().toString());
    }

    private void showTimeDialog() {

        // The cast requires the view's context to be an AppCompatActivity.
        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is24Hour", mQuestion.isIs24Hour());
        showTimePickerDialog.setArguments(bundle);
        showTimePickerDialog.show(fragmentManager, showTimePickerDialog.getClass().getCanonicalName());
        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int hourOfDay, int minute) {
                dialog.dismiss();
                getTimeString(hourOfDay, minute);
                validate();
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The calendar keeps today's date and the current seconds, changing only the hour and minute,
     * so every check compares against today. Only the first validation in the list is used. A type
     * other than "hours", or no type, leaves the text as it was.
     */
    private void getTimeString(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        DateTime currentTime = new DateTime(calendar.getTimeInMillis());
        // allowAllDay accepts any time without a check.
        if (mQuestion.isAllowAllDay()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
            setText(simpleDateFormat.format(calendar.getTime()));
        } else if (mQuestion.getValidationList() != null && !mQuestion.getValidationList().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);

            List<Validation> validations = mQuestion.getValidationList();

            Validation validation = validations.get(0);

            if (validation.getType() == null)
                return;

            if (validation.getType().equalsIgnoreCase("hours")) {

                // The selected time must lie between now shifted by minTime hours and now.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.add(Calendar.HOUR, validation.getMinTime());
                Date minDate = minCalendar.getTime();


                try {
                    // Formatting and parsing again keeps only what the formatter shows, so only
                    // time of day is compared. With minTime -3 at 14:00, 11:00 to 14:00 passes and
                    // 10:30 is rejected. A window that crosses midnight (min later than max) takes
                    // times on either side of midnight.
                    Date minCheckDate = simpleDateFormat.parse(simpleDateFormat.format(minDate));
                    Date maxCheckDate = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()));
                    Date userSelectedTime = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));

                    // A null parse result is treated as valid, and the time is written.
                    if (userSelectedTime == null || (minCheckDate.after(maxCheckDate)
                            ? !userSelectedTime.before(minCheckDate) || !userSelectedTime.after(maxCheckDate)
                            : !userSelectedTime.before(minCheckDate) && !userSelectedTime.after(maxCheckDate))) {
                        setText(simpleDateFormat.format(calendar.getTime()));
                    } else {
                        setText("");
                        mResultListener.onError(Utils.getStringKeyValue(getContext(), validation.getValidationAlert()));
                    }
                } catch (ParseException e) {
                    // On a parse failure the field is left unchanged and no error is reported.
                    e.printStackTrace();
                }
            }

        } else if (!(currentTime.isBeforeNow() || currentTime.isEqualNow())) {
            setText("");
            mResultListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_choose_proper_time)));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
            setText(simpleDateFormat.format(calendar.getTime()));
        }
    }

}
