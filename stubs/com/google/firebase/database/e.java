// Stand-in for Firebase Realtime Database DatabaseReference, under the obfuscated name the ads code calls:
// a(String) child, a() push, a(t) addListenerForSingleValueEvent, a(Object) setValue, a(Map) updateChildren.
// The database server is not reachable here: a read reports onCancelled asynchronously on the main looper,
// writes go nowhere.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class e {
    e() {
    }

    public e a(String pathString) {
        return new e();
    }

    public e a() {
        return new e();
    }

    public void a(final t listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(new c("Firebase Database is not reachable"));
            }
        });
    }

    public void a(Object value) {
    }

    public void a(Map<String, Object> update) {
    }
}
