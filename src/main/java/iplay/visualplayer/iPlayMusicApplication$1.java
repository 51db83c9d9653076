package iplay.visualplayer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Tracks whether the player service is bound.
 */
class iPlayMusicApplication$1 implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        iPlayMusicApplication.isRunning = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        iPlayMusicApplication.isRunning = false;
        iPlayMusicApplication.playerService = null;
    }
}
