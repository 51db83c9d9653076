package com.lanrilor.volumecontrol.musicequalizer.host;

import android.media.AudioManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the phone's audio system: one volume per stream for the whole phone, as on a
 * device, where Robolectric keeps a separate set in each AudioManager (each activity has its own).
 */
@Implements(AudioManager.class)
public class ShadowPhoneAudioManager extends ShadowAudioManager {
    // one phone per test: each test has its own application
    private static final Map<Object, Map<Integer, Integer>> phones = new WeakHashMap<>();

    private static Map<Integer, Integer> volumes() {
        return phones.computeIfAbsent(RuntimeEnvironment.getApplication(), phone -> new HashMap<>());
    }

    @Implementation
    @Override
    protected int getStreamVolume(int streamType) {
        Integer volume = volumes().get(streamType);
        return volume == null ? super.getStreamVolume(streamType) : volume;
    }

    @Implementation
    @Override
    protected void setStreamVolume(int streamType, int index, int flags) {
        super.setStreamVolume(streamType, index, flags);
        volumes().put(streamType, super.getStreamVolume(streamType));
    }
}
