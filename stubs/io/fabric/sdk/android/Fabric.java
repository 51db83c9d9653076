// Stand-in for Fabric (io.fabric.sdk.android.Fabric). No crash-report service is reached here: the kits are
// not started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
