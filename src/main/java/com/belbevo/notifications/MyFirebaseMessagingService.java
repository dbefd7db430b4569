/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is saved in
 * preferences, and each incoming data message is posted as a notification that opens
 * SplashActivity when tapped. The text comes from the data key "message". The key "type" picks the
 * notification ID, so visitor alerts and all other alerts each replace only the previous one of
 * their own kind. The NotificationManager is stored in a static field on the first message, and
 * getNotificationManager returns it.
 */
package com.belbevo.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.belbevo.activities.R;
import com.belbevo.activities.SplashActivity;
import com.belbevo.utils.PreferenceService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used both to create the channel and to build the notification. On Android O and later the
     * two must match or the notification is not shown.
     */
    public static final String ANDROID_CHANNEL_ID = "com.belbevo.demo.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";
    /**
     * These flags configure the channel: vibration follows ENABLE_VIBRATION, and sound is removed
     * only when ENABLE_SOUND is false.
     */
    boolean ENABLE_VIBRATION = true;
    boolean ENABLE_SOUND = true;
    boolean isAlert;
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String TYPE = "TYPE";
    private static final String TAG = "MyFirebaseMessagingService";
    public static final int NOTIFICATION_ID = 1;
    public static final int NOTIFICATION_ID_FOR_VISITOR = 122;
    /**
     * Null until onMessageReceived has run at least once in this process.
     */
    private static NotificationManager mgr;
    private String message, notificationType, data;
    String empName_meeting_remark,meeting_remark_id;

    public static NotificationManager getNotificationManager() {
        return mgr;
    }

    /**
     * Removes the key only when the bundle exists and holds a String under it. A non-String value
     * under the same key is left in place.
     */
    private void removeExtraFromBundle(String key, Bundle bundle) {
        if (bundle != null)
            if (bundle.getString(key) != null) {
                bundle.remove(key);
            }
    }

    public int checkDataBase() {
        return 0;
    }


    @Override
    public void onNewToken(String token) {
        // Overwrites any previously stored token under the PreferenceService.FirebaseToken key.
        PreferenceService.getInstance().setString(PreferenceService.FirebaseToken, token);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Map.get returns null for a missing key. A null message gives a notification with only
        // the title, and a null type falls back to the general ID.
        message = remoteMessage.getData().get("message");
        notificationType = remoteMessage.getData().get("type");
        mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating the same channel on every message keeps the
        // existing channel with that ID rather than adding a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(ENABLE_VIBRATION);
            if (!ENABLE_SOUND) channel.setSound(null, null);
            getNotificationManager().createNotificationChannel(channel);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares and refreshes
        // one PendingIntent. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                .setSmallIcon(R.mipmap.desktop_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // For example, type "Visitor" or "visitor" posts under ID 122, while "meeting" or null
        // posts under ID 1. A new notification with the same ID replaces the one already shown.
        getNotificationManager().notify("visitor".equalsIgnoreCase(notificationType) ? NOTIFICATION_ID_FOR_VISITOR : NOTIFICATION_ID, notification);
    }


}
