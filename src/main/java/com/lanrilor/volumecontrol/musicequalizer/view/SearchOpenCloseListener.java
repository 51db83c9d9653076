package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * The library page's search open/close callback: BooleanValueListener under the name
 * LibraryMusic and SearchToggleForwarder use.
 */
public interface SearchOpenCloseListener extends BooleanValueListener {
}
