/*
 * Dialog fragment that wraps the platform TimePickerDialog. Its caller must put an is24Hour
 * boolean in the arguments and set a listener before the dialog is created.
 */
package com.teltezo.claimit.presentation.common.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A time picker set to now; the "is24Hour" argument picks the clock. OK and Cancel reach the
 * listener set with setUpListener.
 */
public class ShowTimePickerDialog extends DialogFragment {

    private OnClickListener listener;

    public void setUpListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // The time-set callback forwards the chosen hour (0 to 23) and minute to onOkClick,
        // passing this fragment as the dialog.
        TimePickerDialog dialog = new TimePickerDialog(requireContext(),
                (picker, hour, minute) -> listener.onOkClick(this, hour, minute),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                requireArguments().getBoolean("is24Hour"));
        // The negative button is replaced so that Cancel also reaches onCancelClick.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                (d, which) -> listener.onCancelClick(this));
        return dialog;
    }

    public interface OnClickListener {
        void onOkClick(DialogFragment dialog, int hour, int minute);

        void onCancelClick(DialogFragment dialog);
    }
}
