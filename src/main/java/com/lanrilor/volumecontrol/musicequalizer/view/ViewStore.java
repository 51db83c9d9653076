/*
 * Store screen that pages through a list of other apps, three to a card, and can show one native
 * ad below the pager. After inflation the offline notice is hidden and the ad block is invisible.
 * setDataMoreAppFromAdapter builds the pager from the app list, and loadNativeAds requests the ad
 * once, with NativeAdBinder filling the package-visible ad views. The back icon becomes clickable
 * only after data has been set, and it then calls the StoreBackListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.graphics.Typeface;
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
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.moreapp.CardScaleListener;
import com.lanrilor.volumecontrol.musicequalizer.moreapp.MoreAppPagerAdapter;
import com.lanrilor.volumecontrol.musicequalizer.moreapp.MoreAppTriple;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ViewPagerMoreApp;

import java.util.ArrayList;

public class ViewStore extends RelativeLayout implements View.OnClickListener {

    Context context;
    private ViewGroup tagViewGroup;
    private ImageView backStoreImg;
    private TextView tvTitleStore, tvDescrOffline;
    private StoreBackListener backStoreListener;


    private MoreAppPagerAdapter moreAppAdapter;
    private ViewPagerMoreApp vpStore;

    private CardScaleListener cardScaleHelper;

    // ads
    RelativeLayout adsLayout;

    ImageView adIconView;
    TextView adTitleView;
    TextView adSocialView;
    TextView adBodyView;
    Button adCallButton;
    MediaView adMediaView;
    LinearLayout adChoicesContainer;
    NativeAd nativeAd;
    private TextView headerText;
    /**
     * Guards loadNativeAds so that only its first call has any effect, whatever its argument.
     */
    private boolean adsRequested = false;
    private boolean storeFlag = false;

    public static ViewStore create(Context context, ViewGroup tagViewGroup) {
        ViewStore viewStore = (ViewStore) LayoutInflater.from(context).inflate(R.layout.view_store, null);
        viewStore.setTag(tagViewGroup);
        return viewStore;
    }

    public ViewStore(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backStoreImg = (ImageView) findViewById(R.id.img_view_store__back_store);
        tvTitleStore = (TextView) findViewById(R.id.tv_view_store__text_store);
        tvTitleStore.setTypeface(null, Typeface.BOLD);
        vpStore = (ViewPagerMoreApp) findViewById(R.id.vpg_view_store__more_app);

        adIconView = (ImageView) findViewById(R.id.native_ad_icon);
        adTitleView = (TextView) findViewById(R.id.native_ad_title);
        adMediaView = (MediaView) findViewById(R.id.native_ad_media);
        adSocialView = (TextView) findViewById(R.id.native_ad_social_context);
        adBodyView = (TextView) findViewById(R.id.native_ad_body);
        adCallButton = (Button) findViewById(R.id.native_ad_call_to_action);
        adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        adsLayout = (RelativeLayout) findViewById(R.id.rlt_view_store_app_ads);
        tvDescrOffline = (TextView) findViewById(R.id.tv_offline);
        tvDescrOffline.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the ad block's space reserved in the layout until an ad
        // arrives.
        adsLayout.setVisibility(View.INVISIBLE);

        applyFonts();

    }

    private void applyFonts() {
        AppDataLoader.applyFont(tvDescrOffline, context);
        AppDataLoader.applyFont(tvTitleStore, context);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            tagViewGroup = (ViewGroup) tag;
        }
    }

    public void attachToParent() {
        if (this.getParent() == null && tagViewGroup != null) {
            tagViewGroup.addView(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_view_store__back_store:
                if (backStoreListener != null) {
                    backStoreListener.perform();
                }
                break;
            default:
                break;
        }
    }

    public void setDataMoreAppFromAdapter(ArrayList<ItemMoreApp> moreAppList) {

        // Each card holds three apps. For 7 apps, extraPage is 2 and leftOver is 1: pages 0 and 1
        // are full (apps 0-5) and page 2 holds app 6 alone. For 6 apps, the last pass (page 2) has
        // leftOver 0 and adds nothing, so only two cards are made.
        int extraPage = moreAppList.size() / 3;
        int leftOver = moreAppList.size() % 3;
        // An empty list shows the offline notice, and the loop then runs once with page 0 and
        // leftOver 0, so no card is added.
        if (moreAppList.size() == 0) {
            tvDescrOffline.setVisibility(VISIBLE);
        } else {
            tvDescrOffline.setVisibility(GONE);
        }
        // A new adapter and scale helper are built on every call, so a repeated call replaces the
        // pager's content instead of adding to it.
        moreAppAdapter = new MoreAppPagerAdapter(context);
        cardScaleHelper = new CardScaleListener(vpStore, moreAppAdapter);
        for (int page = 0; page <= extraPage; page++) {
            if (page == extraPage) {
                if (leftOver == 1) {
                    moreAppAdapter.addItem(new MoreAppTriple(moreAppList.get(page * 3), null, null));
                } else if (leftOver == 2) {
                    moreAppAdapter.addItem(new MoreAppTriple(moreAppList.get(page * 3), moreAppList.get(page * 3 + 1), null));
                }
            } else
                moreAppAdapter.addItem(new MoreAppTriple(moreAppList.get(page * 3), moreAppList.get(page * 3 + 1), moreAppList.get(page * 3 + 2)));
        }
        vpStore.setAdapter(moreAppAdapter);
        // The scale helper also serves as the page transformer, and three offscreen pages are kept
        // on each side of the current one.
        vpStore.setPageTransformer(false, cardScaleHelper);
        vpStore.setOffscreenPageLimit(3);
        // The back listener is registered here rather than in onFinishInflate, so the back icon
        // does nothing until data has been set.
        backStoreImg.setOnClickListener(this);

        cardScaleHelper.setEnlarged(false);
        //noinspection deprecation
        vpStore.setOnPageChangeListener(new PageChangeListener(this));
    }

    public void setOnBackStoreInViewStore(StoreBackListener listener) {
        this.backStoreListener = listener;
    }

    public void setAdsShown(boolean shown) {
    }

    public void loadNativeAds(boolean enable) {
        // A second call returns at once, even when the first call only hid the ad block.
        if (adsRequested)
            return;
        adsRequested = true;

        // A true argument keeps the ad block invisible and requests nothing; false creates the
        // native ad and loads it.
        if (enable) {
            adsLayout.setVisibility(INVISIBLE);
        } else {
            String placementId = AesUtil.decrypt("I6czDNd0haZuPXs9g0cMqZjXeEOMMqplVMjdx8AEpjy=", "YOUR_AES_KEY");
            // The ad is kept in a field so NativeAdBinder, which receives this view, can bind its
            // content when loading ends.
            nativeAd = new NativeAd(context, placementId);
            nativeAd.setAdListener(new NativeAdBinder(this));
            nativeAd.loadAd();
        }
    }
}
