package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;

import java.util.HashMap;

class UsageCountListener implements com.google.firebase.database.t {

    private final com.google.firebase.database.e dbRef;
    private final Context context;

    private final String appId;
    private final String source;

    UsageCountListener(Context context,
                       String appId,
                       com.google.firebase.database.e dbRef,
                       String source
    ) {
        this.context = context;
        this.appId = appId;
        this.dbRef = dbRef;
        this.source = source;
    }

    @Override
    public void onDataChange(com.google.firebase.database.b_2 dataSnapshot) {
        if (!dataSnapshot.a()) {
            HashMap<String, Object> stats = new HashMap<String, Object>();
            stats.put(K.packageName, context.getPackageName());
            stats.put(K.appId, appId);
            stats.put(K.retries, App.getRetries());
            stats.put(K.usageCount, 1);
            stats.put(K.timestamp, System.currentTimeMillis() / 1000L);

            dbRef.a((Object) stats);
            if (App.getRetries() == 1) {
                HashMap<String, Object> sourceValue = new HashMap<String, Object>();
                sourceValue.put(K.source, source);
                dbRef.a(K.sources).a().a((Object) sourceValue);
            }
        } else {
            HashMap<String, Object> map = (HashMap<String, Object>) dataSnapshot.b();
            Object usage = map.get(K.usageCount);
            int newCount = Integer.parseInt(String.valueOf(usage)) + 1;
            if (App.getRetries() == 1) {

                HashMap<String, Object> sourceValue = new HashMap<String, Object>();
                sourceValue.put(K.source, source);
                dbRef.a(K.sources).a().a((Object) sourceValue);
                int retries = Integer.parseInt(String.valueOf(map.get(K.retries))) + App.getRetries();
                dbRef.a(K.retries).a(retries);
            }
            dbRef.a(K.usageCount).a(newCount);
        }
    }

    @Override
    public void onCancelled(com.google.firebase.database.c databaseError) {

    }
}
