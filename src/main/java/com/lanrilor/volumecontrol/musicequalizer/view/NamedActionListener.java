package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives a selected item's data or notice that the selection was cleared.
 */
public interface NamedActionListener {
    void onCleared();

    void onItemSelected(String data);
}
