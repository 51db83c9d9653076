/*
 * Shows one short toast at a time by cancelling the previously kept toast before creating and
 * showing the new one.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        } else {
            toast = new Toast(context);
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
