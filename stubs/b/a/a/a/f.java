// Stand-in for Fabric (io.fabric.sdk.android.Fabric), under the obfuscated name MainLanriLorActivity calls:
// a(Context, kits...) is Fabric.with. No crash-report service is reached here: the kits are not started.
package b.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, Object... kits) {
    }
}
