/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface BoosterButtonClickListener {
}
