// Stand-in for Firebase Realtime Database FirebaseDatabase.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/**
 * New instance each call, unlike the SDK's one per app.
 */
public class FirebaseDatabase {
    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
