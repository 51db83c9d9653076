/*
 * Marker interface that declares no methods for implementers to supply.
 */
package iplay.visualplayer.listener;

public interface UpdateListener {
}
