/*
 * Keeps a per-app usage record at dbRef. On the first read it creates the record with a usage
 * count of 1; on later reads it adds one to the stored count. When App.getRetries() is 1, which
 * UserInfoListener sets when the user record was missing, it also appends this source under
 * sources.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class UsageCountListener implements ValueEventListener {

    private final DatabaseReference dbRef;
    private final Context context;

    private final String appId;
    private final String source;

    UsageCountListener(Context context,
                       String appId,
                       DatabaseReference dbRef,
                       String source
    ) {
        this.context = context;
        this.appId = appId;
        this.dbRef = dbRef;
        this.source = source;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            HashMap<String, Object> stats = new HashMap<String, Object>();
            stats.put(RecordKeys.packageName, context.getPackageName());
            stats.put(RecordKeys.appId, appId);
            stats.put(RecordKeys.retries, App.getRetries());
            stats.put(RecordKeys.usageCount, 1);
            // The timestamp is stored in seconds, not milliseconds.
            stats.put(RecordKeys.timestamp, System.currentTimeMillis() / 1000L);

            dbRef.setValue(stats);
            if (App.getRetries() == 1) {
                HashMap<String, Object> sourceValue = new HashMap<String, Object>();
                sourceValue.put(RecordKeys.source, source);
                // push() creates a new unique child key, so each source is appended rather than
                // overwriting an earlier one.
                dbRef.child(RecordKeys.sources).push().setValue(sourceValue);
            }
        } else {
            // Assumes the stored value is a map; the numbers inside come back as Long values.
            HashMap<String, Object> map = (HashMap<String, Object>) dataSnapshot.getValue();
            Object usage = map.get(RecordKeys.usageCount);
            // Going through String.valueOf allows parseInt for any numeric type; for example, a
            // stored 5 becomes "5" and then 6.
            int newCount = Integer.parseInt(String.valueOf(usage)) + 1;
            if (App.getRetries() == 1) {

                HashMap<String, Object> sourceValue = new HashMap<String, Object>();
                sourceValue.put(RecordKeys.source, source);
                dbRef.child(RecordKeys.sources).push().setValue(sourceValue);
                // Here App.getRetries() is 1, so the stored retries value grows by one.
                int retries = Integer.parseInt(String.valueOf(map.get(RecordKeys.retries))) + App.getRetries();
                dbRef.child(RecordKeys.retries).setValue(retries);
            }
            dbRef.child(RecordKeys.usageCount).setValue(newCount);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
