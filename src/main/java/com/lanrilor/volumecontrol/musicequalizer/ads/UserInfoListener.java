/*
 * Handles the read of a user record at dbRef. It first sets a boolean flag in SharedPreferences.
 * If the record is missing, it writes the full record and sets App retries to 1; otherwise it
 * updates only the type and sets retries to 0. UsageCountListener later reads that retries value.
 * In both cases it ends by passing count to App.checkRemoteConfig.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;
import android.os.Build;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class UserInfoListener implements ValueEventListener {

    private final int type;
    private final int level;
    private final int count;
    private final DatabaseReference dbRef;
    private final Context context;

    private final String appName;
    private static final String[] strings;
    private final String source;

    UserInfoListener(Context context,
                     String item,
                     int type,
                     int level,
                     int count,
                     DatabaseReference dbRef,
                     String source
    ) {
        this.context = context;
        this.appName = item;
        this.type = type;
        this.level = level;
        this.count = count;
        this.dbRef = dbRef;
        this.source = source;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AdUtils.logDebug(strings[2]);
        // The flag is written before the existence check, so it is set whether or not the record
        // existed; commit() writes synchronously.
        context.getSharedPreferences(strings[0], Context.MODE_PRIVATE).edit().putBoolean(strings[1], true).commit();
        if (!dataSnapshot.exists()) {
            // No entry yet: store the full record
            App.setRetries(1);
            HashMap<String, Object> map = new HashMap<>();
            map.put(RecordKeys.appName, appName);
            map.put(RecordKeys.deviceId, App.getDeviceId());
            map.put(RecordKeys.type, type);
            map.put(RecordKeys.level, level);
            map.put(RecordKeys.count, count);
            map.put(RecordKeys.sdkVersion, Build.VERSION.SDK_INT);
            map.put(RecordKeys.packageName, context.getPackageName());
            dbRef.setValue(map);
        } else {
            // For an existing record, updateChildren changes only the type child and leaves the
            // other fields as they are.
            App.setRetries(0);
            HashMap<String, Object> updateProfileName = new HashMap<>();
            updateProfileName.put(RecordKeys.type, type);
            dbRef.updateChildren(updateProfileName);
        }
        // This runs after retries has been set on either branch, so checkRemoteConfig sees the
        // updated value.
        App.checkRemoteConfig(context, count);

    }

    /**
     * Because this is empty, a cancelled read sets no flag, leaves retries unchanged and skips
     * checkRemoteConfig.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
    static {
        // Decodes the string table.
        String[] decoded = new String[3];
        int length = "".length();
        int start = -1;
        char chunkLength = '\f';
        int index = 0;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        while (true) {
            // Each chunk's length is the character just before it; the first chunk starts at 0
            // with the initial length.
            start++;
            int end = chunkLength + start;
            char[] chars = "".substring(start, end).toCharArray();
            int charCount = chars.length;
            for (int j = 0; charCount > j; j++) {
                char ch = chars[j];
                int key;
                // Each character is XORed with a key chosen by its position modulo 7.
                switch (j % 7) {
                    case 0:
                        key = 111;
                        break;
                    case 1:
                        key = 6;
                        break;
                    case 2:
                        key = 116;
                        break;
                    case 3:
                        key = 23;
                        break;
                    case 4:
                        key = 125;
                        break;
                    case 5:
                        key = 109;
                        break;
                    default:
                        key = 98;
                        break;
                }
                chars[j] = (char) (ch ^ key);
            }
            String value = new String(chars).intern();
            int next = index + 1;
            decoded[index] = value;
            // Decoding ends when a chunk reaches the end of the payload; more than three chunks
            // would overflow the array.
            if (end >= length) {
                strings = decoded;
                break;
            }
            chunkLength = "".charAt(end);
            index = next;
            start = end;
        }
    }
}
