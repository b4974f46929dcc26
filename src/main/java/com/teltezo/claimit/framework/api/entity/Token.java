package com.teltezo.claimit.framework.api.entity;

/**
 * The login token, stored as JSON by SettingsRepository.
 */
public class Token {

    private String trialID;

    public String getTrialID() {
        return trialID;
    }
}
