/*
 * Returns the SIM provider's ISO country code from TelephonyManager, which may be empty when no
 * SIM is present.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCountry {
    public static String getSimCountryIso2(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimCountryIso();
    }
}
