// Stand-in for Firebase core FirebaseApp, under the obfuscated name the ads code calls:
// a(Context, options) initializeApp, a(Context, options, name) initializeApp under a name, a(name) getInstance.
// The server behind it is not reachable here; an app is only a name to find it by.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final Map<String, b_2> apps = new HashMap<>();

    public static b_2 a(Context context, FirebaseOptions options) {
        return a(context, options, "[DEFAULT]");
    }

    public static synchronized b_2 a(Context context, FirebaseOptions options, String name) {
        b_2 app = new b_2();
        apps.put(name, app);
        return app;
    }

    public static synchronized b_2 a(String name) {
        b_2 app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }
}
