package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

public class Utils {

    public static Snackbar showSnackBar(View view, String message, int duration) {
        return Snackbar.make(view, message, duration);
    }

    /**
     * A key that names a string resource gives that string's text; any other text comes back
     * unchanged.
     */
    public static String getStringKeyValue(Context context, String key) {
        if (TextUtils.isEmpty(key)) return key;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
