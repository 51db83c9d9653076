/*
 * Commands applyState applies to every animator: start, end or cancel.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

public enum AnimatorState {
   START,
   END,
   CANCEL
}
