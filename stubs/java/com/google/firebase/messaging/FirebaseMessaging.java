/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Messaging, with the
 * members MainActivity and its token task use. There is no push server here, so the stand-in hands
 * out the token itself: one per installation, made once at random and kept in push-token in the
 * app's files directory, so every start gets the same one. d.k() reports the token API as on;
 * blockingGetToken gives the token; g is the executor for token work. getInstance gives the
 * instance of the push app it is asked for.
 */
package com.google.firebase.messaging;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.PushSupport;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Metadata d = new Metadata();
    public final Executor g = Executors.newSingleThreadExecutor();
    private final PushSupport app;

    private FirebaseMessaging(PushSupport app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(PushSupport app) {
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** This installation's token: the one kept in the files directory, or a new one kept there. */
    public String blockingGetToken() {
        File file = new File(app.getApplicationContext().getFilesDir(), "push-token");
        try {
            synchronized (FirebaseMessaging.class) {
                if (!file.exists()) Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What this installation allows. */
    public static final class Metadata {
        /** Whether the token API is turned off: never, as the stand-in hands out the token. */
        public boolean k() {
            return false;
        }
    }
}
