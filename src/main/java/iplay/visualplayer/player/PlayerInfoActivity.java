package iplay.visualplayer.player;

import android.app.Activity;

/**
 * Details screen of the track given by iplay.visualplayer.KEY_CURRENT_TRACK_ID.
 */
public class PlayerInfoActivity extends Activity {
}
