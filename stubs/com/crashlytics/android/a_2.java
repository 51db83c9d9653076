// Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics), under the obfuscated name
// MainLanriLorActivity hands to Fabric. Nothing is reported.
package com.crashlytics.android;

public class a_2 {
}
