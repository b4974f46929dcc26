/*
 * Base for interactors, holding the logger, the API client and a subscription bag supplied by the
 * subclass. unsubscribe clears that bag, releasing all of its collected subscriptions at once.
 */
package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;

public abstract class BaseInteractor implements IBaseInteractor {

    protected final ILogger logger;
    protected final IClaimITApi claimITApi;
    protected final SubscriptionBag subscriptionBag;

    protected BaseInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        this.logger = logger;
        this.claimITApi = claimITApi;
        this.subscriptionBag = subscriptionBag;
    }

    @Override
    public void unsubscribe() {
        subscriptionBag.clear();
    }
}
