package com.teltezo.claimit.framework.api.entity.request;

/**
 * A stage log entry, stored as a JSON list by SettingsRepository.
 */
public class StageLogRequest {
}
