// Stand-in for Firebase Realtime Database FirebaseDatabase, under the obfuscated name the ads code calls:
// a(app) getInstance, a() getReference.
package com.google.firebase.database;

import com.google.firebase.b_2;

public class h {
    public static h a(b_2 app) {
        return new h();
    }

    public e a() {
        return new e();
    }
}
