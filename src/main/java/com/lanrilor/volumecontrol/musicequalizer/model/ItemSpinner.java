package com.lanrilor.volumecontrol.musicequalizer.model;

/**
 * One entry of the library header's sort spinner.
 */
public class ItemSpinner {
    private String name;

    public ItemSpinner(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
