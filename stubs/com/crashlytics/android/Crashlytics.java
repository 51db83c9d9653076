// Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics) that MainLanriLorActivity hands to
// Fabric. Nothing is reported.
package com.crashlytics.android;

public class Crashlytics {
}
