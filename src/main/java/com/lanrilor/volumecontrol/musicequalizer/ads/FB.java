package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import java.util.Calendar;

public class FB
{
    private static FirebaseAnalytics analytics;
    static FirebaseApp firebaseApp;
    private static final String[] strings;
    static String eventName;
    
    private static FirebaseAnalytics getAnalytics(Context context) {
        try {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return analytics;
    }
    public static void logEventWithHour(Context context, String parameter1, String value1) {
    	if (!AdConfig.hasAdsEnabled(context)) {
          AdUtils.logDebug(strings[6]);
          return;
        }
		String tag = eventName;
		AdUtils.logDebug(tag + strings[7] + parameter1 + strings[3] + value1); 

        try{
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            Bundle extras = new Bundle();
            extras.putString(parameter1,value1);
            if(value1.contains(strings[4]) || value1.contains(strings[1])){
                extras.putString(strings[5], String.valueOf(hour));
            }
			getAnalytics(context).logEvent(tag, extras);
        }catch (Exception e){
            e.printStackTrace();
        }
	}
    public static FirebaseApp initializeApp(Context context, String apiKey, String applicationId,
            String databaseUrl, String storageBucket, String projectId) {
        FirebaseOptions.Builder optionsBuilder = new FirebaseOptions.Builder();
        optionsBuilder.setApiKey(apiKey);
        optionsBuilder.setApplicationId(applicationId);
        optionsBuilder.setDatabaseUrl(databaseUrl);
        optionsBuilder.setStorageBucket(storageBucket);
        optionsBuilder.setProjectId(projectId);

        return FirebaseApp.initializeApp(context, optionsBuilder.build());
    }
    static FirebaseApp initializeApp(Context context, String apiKey, String applicationId,
                                   String databaseUrl, String storageBucket, String projectId, String name) {
        FirebaseOptions.Builder optionsBuilder = new FirebaseOptions.Builder();
        optionsBuilder.setApiKey(apiKey);
        optionsBuilder.setApplicationId(applicationId);
        optionsBuilder.setDatabaseUrl(databaseUrl);
        optionsBuilder.setStorageBucket(storageBucket);
        optionsBuilder.setProjectId(projectId);
        if (firebaseApp == null) {
            firebaseApp = FirebaseApp.initializeApp(context, optionsBuilder.build(), name);
        }
        return firebaseApp;
    }
    public static void logEvent(Context context, Bundle bundle, String EVENT_PARAM) {
        try {
            getAnalytics(context).logEvent(EVENT_PARAM, bundle);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void logEvent(Context context
            , String screen_name
            , String EVENT_PARAM) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(strings[2], screen_name);
            getAnalytics(context).logEvent(EVENT_PARAM, bundle);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sendReport(Context context, String message) {
        try {
            FirebaseCrash.report(new Exception(message));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void setUserProperty(Context context, String name, String value) {
        try {
            getAnalytics(context).setUserProperty(name, value);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    static {
        // Decodes the string table; the first entry is the event name.
        String[] decoded = new String[8];
        int length = "".length();
        char chunkLength = '\u0003';
        int index = 0;
        String source = "";
        int position = -1;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
            eventName = FB.strings[0];
        } else
        outer:
        while (true) {
            position++;
            String chunk = source.substring(position, position + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                for (int j = 0; charCount > j; j++) {
                    char ch = chars[j];
                    int key;
                    switch (j % 7) {
                        case 0:
                            key = 34;
                            break;
                        case 1:
                            key = 118;
                            break;
                        case 2:
                            key = 44;
                            break;
                        case 3:
                            key = 30;
                            break;
                        case 4:
                            key = 14;
                            break;
                        case 5:
                            key = 101;
                            break;
                        default:
                            key = 107;
                            break;
                    }
                    chars[j] = (char) (ch ^ key);
                }
                String value = new String(chars).intern();
                if (pass != 0) {
                    int next = index + 1;
                    decoded[index] = value;
                    position += chunkLength;
                    if (position < length) {
                        chunkLength = source.charAt(position);
                        index = next;
                        break;
                    }
                    source = "";
                    length = "".length();
                    chunkLength = '\u0014';
                    index = next;
                    position = -1;
                } else {
                    int next = index + 1;
                    decoded[index] = value;
                    position += chunkLength;
                    if (position >= length) {
                        strings = decoded;
                        eventName = FB.strings[0];
                        break outer;
                    }
                    chunkLength = source.charAt(position);
                    index = next;
                }
                position++;
                chunk = source.substring(position, position + chunkLength);
                pass = 0;
            }
        }
    }
}
