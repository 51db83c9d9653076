package com.lanrilor.volumecontrol.musicequalizer.host;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * Stands in for the phone's equalizer (Robolectric's own has no presets and a 0..0 level range):
 * five bands, levels -1500..1500 mB, and the presets Normal, Classical, Dance, Flat, Folk, Heavy
 * Metal, Hip Hop, Jazz, Pop and Rock, whose band levels usePreset applies as a device does.
 * Registered through shadows= in robolectric.properties.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
    private static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    /** Each preset's levels for the five bands, in millibels. */
    private static final short[][] LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300},
            {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        byte[] key = parameter.array();
        switch (AudioEffect.byteArrayToInt(key)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                return answer(AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500)));
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                return answer(AudioEffect.shortToByteArray((short) PRESETS.length));
            case Equalizer.PARAM_GET_PRESET_NAME:
                return answer((PRESETS[AudioEffect.byteArrayToInt(key, 4)] + "\0").getBytes(StandardCharsets.ISO_8859_1));
            case Equalizer.PARAM_CURRENT_PRESET:
                return answer(AudioEffect.shortToByteArray((short) 0));
            case Equalizer.PARAM_BAND_LEVEL:
                return answer(AudioEffect.shortToByteArray(LEVELS[0][AudioEffect.byteArrayToInt(key, 4)]));
            default:
                return super.getDefaultParameter(parameter);
        }
    }

    /** Choosing a preset sets its five band levels, which getBandLevel then reads back. */
    @Implementation
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        if (psize == 4 && AudioEffect.byteArrayToInt(param) == Equalizer.PARAM_CURRENT_PRESET) {
            short[] levels = LEVELS[AudioEffect.byteArrayToShort(value)];
            for (int band = 0; band < levels.length; band++) {
                byte[] key = AudioEffect.concatArrays(AudioEffect.intToByteArray(Equalizer.PARAM_BAND_LEVEL), AudioEffect.intToByteArray(band));
                super.native_setParameter(key.length, key, 2, AudioEffect.shortToByteArray(levels[band]));
            }
        }
        return super.native_setParameter(psize, param, vsize, value);
    }

    private static Optional<ByteBuffer> answer(byte[] bytes) {
        return Optional.of(ByteBuffer.wrap(bytes));
    }
}
