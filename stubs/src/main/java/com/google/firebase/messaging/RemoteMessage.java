/*
 * Stand-in for the Firebase Cloud Messaging client's RemoteMessage
 * (com.google.firebase:firebase-messaging): a push message's data payload, built from a Map as the
 * real client builds it from the message it receives.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
