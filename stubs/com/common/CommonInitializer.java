// Stand-in for the SDK start-up call com.common.CommonInitializer that PlayMusicBoosterService makes:
// no such SDK is part of this build, so there is nothing to start.
package com.common;

import android.content.Context;

public class CommonInitializer {
    public static void init(Context context) {
    }
}
