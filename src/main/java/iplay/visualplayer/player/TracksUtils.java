/*
 * Formats millisecond times as minutes and seconds, dropping the leftover milliseconds. The two
 * methods differ only in zero-padding the minutes.
 */
package iplay.visualplayer.player;

import java.util.Locale;

public class TracksUtils {

    /**
     * 83,500 ms gives "1:23".
     */
    public static String shorterMillisecondsToString(int milliseconds) {
        int seconds = milliseconds / 1000;
        // Minutes are not capped at an hour: 3,723,000 ms gives "62:03".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 83,500 ms gives "01:23".
     */
    public static String millisecondsToShortTimeString(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
