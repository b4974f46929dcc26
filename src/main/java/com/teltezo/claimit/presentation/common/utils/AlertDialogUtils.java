/*
 * A helper that wraps AlertDialog.Builder so a titled message with a single positive button takes
 * one call.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogUtils {

    /**
     * Builds, without showing it, a dialog with one button.
     */
    public static AlertDialog showSingleButtonAlertDialog(Activity activity, String button, String title, String message,
                                                          DialogInterface.OnClickListener listener) {
        // The caller still has to call show() on the result; a null listener is allowed, and then
        // the button only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .create();
    }
}
