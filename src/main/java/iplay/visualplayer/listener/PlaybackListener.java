/*
 * Callback with a single hook, called when the queue has changed.
 */
package iplay.visualplayer.listener;

public interface PlaybackListener {
    void onQueueChanged();
}
