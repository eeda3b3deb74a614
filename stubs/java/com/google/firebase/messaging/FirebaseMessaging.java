/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Messaging, with the
 * members MainActivity uses. No account exists here, so nothing hands out a push token: d.k()
 * reports the token API as turned off, and MainActivity then fails its token task at once. g is
 * the executor for token work.
 */
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.PushSupport;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Metadata d = new Metadata();
    public final Executor g = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(PushSupport app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** What this installation allows. */
    public static final class Metadata {
        /** Whether the token API is turned off: always, as there is no account to get a token for. */
        public boolean k() {
            return true;
        }
    }
}
