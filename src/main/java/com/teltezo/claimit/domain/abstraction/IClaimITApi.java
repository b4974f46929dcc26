package com.teltezo.claimit.domain.abstraction;

/**
 * The study server's API, built by Retrofit in AppModule.
 */
public interface IClaimITApi {
}
