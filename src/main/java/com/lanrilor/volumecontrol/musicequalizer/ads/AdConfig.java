package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig
{
	private static AdsListener listener;
	public static int pendingAdCount;
	public static ArrayList<AdSlot> loadedAds;
	static boolean exitAdReady;
	static View exitAdView;
	static boolean defaultFound;
	static RelativeLayout bannerLayout;
	static int intervalSec;
	private static final String[] STRINGS;
	static {
		// Decodes the obfuscated string table: each part is a run of chunks, every chunk after the first preceded by its length.
		String[] table = new String[85];
		int count = 0;
		// An empty part holds no chunk: entries it does not fill are the empty string.
		java.util.Arrays.fill(table, "");
		String[] encodedParts = { "", "" };
		char[] firstChunkLengths = { '\u0002', '\u0005' };
		for(int part = 0; part < encodedParts.length; part++) {
			String encoded = encodedParts[part];
			int chunkLength = firstChunkLengths[part];
			int position = 0;
			while(position < encoded.length()) {
				char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
				for(int k = 0; k < chars.length; k++) {
					int mask;
					switch(k % 7) {
						case 0:
							mask = 62;
							break;
						case 2:
							mask = 7;
							break;
						case 3:
							mask = 55;
							break;
						case 5:
							mask = 61;
							break;
						case 6:
							mask = 9;
							break;
						default:
							mask = 30;
							break;
					}
					chars[k] = (char)(chars[k] ^ mask);
				}
				table[count++] = new String(chars).intern();
				position += chunkLength;
				if(position >= encoded.length()) {
					break;
				}
				chunkLength = encoded.charAt(position);
				position++;
			}
		}
		STRINGS = table;
		loadedAds = new ArrayList<AdSlot>();
	}
	
	public static String getRatingDialog(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		if(adsList == null) {
            AdUtils.logDebug(STRINGS[50]);
			return "";
		}
		try {
			Iterator<String> iter = adsList.keys();
			int percentage = 0;
			String admobId = "";
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[22])) {
						admobId = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.UNIT_ID_FIELD), "");
						String countryCode = AdUtils.getCountryCode(context);
						JSONObject countries = jsonObject.getJSONObject(STRINGS[6]);
						if(countries != null) {
							if(countries.has(countryCode)) {
								JSONObject country = countries.getJSONObject(countryCode);
								percentage = JsonUtils.getInt(country, STRINGS[57], 0);
							} else {
								JSONObject country = countries.getJSONObject(STRINGS[10]);
								percentage = JsonUtils.getInt(country, STRINGS[57], 0);
							}
						}
                        AdUtils.logDebug(admobId + STRINGS[47] + percentage);

						if(rollChance(percentage)) {
							return admobId;
						}
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
	public static void addTest(String deviceId){
		AdSettings.addTestDevice(deviceId);
	}
	
	public static void showToast(final Activity activity, final String messgae){
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast toast = Toast.makeText(activity, messgae, Toast.LENGTH_SHORT);
				toast.show();
			}
			
		});
	}
	
	private static boolean rollChance(int percentage) {
		if(percentage <= 0) {
			return false;
		}
		if(percentage >= 100) {
			return true;
		}
		Random rnd = new Random();
		int i = rnd.nextInt(100);
		if(i < percentage) {
			return true;
		}
		return false;
	}
	
	public static void loadInterstitial(String network, String adUnitId, Context activity) {
		if(!TextUtils.isEmpty(network)) {
			if(network.equalsIgnoreCase(StringTable.decodeChar(StringTable.GOOGLE_NETWORK))) {
				if(TextUtils.isEmpty(adUnitId)) {
					return;
				}
				
				InterstitialAd admobInterstitial = new InterstitialAd(activity);
				admobInterstitial.setAdUnitId(adUnitId);
				AdRequest adRequest = new AdRequest.Builder().build();
				admobInterstitial.loadAd(adRequest);
				admobInterstitial.setAdListener(new AdMobListener(admobInterstitial));
			} else if(network.equalsIgnoreCase(StringTable.decodeChar(StringTable.SILENT_NETWORK))) {
				if(TextUtils.isEmpty(adUnitId)) {
					return;
				}
			} else if(network.equalsIgnoreCase(StringTable.decodeChar(StringTable.FACEBOOK_NETWORK))) {
				if(TextUtils.isEmpty(adUnitId)) {
					return;
				}
				com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
				facebookInterstitial.setAdListener(new FacebookInterstitialListener(facebookInterstitial));
				facebookInterstitial.loadAd();
			}
		}
	}
	
	public static void loadAds(Activity activity) {
        AdUtils.logDebug(STRINGS[16] + STRINGS[2]);
        SharedPreferences prefs;
		if(activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
		prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(STRINGS[59], STRINGS[14]);
			}
		}
		
		if(adsList == null) {
			// load default
			adsList = getConfigFor(STRINGS[59], activity);
		}
		
		boolean tagFound = false;
		JSONObject params = null, defParams = null;
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[10])) {
						defaultFound = true;
					}
					if(key.equalsIgnoreCase(STRINGS[59])) {
						tagFound = true;
						params = jsonObject;
                        jsonObject.put(StringTable.decodeChar(StringTable.TAG_FIELD), key);
					} else if(key.equalsIgnoreCase(STRINGS[10])) {
						defParams = jsonObject;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(STRINGS[59], STRINGS[29]);
			}
		}
		
		if(!tagFound && listener != null) {
			listener.onError(STRINGS[59], STRINGS[45] + STRINGS[59] + STRINGS[23]);
		}
        int adValue = 1 + prefs.getInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + STRINGS[59], 0);
        prefs.edit().putInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + STRINGS[59], adValue).commit();
        
		boolean newAdFound = false;
		for(int i = 0; i < loadedAds.size(); i++) {
			AdSlot adSlot = loadedAds.get(i);
			if(adSlot.getTag().equalsIgnoreCase(STRINGS[59])) {
				newAdFound = true;
				adSlot.getLoader().init(params, activity, false);
				adSlot.getLoader().setConfig(defParams);
				InterstitialAdLoader.setListener(listener);
				if(!TextUtils.isEmpty(adSlot.getLoader().getAdUnitId()) && !TextUtils.isEmpty(adSlot.getLoader().getPlacement())) {
					adSlot.getLoader().setAutoShow(false);
					int previousTime = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getInt(STRINGS[42] + STRINGS[59], 0);
					int currentTime = (int)(System.currentTimeMillis() / 1000);
					if((currentTime - previousTime) > 1800 || !adSlot.getLoader().isShowing()) {
						adSlot.getLoader().loadAds(activity);
                        AdUtils.logDebug(STRINGS[24]);
					} else {
                        AdUtils.logDebug(STRINGS[3] + STRINGS[59] + STRINGS[37] + (-1800 + ((int)(System.currentTimeMillis() / 1000) - previousTime)) + STRINGS[61] + adSlot.getLoader().isShowing());
					}
				} else {
					if(listener != null) {
						listener.onError(adSlot.getLoader().getTag(), STRINGS[80] + adSlot.getLoader().getTag());
					}
				}
				break;
			}
		}
		if(!newAdFound) {
			InterstitialAdLoader newAd = new InterstitialAdLoader(params, activity, listener);
			newAd.setConfig(defParams);
			newAd.setTag(STRINGS[59]);
			if(!TextUtils.isEmpty(newAd.getAdUnitId()) && !TextUtils.isEmpty(newAd.getPlacement())) {
				newAd.loadAds(activity);
			} else {
				if(listener != null) {
                    listener.onError(newAd.getTag(), STRINGS[80] + newAd.getTag());
                }
            }

			AdSlot adSlot = new AdSlot(newAd, STRINGS[59]);
			loadedAds.add(adSlot);
		}
	}
	
	public static void showAds(Activity activity) {
        AdUtils.logDebug(STRINGS[55] + STRINGS[59]);
        SharedPreferences prefs;
		if(activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
		prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject params = null, defParams = null;
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			} else {
                adsList = getConfigFor(STRINGS[59], activity);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(STRINGS[59], STRINGS[14]);
			}
		}
		
		int splashAdInterval = 60;
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[59])) {
                        splashAdInterval = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.FREQUENCY_FIELD), 60);
						params = jsonObject;
					} else if(key.equalsIgnoreCase(STRINGS[10])) {
						defParams = jsonObject;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(STRINGS[59], STRINGS[29]);
			}
		}
		
		int previousTime = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getInt(STRINGS[59], 0);
		int currentTime = (int)(System.currentTimeMillis() / 1000);
		
		if((currentTime - previousTime) >= splashAdInterval) {
			boolean newAdFound = false;
			for(int i = 0; i < loadedAds.size(); i++) {
				AdSlot adSlot = loadedAds.get(i);
				if(adSlot.getTag().equalsIgnoreCase(STRINGS[59])) {
					newAdFound = true;
					InterstitialAdLoader adLoader = adSlot.getLoader();
					adLoader.setConfig(defParams);
					if(!TextUtils.isEmpty(adLoader.getAdUnitId()) && !TextUtils.isEmpty(adLoader.getPlacement())) {
						adLoader.setAutoShow(false);
						adLoader.showAds(activity);
						activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).edit().putInt(STRINGS[59], (int)(System.currentTimeMillis() / 1000)).commit();
						break;
					} else {
						if(listener != null) {
							listener.onError(adLoader.getTag(), STRINGS[80] + adLoader.getTag());
						}
					}
					break;
				}
			}
			if(!newAdFound) {
				InterstitialAdLoader showLoader = new InterstitialAdLoader(params, activity, listener);
				showLoader.setConfig(defParams);
				showLoader.setTag(STRINGS[59]);
				if(!TextUtils.isEmpty(showLoader.getAdUnitId()) && !TextUtils.isEmpty(showLoader.getPlacement())) {
					showLoader.showAds(activity);
					activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).edit().putInt(STRINGS[59], (int)(System.currentTimeMillis() / 1000)).commit();
				} else {
					if(listener != null) {
						listener.onError(showLoader.getTag(), STRINGS[80] + showLoader.getTag());
					}
				}
				AdSlot adSlot = new AdSlot(showLoader, STRINGS[59]);
				loadedAds.add(adSlot);
			}
		} else {
			if(listener != null) {
				listener.onError(STRINGS[59], STRINGS[46] + (splashAdInterval - (currentTime - previousTime)));
			}
		}
	}
	
	private static JSONObject getSavedConfig(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(STRINGS[63], Context.MODE_PRIVATE);
		String adUnitId = prefs.getString(STRINGS[64], "");
		if(adUnitId.equalsIgnoreCase("")) {
			return null;
		} else {
			SharedPreferences sharedPreferences = context.getSharedPreferences(STRINGS[63], Context.MODE_PRIVATE);
			String adNetwork = sharedPreferences.getString(STRINGS[64], "");
			String placement = sharedPreferences.getString(STRINGS[0], "");
			int expiry = sharedPreferences.getInt(STRINGS[84], 1);
			int test = sharedPreferences.getInt(STRINGS[1], 1);
			int percentageMax = sharedPreferences.getInt(STRINGS[57], 0);
			int percentageFB = sharedPreferences.getInt(STRINGS[81], 0);
			int percentageIAMA = sharedPreferences.getInt(STRINGS[56], 0);
			int percentageUnity = sharedPreferences.getInt(STRINGS[83], 0);
			try {
				return new JSONObject().put(STRINGS[64], adNetwork)
						.put(STRINGS[0], placement)
						.put(STRINGS[84], expiry)
						.put(STRINGS[1], test)
						.put(STRINGS[6], new JSONObject()
								.put(STRINGS[10], new JSONObject()
										.put(STRINGS[56], percentageIAMA)
										.put(STRINGS[83], percentageUnity)
										.put(STRINGS[57], percentageMax)
										.put(STRINGS[81], percentageFB)
								)
						);
			} catch(JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	private static JSONObject getConfigFor(String tag, Context context) {
		String prefsName = STRINGS[30] + tag;
		if(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(STRINGS[64], "").equalsIgnoreCase("")) {
			prefsName = STRINGS[69];
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String adNetwork = sharedPreferences.getString(STRINGS[64], "");
		String placement = sharedPreferences.getString(STRINGS[0], "");
		int expiry = sharedPreferences.getInt(STRINGS[84], 1);
		int test = sharedPreferences.getInt(STRINGS[1], 1);
		int percentageMax = sharedPreferences.getInt(STRINGS[57], 0);
		int percentageFB = sharedPreferences.getInt(STRINGS[81], 0);
		int percentageIAMA = sharedPreferences.getInt(STRINGS[56], 0);
		int percentageUnity = sharedPreferences.getInt(STRINGS[83], 0);
		
		JSONObject mainTop = new JSONObject();
		try {
			mainTop.put(tag, new JSONObject().put(STRINGS[64], adNetwork)
						.put(STRINGS[0], placement)
						.put(STRINGS[84], expiry)
						.put(STRINGS[1], test)
						.put(STRINGS[12], new JSONObject()
								.put(STRINGS[10], new JSONObject()
		            					.put(STRINGS[56], percentageIAMA)
		            					.put(STRINGS[83], percentageUnity)
		            					.put(STRINGS[57], percentageMax)
		            					.put(STRINGS[81], percentageFB))));
			if(!context.getSharedPreferences(STRINGS[39], Context.MODE_PRIVATE).getString(STRINGS[64], "").equalsIgnoreCase("")) {
	            mainTop.put(STRINGS[10], getSavedConfig(context));
	        }
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return mainTop;
	}
	
	// A failure on the way reaches the listener as an error for the tag (with the empty tables, settings of
	// different types share one name and cannot all be read back).
	public static void loadAds(final String tag, Activity activity) {
		try {
			loadTagAds(tag, activity);
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, ex.toString());
			}
		}
	}
	
	private static void loadTagAds(final String tag, Activity activity) {
		boolean disabled = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false);
        AdUtils.logDebug(STRINGS[40] + tag + disabled);
		if(disabled) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, STRINGS[14]);
			}
		}
		
		if(adsList == null) {
			// load default
			adsList = getConfigFor(tag, activity);
		}
		
		boolean tagFound = false;
		JSONObject params = null, defParams = null;
		int interval = 0;
		int frequency = 0;
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[10])) {
						defaultFound = true;
					}
					if(key.equalsIgnoreCase(tag)) {
						tagFound = true;
						interval = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.INTERVAL_FIELD), 1);
						frequency = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.FREQUENCY_FIELD), 1);
						params = jsonObject;
                        jsonObject.put(StringTable.decodeChar(StringTable.TAG_FIELD), key);
					} else if(key.equalsIgnoreCase(STRINGS[10])) {
						defParams = jsonObject;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, STRINGS[29]);
			}
		}
		
		if(!tagFound && listener != null) {
			listener.onError(tag, STRINGS[45] + tag + STRINGS[23]);
		}
        int adValue = 1 + prefs.getInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + tag, 0);
        prefs.edit().putInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + tag, adValue).commit();
        
		if(!isFrequencyDue(tag, interval, frequency, activity)) {
			if(listener != null) {
				listener.onError(tag, STRINGS[54] + tag);
			}
			return;
		}
		boolean newAdFound = false;
		for(int i = 0; i < loadedAds.size(); i++) {
			AdSlot adSlot = loadedAds.get(i);
			if(adSlot.getTag().equalsIgnoreCase(tag)) {
				newAdFound = true;
				adSlot.getLoader().init(params, activity, false);
				adSlot.getLoader().setConfig(defParams);
				InterstitialAdLoader.setListener(listener);
				if(!TextUtils.isEmpty(adSlot.getLoader().getAdUnitId()) && !TextUtils.isEmpty(adSlot.getLoader().getPlacement())) {
					adSlot.getLoader().setAutoShow(false);
					adSlot.getLoader().loadAds(activity);
				} else {
					if(listener != null) {
						listener.onError(adSlot.getLoader().getTag(), STRINGS[80] + adSlot.getLoader().getTag());
					}
					return;
				}
				if(newAdFound) {
					break;
				}
			}
		}
		if(!newAdFound) {
			InterstitialAdLoader newAd = new InterstitialAdLoader(params, activity, listener);
			newAd.setConfig(defParams);
			newAd.setTag(tag);
			if(!TextUtils.isEmpty(newAd.getAdUnitId()) && !TextUtils.isEmpty(newAd.getPlacement())) {
				newAd.loadAds(activity);
			} else {
				if(listener != null) {
                    listener.onError(newAd.getTag(), STRINGS[80] + newAd.getTag());
                }
            }
			AdSlot adSlot = new AdSlot(newAd, tag);
			loadedAds.add(adSlot);
		}
	}
	
	private static boolean isFrequencyDue(String tag, int interval, int frequency, Context context) {
		if(interval == 0) {
			return false;
		}
		if(frequency == 0) {
			return false;
		}
		SharedPreferences configPrefs = context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        int adValue = configPrefs.getInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + tag, 0);
        if(adValue >= interval) {
            if(adValue == interval) {
                return true;
            } else {
                if((adValue - interval) % frequency == 0) {
                    return true;
                }
            }
        }
        return false;
	}
	
	public static void setAdListener(AdsListener callback) {
		listener = callback;
		InterstitialAdLoader.setListener(listener);
	}
	
	public static void setDefaultAds(Context context, String mainProvider, String admobId, int admobPercentage, int facebookPercentage, int unityPercentage, int maioPercentage, int maxPercentage, int AMAPercentage) {
		SharedPreferences prefs = context.getSharedPreferences(STRINGS[38], Context.MODE_PRIVATE);
		prefs.edit().putString(STRINGS[64], mainProvider).commit();
		prefs.edit().putString(STRINGS[0], admobId).commit();
		prefs.edit().putInt(STRINGS[84], admobPercentage).commit();
		prefs.edit().putInt(STRINGS[1], facebookPercentage).commit();
		prefs.edit().putInt(STRINGS[57], unityPercentage).commit();
		prefs.edit().putInt(STRINGS[81], maioPercentage).commit();
		prefs.edit().putInt(STRINGS[56], maxPercentage).commit();
		prefs.edit().putInt(STRINGS[83], AMAPercentage).commit();
	}
	
	public static void setDefaultAds(Context context, String tag, String mainProvider, String admobId, int admobPercentage, int facebookPercentage, int unityPercentage, int maioPercentage, int maxPercentage, int AMAPercentage) {
		SharedPreferences prefs = context.getSharedPreferences(STRINGS[5] + tag, Context.MODE_PRIVATE);
		prefs.edit().putString(STRINGS[28], mainProvider).commit();
		prefs.edit().putString(STRINGS[25], admobId).commit();
		prefs.edit().putInt(STRINGS[68], admobPercentage).commit();
		prefs.edit().putInt(STRINGS[73], facebookPercentage).commit();
		prefs.edit().putInt(STRINGS[71], unityPercentage).commit();
		prefs.edit().putInt(STRINGS[48], maioPercentage).commit();
		prefs.edit().putInt(STRINGS[18], maxPercentage).commit();
		prefs.edit().putInt(STRINGS[36], AMAPercentage).commit();
	}
	
	public static void loadAndShowAds(final String tag, Activity activity) {
        AdUtils.logDebug(STRINGS[58] + tag);
        SharedPreferences prefs;
        if(activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
            return;
        }
        prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        
        JSONObject adsList = null;
        try {
            String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(jsonStr1)) {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            if(listener != null) {
                listener.onError(tag, STRINGS[21]);
            }
        }
        
        if(adsList == null) {
            // load default
            adsList = getConfigFor(tag, activity);
            AdUtils.logDebug(adsList.toString());
        }
        
        boolean tagFound = false;
        JSONObject params = null, defParams = null;
        int interval = 0, frequency = 0;
        try {
            Iterator<String> iter = adsList.keys();
            while(iter.hasNext()) {
                String key = iter.next();
                if(adsList.get(key) instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject)adsList.get(key);
                    if(key.equalsIgnoreCase(STRINGS[43])) {
                        defaultFound = true;
                    }
                    if(key.equalsIgnoreCase(tag)) {
                        tagFound = true;
                        interval = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.INTERVAL_FIELD), 1);
                        frequency = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.FREQUENCY_FIELD), 1);
                        params = jsonObject;
                        jsonObject.put(StringTable.decodeChar(StringTable.TAG_FIELD), key);
                    } else if(key.equalsIgnoreCase(STRINGS[10])) {
                        defParams = jsonObject;
                    }
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            if(listener != null) {
                listener.onError(tag, STRINGS[4]);
            }
        }
        
        if(!tagFound && listener != null) {
            listener.onError(tag, STRINGS[8] + tag + STRINGS[31]);
        }
        int adValue = 1 + prefs.getInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + tag, 0);
        prefs.edit().putInt(StringTable.decodeChar(StringTable.COUNTER_PREFIX) + tag, adValue).commit();
        
        if(!isFrequencyDue(tag, interval, frequency, activity)) {
            if(listener != null) {
                listener.onError(tag, STRINGS[49] + tag);
            }
            return;
        }
        InterstitialAdLoader newAd = new InterstitialAdLoader(params, activity, listener);
        newAd.setConfig(defParams);
        newAd.setTag(tag);
        if(!TextUtils.isEmpty(newAd.getAdUnitId()) && !TextUtils.isEmpty(newAd.getPlacement())) {
            // present ads;
            newAd.setAutoShow(false);
            newAd.showAds(activity);
        } else {
            if(listener != null) {
                listener.onError(newAd.getTag(), STRINGS[20] + newAd.getTag());
            }
        }
    }
	
	// A failure on the way reaches the listener as an error for the tag (with the empty tables, settings of
	// different types share one name and cannot all be read back).
	public static void showAds(final String tag, Activity activity) {
		try {
			showTagAds(tag, activity);
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, ex.toString());
			}
		}
	}
	
	private static void showTagAds(final String tag, Activity activity) {
        AdUtils.logDebug(STRINGS[32] + tag);
        SharedPreferences prefs;
		if(activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
		prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			} else {
				adsList = getConfigFor(tag, activity);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, STRINGS[14]);
			}
		}
		
		JSONObject defParams = null;
		int interval = 0, frequency = 0;
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(tag)) {
						interval = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.INTERVAL_FIELD), 1);
						frequency = JsonUtils.getInt(jsonObject, StringTable.decodeChar(StringTable.FREQUENCY_FIELD), 1);
					} else if(key.equalsIgnoreCase(STRINGS[10])) {
						defParams = jsonObject;
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			if(listener != null) {
				listener.onError(tag, STRINGS[29]);
			}
		}

		if(!isFrequencyDue(tag, interval, frequency, activity)) {
			return;
		}
		for(int i = 0; i < loadedAds.size(); i++) {
			AdSlot adSlot = loadedAds.get(i);
			if(adSlot.getTag().equalsIgnoreCase(tag)) {
				InterstitialAdLoader adLoader = adSlot.getLoader();
				adLoader.setConfig(defParams);
				if(!TextUtils.isEmpty(adLoader.getAdUnitId()) && !TextUtils.isEmpty(adLoader.getPlacement())) {
					// present ads;
					adLoader.setAutoShow(false);
					adLoader.showAds(activity);
				} else {
					if(listener != null) {
                        listener.onError(adLoader.getTag(), STRINGS[80] + adLoader.getTag());
                    }
                }
			}
		}
	}

	public static void showBanner(final Context padre, int position) {
		boolean disabled = padre.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false);
		if(disabled) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
		String main = "";
		String unit = "";
		
		SharedPreferences prefs = padre.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		if(adsList == null) {
            AdUtils.logDebug(STRINGS[50]);
			return;
		}
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[75])) {
						main = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.NETWORK_FIELD), "");
						unit = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.UNIT_ID_FIELD), "");
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		if(TextUtils.isEmpty(main) || TextUtils.isEmpty(unit)) {
            AdUtils.logDebug(STRINGS[33]);
			return;
		}
		
        System.out.println(STRINGS[82] + main + STRINGS[47] + unit);
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		if((position % 6) == 0) {
			gravity = Gravity.TOP | Gravity.LEFT;
		} else if((position % 6) == 1) {
			gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		} else if((position % 6) == 2) {
			gravity = Gravity.TOP | Gravity.RIGHT;
		} else if((position % 6) == 3) {
			gravity = Gravity.BOTTOM | Gravity.RIGHT;
		} else if((position % 6) == 4) {
			gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		} else if((position % 6) == 5) {
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        }
		
		WindowManager wm = (WindowManager)padre.getSystemService(STRINGS[66]);
		
		WindowManager.LayoutParams winDimensions;
        
        if(BannerWindow.usePanel) {
            winDimensions = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            winDimensions = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
		
		winDimensions.gravity = gravity;
		
		try {
			new Handler(Looper.getMainLooper()).post(new BannerAdLoader(padre, wm, main, unit, winDimensions, position));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	static void showSecondaryBanner(Context context, int position) {
		displaySecondaryBanner(context, position);
	}
	
	private static void displaySecondaryBanner(Context context, int position) {
		if(context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
			return;
		}
        AdUtils.logDebug(STRINGS[17]);
		String main = "";
		String unit = "";
		
		SharedPreferences prefs = context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
		JSONObject adsList = null;
		try {
			String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
			if(JsonUtils.isJsonObject(jsonStr1)) {
				JSONObject restoredJSON = new JSONObject(jsonStr1);
				if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION))) {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		if(adsList == null) {
            AdUtils.logDebug(STRINGS[65]);
			return;
		}
		try {
			Iterator<String> iter = adsList.keys();
			while(iter.hasNext()) {
				String key = iter.next();
				if(adsList.get(key) instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject)adsList.get(key);
					if(key.equalsIgnoreCase(STRINGS[77])) {
						main = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.NETWORK_FIELD), "");
						unit = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.UNIT_ID_FIELD), "");
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		if(TextUtils.isEmpty(main) || TextUtils.isEmpty(unit)) {
            AdUtils.logDebug(STRINGS[74]);
			return;
		}
		
        System.out.println(STRINGS[34] + main + STRINGS[35] + unit);
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		if((position % 6) == 0) {
			gravity = Gravity.TOP | Gravity.LEFT;
		} else if((position % 6) == 2) {
			gravity = Gravity.TOP | Gravity.RIGHT;
		} else if((position % 6) == 3) {
			gravity = Gravity.BOTTOM | Gravity.RIGHT;
		} else if((position % 6) == 4) {
			gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		} else if((position % 6) == 5) {
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        }
		
		WindowManager wm = (WindowManager)context.getSystemService(STRINGS[15]);
		
		WindowManager.LayoutParams winDimensions;
        
        if(BannerWindow.usePanel) {
            winDimensions = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            winDimensions = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
		
		winDimensions.gravity = gravity;
		
		try {
			new Handler(Looper.getMainLooper()).post(new SecondaryBannerLoader(context, wm, main, unit, winDimensions));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void hideBanner(final Context ctx) {
		
		WindowManager wm = (WindowManager)ctx.getSystemService(STRINGS[66]);
		
		try {
			new Handler(Looper.getMainLooper()).post(new BannerRemover(wm));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}

	public static void loadExitAds(Activity activity) {
        if(activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getBoolean(STRINGS[26], false)) {
            AdUtils.logDebug(STRINGS[19]);
            return;
        }
        try
        {
            activity.runOnUiThread(new NativeAdLoader(activity));
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }
	
	public static boolean isExitAdLoaded() {
        return exitAdView != null;
    }
	
	public static void showExitAds(Activity activity) {
        try
        {
            if(activity.getSharedPreferences(STRINGS[70], Context.MODE_PRIVATE).getBoolean(STRINGS[67], false)) {
                AdUtils.logDebug(STRINGS[53]);
                return;
            }
            String main = loadAdInfo(activity).getNetwork();
            activity.runOnUiThread(new NativeAdDialog(activity, loadAdInfo(activity).getAdUnitId(), main));
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }
	
	private static AdInfo loadAdInfo(Activity activity) {
        String network = "", adUnitId = "";
        SharedPreferences prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        JSONObject adsList = null;
        try
        {
            String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(jsonStr1))
            {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION)))
                {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(adsList == null)
        {
            AdUtils.logDebug(STRINGS[50]);
            return new AdInfo("", "");
        }
        try
        {
            Iterator<String> iter = adsList.keys();
            while(iter.hasNext())
            {
                String key = iter.next();
                if(adsList.get(key) instanceof JSONObject)
                {
                    JSONObject jsonObject = (JSONObject)adsList.get(key);
                    if(key.equalsIgnoreCase(STRINGS[62]))
                    {
                        network = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.NETWORK_FIELD), "");
                        adUnitId = JsonUtils.getString(jsonObject, StringTable.decodeChar(StringTable.UNIT_ID_FIELD), "");
                    }
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(TextUtils.isEmpty(network) || TextUtils.isEmpty(adUnitId))
        {
            AdUtils.logDebug(STRINGS[52]);
            return new AdInfo("", "");
        }
        return new AdInfo(adUnitId, network);
    }
	
	public static boolean hasAdsEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        JSONObject adsList = null;
        try
        {
            String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(jsonStr1))
            {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                if(restoredJSON.has(StringTable.decodeChar(StringTable.ADS_SECTION)))
                {
                    adsList = (JSONObject)restoredJSON.get(StringTable.decodeChar(StringTable.ADS_SECTION));
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(adsList == null)
        {
            return false;
        }
        try
        {
            Iterator<String> iter = adsList.keys();
            while(iter.hasNext())
            {
                String key = iter.next();
                if(adsList.get(key) instanceof JSONObject) if(key.equalsIgnoreCase(STRINGS[44]))
                {
                    return true;
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return false;
    }
	
	static AdInfo getAdInfo(Activity activity) {
        return loadAdInfo(activity);
    }
	
	public static String getConfigArray(Context activity) {
        SharedPreferences prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);

        JSONArray adsList = null;
        try
        {
            String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(jsonStr1))
            {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                if(restoredJSON.has(STRINGS[41]))
                {
                    adsList = restoredJSON.getJSONArray(STRINGS[60]);
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(adsList == null)
        {
            AdUtils.logDebug(STRINGS[79]);
            return STRINGS[27];
        }

        return adsList.toString();

    }
	
	public static String getMoreApp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        JSONArray adsList;
        try
        {
            String jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[13], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(jsonStr1))
            {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                if(restoredJSON.has(STRINGS[78]))
                {
                    adsList = restoredJSON.getJSONArray(STRINGS[51]);
                    
                    JSONArray adObjects = new JSONArray();
                    String appsJson = new String(Base64.decode(context.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE).getString(STRINGS[72], ""), Base64.CRLF));
                    
                    for(int i = 0; i < adsList.length(); i++) {
                    	restoredJSON = new JSONObject(appsJson);
                    	
                		if(restoredJSON.has(adsList.getString(i)) && restoredJSON.getJSONObject(adsList.getString(i)).getInt(STRINGS[11]) == 1) {
                			adObjects.put(adObjects.length(), restoredJSON.getJSONObject(adsList.getString(i)));
                		}
                    }
                    return adObjects.toString();
                }
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        
        return STRINGS[76];
        
    }
	
	public static void checkConfig(Activity activity) {
        String jsonStr1;
        // check configurations available
        SharedPreferences prefs = activity.getSharedPreferences(STRINGS[9], Context.MODE_PRIVATE);
        jsonStr1 = new String(Base64.decode(prefs.getString(STRINGS[7], "").getBytes(), Base64.CRLF));
        try
        {
            if(JsonUtils.isJsonObject(jsonStr1))
            {
                JSONObject restoredJSON = new JSONObject(jsonStr1);
                restoredJSON = restoredJSON.getJSONObject(StringTable.decodeChar(StringTable.CHECK_SECTION));
                String pkey = JsonUtils.getString(restoredJSON, (StringTable.decodeChar(StringTable.UNIT_ID_FIELD)), "");
                if(TextUtils.isEmpty(pkey))
                {
                    // key not found block
                    return;
                }
                return;
            }
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }
}
