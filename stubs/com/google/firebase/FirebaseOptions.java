// Stand-in for Firebase core FirebaseOptions: what com.google.firebase.i builds (no caller names this class).
package com.google.firebase;

public final class FirebaseOptions {
    FirebaseOptions() {
    }
}
