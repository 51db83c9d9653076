/*
 * Marker interface without methods; it declares no callbacks for implementers.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface FadeOutFinishListener {
}
