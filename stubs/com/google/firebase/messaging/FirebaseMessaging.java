// Stand-in for Firebase Cloud Messaging: FirebaseMessaging. There is no messaging server here; a
// topic subscription is logged and its task succeeds.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "Subscribed to topic: " + topic);
        return Tasks.forResult(null);
    }
}
