/*
 * Stand-in for the Firebase Cloud Messaging client's FirebaseMessagingService
 * (com.google.firebase:firebase-messaging). The support-library-era client is not served here, so
 * this keeps only what the app's MyFirebaseMessagingService overrides: a push message arrives as
 * onMessageReceived(RemoteMessage), and the device's push token as onNewToken(String). A test
 * delivers either by calling it on the service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
