package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Answers the open questionnaire gave so far, by the dynamic tag of their question.
     */
    public static final Map<String, String> tempDynamicTags = new HashMap<>();

    public static Snackbar showSnackBar(View view, String message, int duration) {
        return Snackbar.make(view, message, duration);
    }

    /**
     * A key that names a string resource gives that string's text; any other text comes back
     * unchanged. getIdentifier takes a number as a resource id, so text that cannot start a
     * resource name (such as "7") is never looked up.
     */
    public static String getStringKeyValue(Context context, String key) {
        if (TextUtils.isEmpty(key) || !Character.isJavaIdentifierStart(key.charAt(0))) return key;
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

    /**
     * The name between the first "{{" and its "}}", or "" when there is none.
     */
    public static String getDynamicVariableName(String text) {
        int start = text.indexOf("{{");
        int end = start < 0 ? -1 : text.indexOf("}}", start);
        return end < 0 ? "" : text.substring(start + 2, end);
    }

    public static String getDynamicTag(String key) {
        DynamicTags tag = getDynamicTagValue(key);
        return tag == null || tag.getValue() == null ? "" : tag.getValue();
    }

    public static DynamicTags getDynamicTagValue(String key) {
        for (DynamicTags tag : SQLite.select().from(DynamicTags.class).queryList()) {
            if (tag.key != null && tag.key.equals(key)) return tag;
        }
        return null;
    }

    public static DynamicTags getTempDynamicTag(String key) {
        String value = tempDynamicTags.get(key);
        return value == null ? null : new DynamicTags(key, value);
    }
}
