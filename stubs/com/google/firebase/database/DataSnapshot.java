// Stand-in for Firebase Realtime Database DataSnapshot. No read succeeds here, so none is ever made.
package com.google.firebase.database;

public class DataSnapshot {
    private DataSnapshot() {
    }

    public boolean exists() {
        return false;
    }

    public Object getValue() {
        return null;
    }
}
