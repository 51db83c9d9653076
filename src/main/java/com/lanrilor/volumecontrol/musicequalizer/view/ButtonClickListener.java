/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface ButtonClickListener {
}
