/*
 * Supplies the three pages of a pager: position 0 is the store view, 1 the sliding booster and
 * equalizer view, and 2 the music library view. instantiateItem builds each page, keeps it in a
 * field and wires the page's listeners to small forwarder objects. Each forwarder reads the
 * matching callback field on this adapter when its event fires, so a callback set after a page was
 * built still takes effect. The public update methods push data from the host into whichever pages
 * currently exist, and most of them do nothing while a page has not been built yet.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.view.LibraryMusic;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewSlidingBoosterAndEqualizer;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewStore;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.SplashView;

import java.util.ArrayList;

public class MainPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Starts as an empty list so a store page built before setMoreApps still receives a non-null
     * list; setMoreApps replaces it.
     */
    private ArrayList<ItemMoreApp> moreApps = new ArrayList<>();
    /**
     * Passed in by the constructor and handed to the sliding page only when it holds at least one
     * entry.
     */
    private ArrayList<String> effectNames;

    /**
     * The page fields are set by instantiateItem and are not cleared by destroyItem, so after the
     * pager drops a page the update methods below still reach the detached instance until that
     * page is built again.
     */
    private ViewStore storeView;
    LibraryMusic libraryView;
    private ViewSlidingBoosterAndEqualizer slidingView;

    /**
     * Package-private so the forwarder classes in this package can read them at the moment an
     * event fires.
     */
    StoreBackCallback storeBackCallback;
    LibraryBackCallback libraryBackCallback;
    TabChangeCallback tabChangeCallback;
    NameChangeListener effectSelectCallback;
    EqualizerChangeCallback equalizerChangeCallback;
    BooleanToggleListener equalizerToggleCallback;
    PanelOffsetListener panelChangeCallback;
    ItemCheckListener volumeSettingsCallback;
    EnabledChangeListener seekBarCallback;
    SlideDownCallback slideDownCallback;
    CheckChangeListener searchToggleCallback;
    BoosterButtonListener removeAdsCallback;

    public ViewSlidingBoosterAndEqualizer getSlidingView() {
        return slidingView;
    }

    public void setRemoveAdsCallback(BoosterButtonListener callback) {
        removeAdsCallback = callback;
    }

    public void setEffectSelectCallback(NameChangeListener callback) {
        effectSelectCallback = callback;
    }

    public void setEqualizerToggleCallback(BooleanToggleListener callback) {
        equalizerToggleCallback = callback;
    }

    public void setPanelChangeCallback(PanelOffsetListener callback) {
        panelChangeCallback = callback;
    }

    public void setSeekBarCallback(EnabledChangeListener callback) {
        seekBarCallback = callback;
    }

    public void setSearchToggleCallback(CheckChangeListener callback) {
        searchToggleCallback = callback;
    }

    public void setVolumeSettingsCallback(ItemCheckListener callback) {
        volumeSettingsCallback = callback;
    }

    public void setLibraryBackCallback(LibraryBackCallback callback) {
        libraryBackCallback = callback;
    }

    public void setStoreBackCallback(StoreBackCallback callback) {
        storeBackCallback = callback;
    }

    public void setEqualizerChangeCallback(EqualizerChangeCallback callback) {
        equalizerChangeCallback = callback;
    }

    public void setSlideDownCallback(SlideDownCallback callback) {
        slideDownCallback = callback;
    }

    public void setTabChangeCallback(TabChangeCallback callback) {
        tabChangeCallback = callback;
    }

    public MainPagerAdapter(Context context, ArrayList<String> effectNames) {
        this.context = context;
        this.effectNames = effectNames;
    }

    @Override
    public int getCount() {
        // Fixed page count, which must match the three positions handled in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so comparing the view
        // with the key is enough.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            storeView = ViewStore.create(context, container);
            storeView.attachToParent();
            storeView.setOnBackStoreInViewStore(new StoreBackForwarder(this));
            // The store page gets the list saved by the last setMoreApps call, or the initial
            // empty list.
            storeView.setDataMoreAppFromAdapter(moreApps);
            return storeView;
        }

        if (position == 1) {
            // Any exception while building or wiring the sliding page is printed, and the method
            // still returns the current slidingView field.
            try {
                slidingView = ViewSlidingBoosterAndEqualizer.create(context, container);
                slidingView.attachToParent();
                if (effectNames != null && effectNames.size() > 0) {
                    slidingView.setArrayEffectSelect(effectNames);
                }
                slidingView.setOnClickChangeTabInViewSlide(new TabChangeForwarder(this));
                slidingView.setOnClickRemoveAdsImg(new RemoveAdsForwarder(this));
                slidingView.setOnEffectSelecfInSliding(new EffectSelectForwarder(this));
                slidingView.setOnChangeEqualizerInSlide(new EqualizerChangeForwarder(this));
                slidingView.setOnOffChangeEqualizerInSliding(new EqualizerToggleForwarder(this));
                slidingView.setOnPanelChangeInViewSlide(new PanelChangeForwarder(this));
                slidingView.setOpenCloseVolumeOrSettingsInSliding(new VolumeSettingsForwarder(this));
                slidingView.setOnTouchSeekBarInSliding(new SeekBarForwarder(this));
                slidingView.setOnClickButtonInSlideView(new ButtonClickForwarder(this));
                slidingView.setOnClickButtonSlideDownInSlideView(new SlideDownForwarder(this));
                // Lets the sliding page refresh the library page when both exist.
                slidingView.setOnUpdateListInSlideView(new ListUpdateForwarder(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return slidingView;
        }

        if (position == 2) {
            libraryView = LibraryMusic.create(context, container);
            libraryView.attachToParent();
            libraryView.setOnBackMusicInViewLib(new LibraryBackForwarder(this));
            libraryView.setOpenCloseViewSearchInLib(new SearchToggleForwarder(this));
            return libraryView;
        }

        // Positions outside 0 to 2 get null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the container; the matching page field keeps its reference.
        container.removeView((View) object);
    }

    /**
     * Ignored until the sliding page has been built.
     */
    public void handleAction(String id) {
        if (slidingView != null) {
            slidingView.openBoosterTab(id);
        }
    }

    /**
     * Requires the sliding page to exist, because slidingView is used directly here.
     */
    public void setSlidingEffectChecked(String id, boolean show) {
        slidingView.switchTab(id, show);
    }

    /**
     * Stores the list for pages built later and pushes it straight to the store and sliding pages
     * that already exist.
     */
    public void setMoreApps(ArrayList<ItemMoreApp> apps) {
        moreApps = apps;
        if (storeView != null) {
            storeView.setDataMoreAppFromAdapter(apps);
        }

        if (slidingView != null) {
            slidingView.setDataMoreAppFromAdapter(apps);
        }
    }

    /**
     * Does nothing before the store page exists; the flag is not stored, so a store page built
     * later does not receive it.
     */
    public void setStoreFlag(boolean show) {
        if (storeView != null) {
            storeView.loadNativeAds(show);
        }
    }

    /**
     * Skips the update while there is no sliding page or no SplashView instance, or while the
     * splash is still showing; the values are not kept for later.
     */
    public void updateSlidingState(boolean muted, boolean enabled) {
        if (slidingView == null || SplashView.getInstance() == null || SplashView.getInstance().isSplashShowing())
            return;
        slidingView.setBoosterState(muted, enabled);
    }

    /**
     * Forwards the band array plus the level range unchanged to the sliding page, if it
     * exists.
     */
    public void updateSlidingEqualizer(int[] values, int minLevel, int maxLevel) {
        if (slidingView == null)
            return;

        slidingView.setEqualizerBands(values, minLevel, maxLevel);
    }

    /**
     * Calls resetList on the library page when that page exists.
     */
    public void refreshLibrary() {
        if (libraryView != null) {
            libraryView.resetList();
        }
    }

    /**
     * Like setSlidingEffectChecked, this requires the sliding page to have been built.
     */
    public void showSlidingMessage(final String message) {
        slidingView.applyEffect(message);
    }

    /**
     * setStoreActive and setSlidingActive both drop the call when their page has not been built
     * yet.
     */
    public void setStoreActive(boolean active) {
        if (storeView == null)
            return;
        storeView.setAdsShown(active);
    }

    public void setSlidingActive(boolean active) {
        if (slidingView == null)
            return;
        slidingView.setBoosterEnabled(active);
    }
}
