/*
 * Builds icon paths for ten equalizer presets in three states, "unselect", "off" and "select",
 * each in the form folder/name_normal.png. The paths are served from a lazily created singleton.
 */
package com.lanrilor.volumecontrol.musicequalizer.data;

import java.util.ArrayList;

public class PresetIcons {
    private static PresetIcons instance;

    /**
     * Every loop runs to this count, so it must not exceed the length of presetName or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static int COUNT_PRESET = 10;

    private String [] presetName = {
            "classic",
            "dance",
            "flat",
            "folk",
            "heavy_metal",
            "hiphop",
            "jazz",
            "normal",
            "pop",
            "rock",
    };


    public ArrayList<String> getUnselectIcons() {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < COUNT_PRESET; i++) {
            // For index 0 this gives "unselect/classic_normal.png". All three lists follow the
            // order of presetName, so the same index names the same preset in each list.
            String path = "unselect" + "/" + presetName[i] + "_normal.png";
            arrayList.add(path);
        }

        return arrayList;
    }

    public ArrayList<String> getOffIcons() {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < COUNT_PRESET; i++) {
            String path = "off" + "/" + presetName[i] + "_normal.png";
            arrayList.add(path);
        }

        return arrayList;
    }

    public ArrayList<String> getSelectIcons() {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < COUNT_PRESET; i++) {
            String path = "select" + "/" + presetName[i] + "_normal.png";
            arrayList.add(path);
        }

        return arrayList;
    }


    /**
     * Not synchronized, so concurrent first calls could each create an instance, though every
     * instance holds identical data.
     */
    public static PresetIcons getInstance() {
        if (instance == null) {
            instance = new PresetIcons();
        }
        return instance;
    }
}
