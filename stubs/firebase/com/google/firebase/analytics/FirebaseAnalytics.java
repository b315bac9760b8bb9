/*
 * Unlike the library, logEvent checks no event names or parameter limits, and getInstance ignores
 * its context.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for com.google.firebase:firebase-analytics's FirebaseAnalytics, which no registry here
 * serves. Only the members the app calls. Each event is recorded to logcat under the tag "FA"
 * (name, user id and parameters), as the real library's debug logging does; nothing is uploaded.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Clears the user id set so far. */
    public void resetAnalyticsData() {
        userId = null;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i("FA", "Logging event: name=" + name + ", user=" + userId + ", params=" + params);
        }
    }
}
