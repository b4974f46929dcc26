/*
 * Contract that lets callers release an interactor's running work through unsubscribe.
 */
package com.teltezo.claimit.domain.interactor;

public interface IBaseInteractor {
    void unsubscribe();
}
