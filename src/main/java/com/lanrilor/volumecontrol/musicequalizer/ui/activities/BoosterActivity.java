/*
 * Runs a boost screen. initViews loads the layout and a short sound, starts the frame, pulse and
 * tilt animations, and builds the finish view. If any of the seven listed audio streams is below
 * its maximum, a background thread posts percentages 0 to 100 to a handler; otherwise the finish
 * view is attached and the sound plays at once. The billing callbacks decide whether ads are set
 * up and preloaded, and they pass the remove_ads result to the finish view. onStart preloads the
 * booster_finish ad and onStop releases the ad manager.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.ads.AdConfig;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AesUtil;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewBoosterFinish;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so the activity itself is the body of the progress thread started in
 * initViews.
 */
public class BoosterActivity extends BaseActivity implements BillingProcessor.IBillingHandler, Runnable {
    private AudioManager audioManager;

    // UI elements
    private RelativeLayout rootLayout;
    private FrameLayout boostingLayout;
    private ImageView boostingBackground;
    private ImageView animationBackground;
    TextView percentText;
    TextView messageText;

    /**
     * Receives the progress messages that run posts from the worker thread.
     */
    private Handler progressHandler = new BoosterVolumeHandler(this);

    /**
     * adCompleted is set by onBillingInitialized() and billingAvailable by initBilling. removeAdsPurchased holds the
     * last value billing.isPurchased returned for remove_ads. Together they decide, in the billing
     * callbacks, whether ads are loaded.
     */
    boolean adCompleted = false;
    boolean billingAvailable = false;
    boolean removeAdsPurchased = false;

    ViewBoosterFinish finishView;

    private ArrayList<ItemMoreApp> moreApps;

    MediaPlayer player;

    /**
     * Streams checked by isAllVolumesMax; every stream listed here must be at its maximum for
     * initViews to skip the progress run.
     */
    int[] streamTypes = new int[]{
            AudioManager.STREAM_ALARM,
            AudioManager.STREAM_DTMF,
            AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_NOTIFICATION,
            AudioManager.STREAM_RING,
            AudioManager.STREAM_SYSTEM,
            AudioManager.STREAM_VOICE_CALL
    };

    private String publicKey = "";
    BillingProcessor billing;

    /**
     * Only delegates; this activity's setup happens in the init methods it overrides.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The first animator fades alpha between 0.9 and 1.0, and the other
     * two scale X and Y from a to b. All three repeat forever in reverse over 1000 ms cycles after
     * the start delay, so with a=1.0 and b=1.1 the view swells to 110 percent and back.
     */
    public void pulseView(final View view, long start, final float a, final float b) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet;
        animatorSet = new AnimatorSet();
        OvershootInterpolator mInterpolator = new OvershootInterpolator();
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0.9f, 1.0f);
        fade.setRepeatMode(ValueAnimator.REVERSE);
        fade.setRepeatCount(ValueAnimator.INFINITE);
        fade.setInterpolator(mInterpolator);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", a, b);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setInterpolator(mInterpolator);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", a, b);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setInterpolator(mInterpolator);
        animatorSet.playTogether(fade, scaleX, scaleY);
        animatorSet.setDuration(1000);
        animatorSet.setStartDelay(start);
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        // The null guard covers a destroy that happens before initBilling created the processor.
        if (billing != null)
            billing.release();

        setResult(RESULT_OK);
        super.onDestroy();
        // Removes the ad that onStart and the billing callbacks preload under booster_finish.
        AdManager.removeAd("booster_finish");
    }

    // Posts the boosting progress from 0 to 100 to the handler
    @Override
    public void run() {
        // There are 101 steps of 50 ms each, so percentages 0 to 100 arrive over roughly 5
        // seconds; each step is a new message with what 100 and the percent in arg1.
        for (int percent = 0; percent <= 100; percent++) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = percent;
            progressHandler.sendMessage(message);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop goes on posting the remaining steps.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets one stream to its maximum index; flags 0 request no volume UI or sound.
     */
    final void maximizeStream(int type) {
        int maxValue = audioManager.getStreamMaxVolume(type);
        audioManager.setStreamVolume(type, maxValue, 0);
    }

    private void animateRotation() {
        // This part is for shaking the message text
        ObjectAnimator anim = ObjectAnimator.ofFloat(messageText, View.ROTATION_X, 0.0f, 30.0f, 0.0f);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }

    /**
     * Returns false at the first stream whose current volume differs from its maximum. If a query
     * throws, the exception is printed and the method falls through to true, so initViews then
     * shows the finish view directly.
     */
    private boolean isAllVolumesMax() {
        try {
            for (int type : streamTypes) {
                int curVolume = audioManager.getStreamVolume(type);
                int maxVolume = audioManager.getStreamMaxVolume(type);
                if (maxVolume != curVolume)
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Acts only when billing is available and adCompleted is set. It stores billing.isPurchased's answer for
     * remove_ads and, when that answer is false, makes the billing.purchase call with this
     * activity.
     */
    final void purchaseRemoveAds() {
        if (billingAvailable && adCompleted) {
            removeAdsPurchased = billing.isPurchased("remove_ads");
            if (!removeAdsPurchased) {
                billing.purchase(this, "remove_ads");
            }
        }
    }


    @Override
    public void initBilling() {
        // The key is produced at runtime by AesUtil.decrypt from the embedded ciphertext, and the
        // processor is then created with this activity as its handler.
        publicKey = AesUtil.decrypt("5E1/uwcOM64AjByVAhP5CguO+vMueOWX2BebvlM/vGFqKWhIhdxNgi9MvMNIGG3UkzD72ks9mY+2ZLHt0ud5DODcPjt1AijwfMmRWvVA1gimFPiq0iKRpANB5tk7Z+1/T1u8yKIcUqx4vf8i5nL7Vbt8h5YYxJcI+glR7AtXKu5LXedVaRSDaoDMnqYOjFkiyO1z+CA0U0HposybGV1MUOmXGvX6UeQvC43BZWGCHAxO5xXxZ1pK0Ikv4PIaxE50OjsY2xOLyqvA4CDljaFmfVPg1D39iHaYGz2ALFP4vCJlIhcG3gqPXUD+DEjpOdsYph2yJCXJafZmoZjSOWDZr2DO3gXwKkRg+X8+a9fT5WlqCWh8KzhyWXLrcybAo4+khWIrMQqiZdFeEmNVojHA4YvYQXXVzYfpvviNmWYSubButoWgnAqCq6CKUdxPxyBhIjoZV1kRkxOntANOIj1Yqf0Ysx/MrJJNSBaJUOfx1go2gym5d76QZJmrAXYhSj7cApUeL91s/VJMKnjk9Q5Ixg==", "REPLACE_WITH_KEY");
        billing = BillingProcessor.newBillingProcessor(this, publicKey,this);
        // billingAvailable is read here and later gates purchaseRemoveAds and the branch taken in
        // onBillingInitialized() and onBillingError.
        billingAvailable = BillingProcessor.isIabServiceAvailable(this);
        billing.initialize();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Only logs; removeAdsPurchased is not updated here.
        Log.d("111111111111", "onProductPurchased");
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.d("111111111111", "onBillingError");
        // The switch only logs a description for codes 0 to 8; the ad decision below runs for
        // every code.
        switch (errorCode) {
            case Constants.BILLING_RESPONSE_RESULT_OK:
                Log.e("onBillingError", "> Success - BILLING_RESPONSE_RESULT_OK");
                break;
            case Constants.BILLING_RESPONSE_RESULT_USER_CANCELED:
                Log.e("onBillingError", "> User pressed back or canceled a dialog");
                break;
            case Constants.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                Log.e("onBillingError", "> Network connection is down");
                break;
            case Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                Log.e("onBillingError", "> Billing API version is not supported for the type requested");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                Log.e("onBillingError", "> Requested product is not available for purchase");
                break;
            case Constants.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                Log.e("onBillingError", "> Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ERROR:
                Log.e("onBillingError", "> Fatal error during the API action");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                Log.e("onBillingError", "> Failure to purchase since item is already owned");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                Log.e("onBillingError", "> Failure to consume since item is not owned");
                break;
            default:
                break;
        }


        // Same decision as in onBillingInitialized(), except that adCompleted may still be false here. Example:
        // billing available and adCompleted false takes the else branch, so initAds runs and the
        // ad is preloaded while removeAdsPurchased keeps its previous value.
        if (billingAvailable && adCompleted) {
            removeAdsPurchased = billing.isPurchased("remove_ads");
            if (!removeAdsPurchased) {
                initAds();
                AdManager.preloadAd("booster_finish", this);
            }
        } else {
            initAds();
            AdManager.preloadAd("booster_finish", this);
        }
        // finishView is created in initViews, so this needs initViews to have run first.
        finishView.loadNativeAd(removeAdsPurchased);
    }

    @Override
    public void onBillingInitialized() {
        // With adCompleted now true, the test reduces to billingAvailable. If billing is
        // available, ads are set up only when billing.isPurchased reports false for remove_ads. If it is not
        // available, ads are always set up and removeAdsPurchased keeps its earlier value, false
        // unless it was set before.
        adCompleted = true;
        if (billingAvailable && adCompleted) {
            removeAdsPurchased = billing.isPurchased("remove_ads");
            if (!removeAdsPurchased) {
                initAds();
                AdManager.preloadAd("booster_finish", this);
            }
        } else {
            initAds();
            AdManager.preloadAd("booster_finish", this);
        }
        // The finish view's native ad loading receives the purchase flag computed above.
        finishView.loadNativeAd(removeAdsPurchased);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void initAds() {
        // The base setup runs first, then BoosterAdsListener is installed on AdConfig for this
        // activity.
        super.initAds();
        AdConfig.setAdListener(new BoosterAdsListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        // Parses the more-apps JSON array into ItemMoreApp objects. The list is created before the
        // try, so a JSONException stops parsing but keeps the items already added. For example, a
        // missing url key in the third object leaves the first two items in the list.
        String jsonMoreApps = AdConfig.getMoreApp(this);
        moreApps = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonMoreApps);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String cover = jsonObject.getString("cover");
                String icon = jsonObject.getString("icon");
                String id = jsonObject.getString("id");
                String info = jsonObject.getString("info");
                String name = jsonObject.getString("name");
                String packageName = jsonObject.getString("package_name");
                int priority = jsonObject.getInt("priority");
                int status = jsonObject.getInt("status");
                String url = jsonObject.getString("url");

                ItemMoreApp item = new ItemMoreApp(cover, icon, id,
                        info, name, packageName, priority, status, url);

                moreApps.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after parsing even when a JSONException cut the list short.
        AppDataLoader.load(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_booster);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        player = MediaPlayer.create(this, R.raw.vol_boosted);
        // The boost sound plays at a tenth of full level on both channels.
        player.setVolume(0.1f, 0.1f);

        rootLayout = (RelativeLayout) findViewById(R.id.rlt_activity_booster__view_parent);
        boostingLayout = (FrameLayout) findViewById(R.id.layout_boosting_anim);
        boostingBackground = (ImageView) findViewById(R.id.iv_boosting_bg);
        percentText = (TextView) findViewById(R.id.percent);
        animationBackground = (ImageView) findViewById(R.id.anim_background);
        messageText = (TextView) findViewById(R.id.text_message);

        // The background of anim_background must be an AnimationDrawable for this cast to succeed.
        AnimationDrawable frameAnimation = (AnimationDrawable) animationBackground.getBackground();
        frameAnimation.start();

        // The pulse starts after 1 second and grows the boosting layout from 100 to 110 percent.
        pulseView(boostingLayout, 1000, 1.0f, 1.1f);
        animateRotation();

        finishView = ViewBoosterFinish.create(this, rootLayout);
        // moreApps is whatever initData produced, so initData needs to have run before this.
        finishView.setDataMoreAppFromMainBooster(moreApps);
        finishView.setOpenCloseViewBoosterFinish(
                new EmptyBoosterListener(this)
        );

        // A separate thread is needed because run sleeps 50 ms per step; starting it here is what
        // drives the progress handler.
        if (!isAllVolumesMax()) {
            new Thread(this).start();
        } else {
            finishView.show();
            player.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preloads the booster_finish ad each time the activity becomes visible; onStop releases
        // the ad manager and onDestroy removes this ad.
        AdManager.preloadAd("booster_finish", this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.release();
    }
}
