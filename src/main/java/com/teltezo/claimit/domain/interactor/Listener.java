package com.teltezo.claimit.domain.interactor;

/**
 * Receives an interactor's result. Subclasses override what they need and call super.
 */
public class Listener<T> {

    public void onNext(T value) {
    }

    public void onError(Throwable error) {
    }
}
