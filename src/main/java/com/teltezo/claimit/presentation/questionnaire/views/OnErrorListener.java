/*
 * Callback that receives an error as a message string.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

public interface OnErrorListener {
    void onError(String error);
}
