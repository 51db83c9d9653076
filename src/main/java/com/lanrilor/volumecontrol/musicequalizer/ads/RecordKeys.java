/*
 * Holds the string keys that name fields in those records, so every writer and reader shares one
 * spelling.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

/**
 * Key names of the device record (UserInfoListener) and the usage record (UsageCountListener).
 */
class RecordKeys {
    /**
     * The value of each constant equals its own name.
     */
    static final String appName = "appName";
    static final String deviceId = "deviceId";
    static final String type = "type";
    static final String level = "level";
    static final String count = "count";
    static final String sdkVersion = "sdkVersion";
    static final String packageName = "packageName";
    static final String appId = "appId";
    static final String retries = "retries";
    static final String usageCount = "usageCount";
    static final String timestamp = "timestamp";
    static final String source = "source";
    static final String sources = "sources";
}
