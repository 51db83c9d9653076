// Stand-in for Firebase Storage FirebaseStorage, under the obfuscated name the ads code calls:
// a(app) getInstance, b() getReference.
package com.google.firebase.c;

import com.google.firebase.b_2;

public class e {
    public static e a(b_2 app) {
        return new e();
    }

    public i b() {
        return new i();
    }
}
