// Stand-in for Firebase Realtime Database ValueEventListener, under the obfuscated name the ads code calls.
package com.google.firebase.database;

public interface t {
    void onDataChange(b_2 dataSnapshot);

    void onCancelled(c databaseError);
}
