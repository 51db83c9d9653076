// Stand-in for Firebase Realtime Database DatabaseError, under the obfuscated name the ads code calls.
package com.google.firebase.database;

public class c {
    private final String message;

    c(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
