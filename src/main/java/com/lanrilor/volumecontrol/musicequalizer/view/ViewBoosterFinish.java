/*
 * Runs the screen shown after boosting. create() inflates it and records the container from the
 * tag, and show() adds the view once and reports it to openCloseListener. onFinishInflate wires
 * the back and rate controls to onClick and keeps the native ad views in fields for the ad
 * listener. loadNativeAd either hides the ad area or starts a single ad request per instance.
 * setDataMoreAppFromMainBooster appends one image view per more-app item. The back control ends
 * the hosting activity with result code 120.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AesUtil;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ViewImageAddMore;

import java.util.ArrayList;

/**
 * Screen shown after boosting, with rating, more-app entries and a native ad. Build it through
 * create() so the container is known before show.
 */
public class ViewBoosterFinish extends RelativeLayout implements View.OnClickListener {
    Context context;
    private ViewGroup container;
    private LinearLayout moreAppLayout;
    /**
     * Holds one entry per view added by setDataMoreAppFromMainBooster; repeated calls keep
     * appending.
     */
    private ArrayList<ViewImageAddMore> addMoreViews = new ArrayList<>();
    private StringBooleanSettingListener openCloseListener;
    LinearLayout adChoicesContainer;
    NativeAd nativeAd;
    TextView socialContextText, bodyText;
    ImageView adIcon;
    TextView adTitleText;
    RelativeLayout storeAdsLayout;
    MediaView adMedia;
    Button ctaButton;
    private boolean adLoaded = false;


    public ViewBoosterFinish(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static ViewBoosterFinish create(Context context, ViewGroup container) {
        ViewBoosterFinish instance = (ViewBoosterFinish) LayoutInflater.from(context).inflate(R.layout.view_finish_booster, null);
        instance.setTag(container);
        return instance;
    }


    /**
     * The market scheme opens the store app; the flags keep the store page out of history and open
     * it in a separate document task.
     */
    private void openStoreRating() {
        String appPackageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used only when no activity handles the market scheme; this second start has no catch
            // of its own.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public void show() {
        // create() must have set the container, and openCloseListener must be set first. Once the
        // view is attached, later calls do nothing and send no second notice.
        if (getParent() == null && container != null) {
            container.addView(this);
            openCloseListener.onSettingChanged("VIEWBOOSTERFINISH", true);
        }
    }

    public void loadNativeAd(boolean isSave) {
        if (isSave) {
            // Saving hides the ad area and skips loading.
            storeAdsLayout.setVisibility(GONE);
        } else {
            if (!adLoaded) {
                // The flag is set before the request, so later calls never start a second request,
                // even if the first one fails.
                adLoaded = true;
                // The ad id string comes from AesUtil.decrypt, and the ad listener keeps a
                // reference to this view.
                nativeAd = new NativeAd(context, AesUtil.decrypt("I6cbVVd2erRkEZh1n4xHsLxRxVDCFotnFFezr9ZBnvs=", "YOUR_16_BYTE_KEY"));
                nativeAd.setAdListener(new BoosterFinishAdListener(this));
                nativeAd.loadAd();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_view_fininsh_booster__back:
                // Returns result code 120, the value MainBooster uses as its request code, with
                // the activity's own intent; context must be an Activity here.
                Intent resultInten = ((Activity) context).getIntent();
                ((Activity) context).setResult(120, resultInten);
                ((Activity) context).finish();
                break;
            case R.id.btn_rate:
            // The rate button and its surrounding layout both open the store rating.
            case R.id.rlt_view_finish_rate:
                openStoreRating();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.img_view_fininsh_booster__back).setOnClickListener(this);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        moreAppLayout = (LinearLayout) findViewById(R.id.lnl_view_finish__more_app);
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.lnl_view_finish_booster_parent);
        RelativeLayout rateLayout = (RelativeLayout) findViewById(R.id.rlt_view_finish_rate);
        // parentLayout's id has no case in onClick, so taps on it do nothing there.
        parentLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        adIcon = (ImageView) findViewById(R.id.native_ad_icon);
        adTitleText = (TextView) findViewById(R.id.native_ad_title);
        adMedia = (MediaView) findViewById(R.id.native_ad_media);
        socialContextText = (TextView) findViewById(R.id.native_ad_social_context);
        bodyText = (TextView) findViewById(R.id.native_ad_body);
        ctaButton = (Button) findViewById(R.id.native_ad_call_to_action);
        adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        storeAdsLayout = (RelativeLayout) findViewById(R.id.rlt_view_store_app_ads);
    }

    public void setDataMoreAppFromMainBooster(ArrayList<ItemMoreApp> moreApps) {
        // An empty list adds nothing; each item gets its own view, which adds itself to
        // moreAppLayout.
        for (int i = 0; i < moreApps.size(); i++) {
            ViewImageAddMore addMore = ViewImageAddMore.createInstance(context, moreAppLayout);
            addMore.setImageWithUrlSS(moreApps.get(i));
            addMore.addToParent();
            addMoreViews.add(addMore);
        }
    }

    public void setOpenCloseViewBoosterFinish(StringBooleanSettingListener listener) {
        this.openCloseListener = listener;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Only a ViewGroup tag sets container; show() does nothing until it is set.
        if (tag instanceof ViewGroup) {
            container = (ViewGroup) tag;

        }
    }
}
