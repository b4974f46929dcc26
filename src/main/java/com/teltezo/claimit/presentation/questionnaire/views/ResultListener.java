/*
 * Receives an answer string, a done signal and an error message.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

public interface ResultListener {
    void onResult(String result);

    void onDone();

    void onError(String error);
}
