package com.teltezo.claimit.domain.abstraction;

/**
 * Logging seam handed to every interactor.
 */
public interface ILogger {
}
