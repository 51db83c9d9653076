// Stand-in for Firebase Realtime Database DatabaseReference. The database server is not reachable here:
// a read reports onCancelled asynchronously on the main looper, writes go nowhere.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class DatabaseReference {
    DatabaseReference() {
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference();
    }

    public DatabaseReference push() {
        return new DatabaseReference();
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancelled(new DatabaseError("Firebase Database is not reachable"));
            }
        });
    }

    public void setValue(Object value) {
    }

    public void updateChildren(Map<String, Object> update) {
    }
}
