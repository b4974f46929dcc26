package com.teltezo.claimit.framework.api.entity;

/**
 * Stored as JSON by SettingsRepository.
 */
public class CurrentTaskModel {
}
