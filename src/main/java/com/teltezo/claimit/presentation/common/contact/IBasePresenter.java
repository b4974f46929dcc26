/*
 * Marker interface for presenters; it declares no methods of its own.
 */
package com.teltezo.claimit.presentation.common.contact;

public interface IBasePresenter {
}
