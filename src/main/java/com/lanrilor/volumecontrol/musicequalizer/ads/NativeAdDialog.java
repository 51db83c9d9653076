/*
 * Shows a confirm-to-exit dialog on the given activity. run builds the dialog and embeds the
 * shared AdConfig.exitAdView when one is set. onClick is wired to the OK button and closes the
 * activity.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * Asks before leaving, with the exit ad loaded by NativeAdLoader in the dialog when there is one.
 */
class NativeAdDialog implements Runnable, DialogInterface.OnClickListener {
    private final Activity activity;
    private final String unit;
    private final String network;

    NativeAdDialog(Activity activity, String unit, String network) {
        this.activity = activity;
        this.unit = unit;
        this.network = network;
    }

    @Override
    public void run() {
        AdUtils.logDebug(network + unit);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (AdConfig.exitAdView != null) {
            // The same ad view is reused by every dialog, and a view can have only one parent, so
            // it is detached from the old one before setView; adding it again while attached
            // throws.
            if (AdConfig.exitAdView.getParent() != null) {
                ((ViewGroup) AdConfig.exitAdView.getParent()).removeView(AdConfig.exitAdView);
            }
            builder.setView(AdConfig.exitAdView);
        }
        builder.setPositiveButton(android.R.string.ok, this);
        // A null listener means Cancel only dismisses the dialog and leaves the activity open.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
