/*
 * Hosts the main booster screen. onCreate sets up the progress HUD and ad listener, registers ad
 * placements, shows a splash, obtains audio effects, builds the paged UI and starts billing last.
 * Effects come from a running PlayMusicBoosterService when there is one; otherwise they are
 * created here. setBandsFromPoints turns a seven-point curve into equalizer band levels. Listener
 * classes in this package write package-private fields such as currentScreen, currentScreenOpen
 * and slideOffset, and onBackPressed and onResume read them. The billing callbacks share
 * adsRemoved, billingReady and purchaseSupported, and startRequested lets App.start run once,
 * whichever callback fires first.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.content.Intent;
import android.graphics.Point;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSettings;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.ads.AdConfig;
import com.lanrilor.volumecontrol.musicequalizer.ads.App;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCounterPrefs;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AesUtil;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.analytics.ToastUtil;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.MainPagerAdapter;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.SplashView;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ViewPagerConFlict;

import java.util.ArrayList;
import java.util.List;

public class MainLanriLorActivity extends AppCompatActivity implements com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler {
	MainPagerAdapter adapter;
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
	 * after destruction.
	 */
	private static MainLanriLorActivity instance;
	ViewPagerConFlict viewPager;
	private RelativeLayout splashLayout;
	SplashView splashView;
	com.kaopiz.kprogresshud.KProgressHUD progressHud;
	com.anjlab.android.iab.v3.BillingProcessor billingProcessor;
	
	/**
	 * Linear search that returns the first matching index, or -1 when the name is absent; a null
	 * presetName throws, because equals is called on it.
	 */
	int indexOfPreset(String presetName) {
		for (int i = 0; i < presetNames.size(); i++) {
			if (presetName.equals(presetNames.get(i))) {
				return i;
			}
		}
		return -1;
	}
	
	// Maps seven curve points onto the five equalizer bands; the two outer points on each side share the first and last band.
	final void setBandsFromPoints(List<Point> points, int width, int height) {
		for (int i = 0; i < 7; i++) {
			// Converts the point's y to a percentage of height, e.g. y 150 of 300 gives
			// 50; height must be non-zero or this division throws.
			int backPoint = points.get(i).y * 100 / height;
			// Without an equalizer the loop still runs but sets nothing.
			if (equalizer != null) {
				int bandLevel;
				// Points 0 and 1 both write band 0, and points 5 and 6 both write band 4: each
				// outer point stands for twice its band's level, as ChangeEqualizer draws it, and
				// the later point of each pair averages its level with the earlier one's; with a
				// range of -1500 to 1500 and backPoint 75 for both, point 0 gives (-1500 + 2250) /
				// 2 = 375 and point 1 gives (375 + 375) / 2 = 375.
				if (i == 0) {
					bandLevel = (minBandLevel + backPoint * (maxBandLevel - minBandLevel)/ 100)/2;
					equalizer.setBandLevel((short) 0, (short) bandLevel);
				} else if (i == 1) {
					bandLevel = ((minBandLevel + backPoint * (maxBandLevel - minBandLevel)/ 100)/2 + equalizer.getBandLevel((short) 0))/2;
					equalizer.setBandLevel((short) 0, (short) bandLevel);
				}
				else if (i == 5) {
					bandLevel = (minBandLevel + backPoint * (maxBandLevel - minBandLevel)/ 100)/2;
					equalizer.setBandLevel((short) 4, (short) bandLevel);
				} else if (i == 6) {
					bandLevel = ((minBandLevel + backPoint * (maxBandLevel - minBandLevel)/100)/2 + equalizer.getBandLevel((short) 4))/2;
					equalizer.setBandLevel((short) 4, (short) bandLevel);
				} else {
					bandLevel = minBandLevel + backPoint * (maxBandLevel - minBandLevel)/100;
					equalizer.setBandLevel((short) (i -1), (short) bandLevel);
				}
			}
		}
	}
	
	public static MainLanriLorActivity getInstance() {
		return instance;
	}
	
	/**
	 * Decrypts one placement id and registers it under five placement names with identical
	 * settings; those names are the keys later passed to AdManager and matched in ad listeners.
	 */
	private void setupAds() {
		String fbId = AesUtil.decrypt("3+8Xa3bIpwHTBaJWhpZDp1n3dL7gr9ZerRUyAJZPPOL=", "<ADS_AES_KEY>");
		AdConfig.setDefaultAds(this, "run_app", "fb", fbId, 1, 1, 0, 0, 0, 0);
		AdConfig.setDefaultAds(this, "rlt_main_booster__button_booster", "fb", fbId, 1, 1, 0, 0, 0, 0);
		AdConfig.setDefaultAds(this, "rlt_main_booster__button_music", "fb", fbId, 1, 1, 0, 0, 0, 0);
		AdConfig.setDefaultAds(this, "rlt_main_booster__button_store", "fb", fbId, 1, 1, 0, 0, 0, 0);
		AdConfig.setDefaultAds(this, "booster_finish", "fb", fbId, 1, 1, 0, 0, 0, 0);
	}
	
	/**
	 * Starts at 5, but onCreate overwrites it with AdCounterPrefs.getShowLimit.
	 */
	long sessionCount = 5;
	/**
	 * Decrypts the license key, builds billingProcessor with this activity as its listener, and
	 * stores the static check result in purchaseSupported; onCreate calls it last because the
	 * purchase callback dereferences adapter.
	 */
	private void setupBilling() {
		billingRequested = true;
		licenseKey = AesUtil.decrypt("5E1/uwcOM64AjByVAhP5CguO+vRgpVAN8XypcsV/tRIpAAbMcqsLme8PvDXWNQ0NaoR57cr9eI+4SXAd2jv2KGUbUet1WgcwvXxRPrCM1yukGUnd1pBYiTHG2kp3Q+4/U1p8gRQjDne7nj2a2fK1Gzq6c2NGgPjA+gyA8RePQz6ITcrJcCCQsxNWjzLXkTacrY1r+HY0D8WkggziEZ7ZLXzJNnJ1CmXwD84UYAMCPGkQ5fBjU6fD9Wqa7DQpzD25RfoT1oNTmaaT0OZsnjTunPBw4D65uZuIUr9RHRG7tJQbHjyF7lmVBUM+GXhaJouAcj5dGAIKftMtzOcSEHLZj6ES9rFzYeGo+C8+r4aB3YmgVEm8UjbxDKOmzglOu4+skGOoZTryItLoUhWFmePF4QaVMNRDtFjsxjhGnWVEcjJhszTeyTrCa3UMIbuLkjQqHuhPU5fLkeRpsDXSLt7Gpx6Lgz/HaKEVFRjXHJvi7uu9dfl4i63QSBugDCGuZu6wXgGmY96p/RTFCubz9Q6Opd==", "<LICENSE_AES_KEY>");
		billingProcessor = com.anjlab.android.iab.v3.BillingProcessor.newBillingProcessor(this, licenseKey, this);
		purchaseSupported = com.anjlab.android.iab.v3.BillingProcessor.isIabServiceAvailable(this);
		billingProcessor.initialize();
	}
	
	
	/**
	 * Needs setContentView first for findViewById; splashPending lets setupViewPager select
	 * CO_SPLASH, and onResume skips its sliding update while splashView is shown.
	 */
	private void setupSplash() {
		splashLayout = (RelativeLayout) findViewById(R.id.rlt_layout__splash);
		splashView = SplashView.createInstance(this, splashLayout);
		splashView.show();
		splashPending = true;
	}
	
	/**
	 * Filled by initEqualizer and handed to MainPagerAdapter, so it must be ready before
	 * setupViewPager.
	 */
	private ArrayList<String> presetNames = new ArrayList<>();
	
	Equalizer equalizer = null;
	
	/**
	 * Prefers the objects held by a running PlayMusicBoosterService, so the activity and the
	 * service act on the same effects.
	 */
	private void initEqualizer() {
		if (PlayMusicBoosterService.getInstance() != null) {
			equalizer = PlayMusicBoosterService.getInstance().getEqualizer();
			bassBoost = PlayMusicBoosterService.getInstance().getBassBoost();
			presetReverb = PlayMusicBoosterService.getInstance().getPresetReverb();
			minBandLevel = PlayMusicBoosterService.getInstance().getMinBandLevel();
			maxBandLevel = PlayMusicBoosterService.getInstance().getMaxBandLevel();
			presetNames = PlayMusicBoosterService.getInstance().getPresetNames();
			bandLevels = PlayMusicBoosterService.getInstance().getBandLevels();
		} else {
			try {
				// Uses priority 100 on audio session 0; any failure is only printed, which can
				// leave effects null and presetNames empty, and bandLevels stays all zeros in this
				// branch.
				equalizer = new Equalizer(100, 0);
				bassBoost = new BassBoost(100, 0);
				presetReverb = new PresetReverb(100, 0);
				AppDataLoader.load(this);
				
				// The range pair {min, max}, in millibels, bounds every level that
				// setBandsFromPoints computes.
				short[] bandLevelRange = equalizer.getBandLevelRange();
				minBandLevel = bandLevelRange[0];
				maxBandLevel = bandLevelRange[1];
				// Names are appended rather than replaced, so a second call would duplicate them.
				for (int i = 0; i < equalizer.getNumberOfPresets(); i++) {
					presetNames.add(equalizer.getPresetName((short) i));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void setupViewPager() {
		
		viewPager = (ViewPagerConFlict) findViewById(R.id.vpg_activity_main_volume_booster);
		adapter = new MainPagerAdapter(this, presetNames);
		viewPager.setAdapter(adapter);
		// Keeps three pages on each side alive, so their state survives swipes.
		viewPager.setOffscreenPageLimit(3);
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// Page 1 is the home page that onBackPressed returns to, and currentPage starts at 1 to
		// match.
		viewPager.setCurrentItem(1);
		adapter.setStoreBackCallback(new StoreBackListener(this));
		adapter.setRemoveAdsCallback(new MainActionListener(this));
		adapter.setLibraryBackCallback(new LibraryBackListener(this));
		adapter.setTabChangeCallback(new TabSelectListener(this));
		adapter.setEffectSelectCallback(new EqualizerPresetListener(this));
		adapter.setEqualizerChangeCallback(new PointListListener(this));
		adapter.setEqualizerToggleCallback(new EnabledStateListener(this));
		
		
		adapter.setPanelChangeCallback(new VolumeSlideListener(this));
		adapter.setVolumeSettingsCallback(new PageStateListener(this));
		adapter.setSeekBarCallback(new PagingLockListener(this));
		adapter.setSlideDownCallback(new SlideDownListener(this));
		adapter.setSearchToggleCallback(new PagingAllowListener(this));
		// splashPending is already true here because setupSplash ran earlier in onCreate.
		if ((adapter != null) && (splashPending)) {
			adapter.handleAction("CO_SPLASH");
		}
	}
	
	
	/**
	 * Registers MainActivityAdsListener with AdConfig and builds progressHud in the
	 * SPIN_INDETERMINATE style; onCreate runs it before setupAds.
	 */
	private void setupProgressHud() {
		AdConfig.setAdListener(new MainActivityAdsListener(this));
		progressHud = com.kaopiz.kprogresshud.KProgressHUD.create(this)
				.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f);
	}
	
	/**
	 * Acts only while billingRequested is true; with billing usable it refreshes adsRemoved and
	 * either shows you_purchased or passes this activity and remove_ads to billingProcessor.purchase,
	 * otherwise it shows the error toast.
	 */
	final void showPurchaseResult() {
		if (billingRequested) {
			if (purchaseSupported && billingReady) {
				adsRemoved = billingProcessor.isPurchased("remove_ads");
				if (adsRemoved) {
					ToastUtil.showToast(this, getResources().getString(R.string.you_purchased));
				} else {
					billingProcessor.purchase(this, "remove_ads");
				}
			} else {
				ToastUtil.showToast(this, getResources().getString(R.string.error));
			}
			
		}
	}
	
	/**
	 * Same check as showPurchaseResult but silent, and it does nothing when billing is not usable.
	 */
	final void checkRemoveAdsPurchase() {
		if (billingRequested) {
			if (purchaseSupported && billingReady) {
				adsRemoved = billingProcessor.isPurchased("remove_ads");
				if (!adsRemoved) billingProcessor.purchase(MainLanriLorActivity.this, "remove_ads");
			}
		}
	}
	
	@Override
	public void onPurchaseHistoryRestored() {
	}
	
	BassBoost bassBoost = null;
	PresetReverb presetReverb = null;
	
	@Override
	public void onBillingError(int error, @Nullable Throwable t) {
		Log.d("111111111111", "onBillingError");
		switch(error) {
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
		}
		
		// Every code, listed or not, reaches this guard, so App.start with request code 112 runs
		// once whether this callback or onBillingInitialized() fires first.
		if (!startRequested) {
			startRequested = true;
			App.start(MainLanriLorActivity.this, 112, new MoreAppsFallbackListener(this));
		}
	}
	
	public void setBassBoost(BassBoost bassBoost) {
		this.bassBoost = bassBoost;
	}
	
	public void setEqualizer(Equalizer equalizer) {
		this.equalizer = equalizer;
	}
	
	public void setPresetReverb(PresetReverb presetReverb) {
		this.presetReverb = presetReverb;
	}
	
	@Override
	public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
		Log.d("111111111111", "onProductPurchased");
		// Pushes the cached adsRemoved without re-reading it, so the flag reflects the most recent
		// check.
		adapter.setStoreFlag(adsRemoved);
		adapter.setSlidingActive(false);
	}
	
	/**
	 * billingReady is set in onBillingInitialized() and purchaseSupported in setupBilling, while adsRemoved caches
	 * the last remove_ads result; all three start false.
	 */
	boolean billingReady = false;
	boolean purchaseSupported = false;
	boolean adsRemoved = false;
	
	@Override
	public void onBillingInitialized() {
		// Marks billing ready, refreshes adsRemoved when purchases are supported, then makes the
		// one-time App.start call unless the error callback already did.
		billingReady = true;
		if (purchaseSupported & billingReady) {
			adsRemoved = billingProcessor.isPurchased("remove_ads");
		}
		if (!startRequested) {
			startRequested = true;
			
			App.start(MainLanriLorActivity.this, 112, new MoreAppsRequestListener(this));
		}
	}
	
	public MainPagerAdapter getAdapter() {
		return adapter;
	}
	
	public int getMinBandLevel() {
		return minBandLevel;
	}
	
	public int getMaxBandLevel() {
		return maxBandLevel;
	}
	
	/**
	 * Returns the array itself, so writes by callers change the activity's own array.
	 */
	public int[] getBandLevels() {
		return bandLevels;
	}
	
	public ArrayList<String> getPresetNames() {
		return presetNames;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// billingProcessor sees the result first, and the superclass gets it only when that call
		// returns false.
		if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
		// For request code 120 the code is sent to the adapter as a string, and the booster ad is
		// preloaded unless billing is usable and adsRemoved is true; exceptions are printed and
		// ignored.
		if (requestCode == 120) {
			try {
				
				adapter.showSlidingMessage(String.valueOf(requestCode));
				
				if ((purchaseSupported) && (billingReady)) {
					adsRemoved = billingProcessor.isPurchased("remove_ads");
					if (adsRemoved)
						return;
				}
				AdManager.preloadAd("rlt_main_booster__button_booster", this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private boolean splashPending = true;
	/**
	 * currentScreen and currentScreenOpen are written by PageStateListener, and slideOffset by
	 * VolumeSlideListener.
	 */
	String currentScreen = "";
	boolean currentScreenOpen = false;
	float slideOffset = 1.0F;
	
	@Override
	public void onBackPressed() {
		
			// Checks in this order: close an open settings screen, close an open volume screen,
			// reset the slide panel when slideOffset is not 1.0, return to page 1, and only then
			// finish.
			if (currentScreen.equals("view_settings") && currentScreenOpen) {
				adapter.setSlidingEffectChecked("view_settings", false);
			
			} else if (currentScreen.equals("view_volume") && currentScreenOpen) {
				adapter.setSlidingEffectChecked("view_volume", false);
			
			} else if (slideOffset != 1.0F) {
				adapter.setSlidingEffectChecked("SLIDE", true);
			
			} else if (currentPage != 1) {
				viewPager.setCurrentItem(1);
				
			} else {
				super.onBackPressed();
			}

	}
	
	
	private boolean billingRequested = false;
	private boolean startRequested = false;
	int currentPage = 1;
	
	private String licenseKey = "";
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Published first, so getInstance works for anything created below.
		instance = this;
		
		sessionCount = AdCounterPrefs.getShowLimit(MainLanriLorActivity.this);
		setupProgressHud();
		setupAds();
		
		AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
		
		AppDataLoader.load(this);
		setContentView(R.layout.activity_main_volume_booster);
		setupSplash();
		io.fabric.sdk.android.Fabric.with(this, new Crashlytics());
		// initEqualizer must run before setupViewPager because the adapter is built with
		// presetNames.
		initEqualizer();
		setupViewPager();
		setupBilling();
	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the ads, drops the static instance, releases billing if it was created and stops
		// the pager accepting events before the same updateSlidingState(true, true) that onPause
		// and onStop make.
		AdManager.clearAll();
		instance = null;
		
		if (billingProcessor != null) billingProcessor.release();
		viewPager.setmAcceptEvents(false);
		adapter.updateSlidingState(true, true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key codes 25 and 24 are consumed with a message to the adapter and true is returned, so
		// the superclass never sees them.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			adapter.showSlidingMessage("volume_down");
			return true;
		}if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			adapter.showSlidingMessage("volume_up");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		adapter.updateSlidingState(true, true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
			// Both checks below run on every resume, so the adapter can receive two updates: an
			// open screen gives (true, true), otherwise (false, true) is sent only once the splash
			// is gone; the second check leaves an open settings screen alone.
			if (currentScreen.equals("view_settings") && currentScreenOpen) {
				adapter.updateSlidingState(true, true);
			} else{
				
				if (splashView != null){
					if (!splashView.isShown()) {
						adapter.updateSlidingState(false, true);
					}
				}
				
			}
		if (currentScreen.equals("view_volume") && currentScreenOpen) {
			adapter.updateSlidingState(true, true);
		} else if (!(currentScreen.equals("view_settings") && currentScreenOpen)) {
			
			if (splashView != null){
				if (!splashView.isShown()) {
					adapter.updateSlidingState(false, true);
				}
			}
			
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Preloads the booster placement each time the activity starts, and onStop releases
		// AdManager.
		AdManager.preloadAd("rlt_main_booster__button_booster", this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		adapter.updateSlidingState(true, true);
		AdManager.release();
	}
	
	int minBandLevel;
	int maxBandLevel;
	/**
	 * Five zeros unless initEqualizer takes the service's array instead.
	 */
	int[] bandLevels = new int[5];
	
	
}
