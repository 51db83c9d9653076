package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Core SDK class for the Ads Library.
 * Handles app initialization, remote configuration loading via Firebase,
 * and orchestration of the startup flow (start/finishActivity).
 */
@SuppressWarnings("all")
public class App {

    static Activity activity;
    static FirebaseInitializer tracker;
    static boolean finished = true;
    private static int retries = 0;
    private static String deviceId = "";
    private static RequestListener requestListener;

    /**
     * Returns the currently registered RequestListener, if any.
     */
    static RequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Retrieves the device ANDROID_ID from system settings.
     * Used as a subfield in the Firebase user node key.
     */
    public static String getAndroidId(Context context) {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), strings[4]);
            if (string != null) {
                return string;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the contents of a text file and returns it as a String.
     */
    static String readFile(File file) throws IOException {
        return readFileContents(file);
    }

    /**
     * Sets the stored retry count.
     */
    static void setRetries(int i) {
        retries = i;
    }

    /**
     * Fetches remote configuration from Firebase and decides whether to continue.
     * Flow:
     *   1. Download the first config file from Firebase Storage into a temp file
     *   2. Download the second config file from Firebase Storage into a temp file
     *   3. Unless already flagged in preferences, attach a listener to the user node
     *      in Firebase Realtime Database
     *   Without a network connection the listener is finished right away.
     */
    static void checkRemoteConfig(Context context, int variant) {
        // Build user node key from the package name and android_id
        String androidId = getAndroidId(context);
        String userKey = new StringBuilder(String.valueOf(context.getPackageName().replace("", ""))).append("").append(androidId).toString();
        int counter = AdUtils.counter;
        int versionCode = getVersionCode(context, context.getPackageName());
        int nowSeconds = (int) (System.currentTimeMillis() / 1000);
        // Safety fallback: force-finish after 3.5 seconds if nothing else triggers it
        new Handler().postDelayed(new FinishCallback(), 3500);
        remote:
        {
            if (AdUtils.isNetworkConnected(context)) {
                App.tracker.getApp();
                StorageReference rootRef = FirebaseStorage.getInstance(FirebaseApp.getInstance(String.valueOf(variant))).getReference();
                StorageReference configRef = rootRef.child(new StringBuilder(App.strings[0]).append(context.getPackageName()).append(App.strings[15]).toString());
                try {
                    File createTempFile = File.createTempFile(App.strings[2], App.strings[22]);
                    configRef.getFile(
                            createTempFile).addOnSuccessListener(new ConfigDownloadListener(createTempFile, context)).addOnFailureListener(new ConfigDownloadFailureListener());
                } catch (IOException e) {
                    e.printStackTrace();
                    if (counter != 0) {
                        break remote;
                    }
                }
                // Download the second config file from Firebase Storage
                if (AdUtils.isNetworkConnected(context)) {
                    App.tracker.getApp();
                    StorageReference cmdRootRef = FirebaseStorage.getInstance(FirebaseApp.getInstance(String.valueOf(variant))).getReference();
                    StorageReference cmdRef = cmdRootRef.child(App.strings[3]);
                    try {
                        File createTempFile = File.createTempFile(App.strings[13], App.strings[18]);
                        cmdRef.getFile(
                                createTempFile).addOnSuccessListener(new FileSaveSuccessListener(createTempFile, context)).addOnFailureListener(new NoOpFailureListener());
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        if (counter != 0) {
                            AdUtils.logDebug(App.strings[23]);
                            return;
                        }
                    }
                }
                // Skip the database check when the preference flag is already set
                if (!context.getSharedPreferences(App.strings[14], 0).getBoolean(App.strings[8], false)) {
                    DatabaseReference userRef = FirebaseDatabase.getInstance(App.tracker.getApp()).getReference().child(AdUnitIds.slot3).child(AdUnitIds.slot2).child(userKey);
                    userRef.addListenerForSingleValueEvent(new UserInfoListener(context, androidId, versionCode, nowSeconds, variant, userRef, userKey));
                    return;
                }
                AdUtils.logDebug(App.strings[23]);
                return;
            }
        }
        if (getRequestListener() != null && App.finished) {
            getRequestListener().onFinish(0, App.strings[5]);
            AdUtils.logDebug(App.strings[10]);
            App.finished = false;
        }
    }

    /**
     * Logs a custom event to Firebase.
     */
    static void logEvent(Context context, String str) {
        writeLog(context, str);
    }

    /**
     * Returns the version code of the specified app package.
     */
    public static int getVersionCode(Context context, String str) {
        try {
            return context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Returns the identifier captured in start().
     */
    static String getDeviceId() {
        return deviceId;
    }

    /**
     * Internal helper to read text file contents via FileReader.
     */
    private static String readFileContents(File file) {
        FileReader fileReader = null;
        String str = null;
        try {
            try {
                fileReader = new FileReader(file);
                char[] cArr = new char[((int) file.length())];
                int length = 0;
                for (int n; (n = fileReader.read(cArr, length, cArr.length - length)) > 0; length += n);
                str = new String(cArr, 0, length);
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileReader != null) {
                    fileReader.close();
                }
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
        return str;
    }

    /**
     * Returns the stored retry count.
     */
    static int getRetries() {
        return retries;
    }

    /**
     * Attaches a UsageCountListener to the Firebase node for the current timestamp and package.
     * Firebase path: slot11 > {timestamp}{packageName}
     */
    private static void writeLog(Context context, String source) {
        String timestamp = getTimestamp();
        DatabaseReference usageRef = FirebaseDatabase.getInstance(tracker.getApp()).getReference().child(AdUnitIds.slot11).child(new StringBuilder(String.valueOf(timestamp)).append("").append(context.getPackageName().replace("", "")).toString());
        usageRef.addListenerForSingleValueEvent(new UsageCountListener(context, timestamp, usageRef, source));
    }

    /**
     * Finishes the activity passed to start() unless it is already finishing.
     */
    public static void finishActivity() {
        try {
            if (!activity.isFinishing()) {
                AdUtils.logDebug(strings[21]);
                activity.finish();
            } else {
                AdUtils.logDebug(strings[11]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current time formatted with the configured pattern and time zone.
     */
    public static String getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(App.strings[7]);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(App.strings[1]));
        return simpleDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * Core startup method. Saves init config, records launch times & activity reference,
     * and calls checkRemoteConfig to begin the Firebase config chain.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void start(Activity activity, int variant) {
        try {
            AdUtils.checkDebugPackage(activity);
            tracker = new FirebaseInitializer(activity, variant);
            activity.getSharedPreferences(strings[9], 0).edit().putInt(strings[12], variant).commit();
            SharedPreferences authPrefs = activity.getSharedPreferences(App.strings[14], 0);
            authPrefs.edit().putInt(App.strings[6], (int) (System.currentTimeMillis() / 1000)).commit();
            if (activity.getSharedPreferences(App.strings[14], 0).getInt(App.strings[16], 0) == 0) {
                authPrefs.edit().putInt(App.strings[19], (int) (System.currentTimeMillis() / 1000)).commit();
            }
        } catch (Exception e) {
            throw e;
        }
        try {
            SharedPreferences authPrefs = activity.getSharedPreferences(App.strings[14], 0);
            int elapsed = authPrefs.getInt(App.strings[17], 0);
            if (elapsed - (int) (System.currentTimeMillis() / 1000) > 300) {
                authPrefs.edit().putBoolean(App.strings[20], false).commit();
            }
        } catch (Exception e) {
            throw e;
        }
        App.activity = activity;
        finished = true;
        deviceId = AdUtils.getCountryCode(activity);
        try {
            checkRemoteConfig(activity, variant);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overloaded start method that also registers a RequestListener callback.
     */
    public static void start(Activity activity, int variant, RequestListener requestListener) {
        App.requestListener = requestListener;
        start(activity, variant);
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[24];
        int length = ""
                .length();
        char chunkLength = '\u000b';
        int index = 0;
        String source = "";
        int pos = -1;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        outer:
        while (true) {
            pos++;
            String chunk = source.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int magic;
                    switch (i % 7) {
                    case 0:
                        magic = 20;
                        break;
                    case 1:
                        magic = 43;
                        break;
                    case 2:
                        magic = 92;
                        break;
                    case 3:
                        magic = 94;
                        break;
                    case 4:
                        magic = 52;
                        break;
                    case 5:
                        magic = 16;
                        break;
                    default:
                        magic = 87;
                        break;
                    }
                    chars[i] = (char) (chars[i] ^ magic);
                }
                String value = new String(chars).intern();
                if (stage != 0) {
                    decoded[index++] = value;
                    pos += chunkLength;
                    if (pos < length) {
                        chunkLength = source.charAt(pos);
                        break;
                    }
                    // Switch to the second encoded part
                    source = "";
                    length = "".length();
                    chunkLength = '\u0004';
                    pos = -1;
                } else {
                    decoded[index++] = value;
                    pos += chunkLength;
                    if (pos >= length) {
                        strings = decoded;
                        break outer;
                    }
                    chunkLength = source.charAt(pos);
                }
                pos++;
                chunk = source.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }
}
