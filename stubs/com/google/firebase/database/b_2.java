// Stand-in for Firebase Realtime Database DataSnapshot, under the obfuscated name the ads code calls:
// a() exists, b() getValue. No read succeeds here, so none is ever made.
package com.google.firebase.database;

public class b_2 {
    private b_2() {
    }

    public boolean a() {
        return false;
    }

    public Object b() {
        return null;
    }
}
