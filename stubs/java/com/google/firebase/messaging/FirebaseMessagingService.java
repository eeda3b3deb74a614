/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Messaging. There
 * is no push server here: a push or a new token arrives only as an intent that starts the service.
 * onStartCommand runs a(Intent) off the main thread and then stops the service. a(Intent) hands
 * the intent on: action com.google.firebase.MESSAGING_EVENT becomes a RemoteMessage whose
 * getData() holds the intent's string extras, passed to onMessageReceived; action
 * com.google.firebase.messaging.NEW_TOKEN passes the extra "token" to onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import unnamed.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void a(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) data.put(key, (String) value);
                }
            }
            onMessageReceived(new RemoteMessage(data));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            a(intent);
            stopSelf(startId);
        }, "FirebaseMessagingService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
