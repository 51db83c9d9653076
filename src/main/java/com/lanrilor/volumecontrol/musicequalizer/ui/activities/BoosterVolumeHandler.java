/*
 * Drives BoosterActivity's boost progress. A message with what 100 carries a percentage in arg1,
 * which sets the percent text and a tier message. At exactly 100 it maximizes every stream and
 * moves to the finish view, either directly or through an ad.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.os.Handler;
import android.os.Message;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

class BoosterVolumeHandler extends Handler {

    final BoosterActivity activity;

    BoosterVolumeHandler(BoosterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what != 100) {
            return;
        }
        activity.percentText.setText(message.arg1 + " %");
        // Bounds are tested from lowest to highest, so the first bound at or above arg1 wins, e.g.
        // 35 passes 10, 20 and 30 and shows boost_mgs1; above 100 the previous message stays.
        if (message.arg1 <= 10)
            activity.messageText.setText(R.string.boost_mg_alarm);
        else
        if (message.arg1 <= 10)
            activity.messageText.setText(R.string.boost_mg_media);
        else
        if (message.arg1 <= 20)
            activity.messageText.setText(R.string.boost_mg_notify);
        else
        if (message.arg1 <= 30)
            activity.messageText.setText(R.string.boost_mg_phone);
        else
        if (message.arg1 <= 40)
            activity.messageText.setText(R.string.boost_mgs1);
        else
        if (message.arg1 <= 50)
            activity.messageText.setText(R.string.boost_mgs2);
        else
        if (message.arg1 <= 70)
            activity.messageText.setText(R.string.boost_mgs6);
        else
        if (message.arg1 <= 90)
            activity.messageText.setText(R.string.boost_mgs7);
        else
        if (message.arg1 <= 100)
            activity.messageText.setText(R.string.boost_mgs8);
        // A sequence of values that skips exactly 100 never reaches this finish step.
        if (message.arg1 == 100) {
            for (int type : activity.streamTypes)
                activity.maximizeStream(type);

            // When billingAvailable and adCompleted are set, a true removeAdsPurchased skips the
            // ad; every other path calls showOrLoadAd for booster_finish.
            if (activity.billingAvailable && activity.adCompleted) {
                activity.removeAdsPurchased = activity.billing.isPurchased("remove_ads");
                if (activity.removeAdsPurchased) {
                    activity.finishView.show();
                    activity.player.start();
                } else {
                    AdManager.showOrLoadAd("booster_finish", activity, new UnpurchasedFinishCallback(this));
                }
            } else {
                AdManager.showOrLoadAd("booster_finish", activity, new NoBillingFinishCallback(this));
            }
        }
    }
}
