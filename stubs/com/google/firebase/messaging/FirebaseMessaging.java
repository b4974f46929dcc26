package com.google.firebase.messaging;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging, which needs Google's servers: the device's push token is
 * a random id made once per process.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
