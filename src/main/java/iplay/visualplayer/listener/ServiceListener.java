/*
 * Callback with a single hook, called when playback has changed.
 */
package iplay.visualplayer.listener;

public interface ServiceListener {
    void onPlaybackChanged();
}
