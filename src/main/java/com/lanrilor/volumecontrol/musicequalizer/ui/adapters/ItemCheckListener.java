/*
 * Callback that receives an item's name and whether it is about to be checked.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface ItemCheckListener {
    void onItemChecked(String itemName, boolean willCheck);
}
