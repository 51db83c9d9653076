/*
 * Runs music playback in a background service built around one MediaPlayer and a song list scanned
 * at creation. When the main activity exists, equalizer, bass boost and reverb effects are
 * attached to the player's audio session. A track is played in two steps: selectSong copies the
 * chosen entry's metadata and sets the shared index in PlayerActions, then playSong resets the
 * player and prepares it asynchronously. When preparing ends, onPrepared starts audio, builds the
 * notification and schedules position updates. Next, previous, shuffle and the three repeat modes
 * read and write static state in PlayerActions, and onCompletion picks the following track from
 * it. Notification buttons send broadcast actions to a receiver that onCreate registers with a
 * reference to this service.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.common.CommonInitializer;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.analytics.BitmapUtils;
import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.data.SongDatabase;
import com.lanrilor.volumecontrol.musicequalizer.data.SongScanner;
import com.lanrilor.volumecontrol.musicequalizer.model.SongGeneral;
import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class PlayMusicBoosterService extends Service implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener, View.OnClickListener {

    /**
     * Shared by showNotification, which builds it, and togglePlayPause, which swaps the play/pause
     * icon on it; it stays null until the first song has been prepared.
     */
    static RemoteViews remoteViews;
    /**
     * Assigned only on the pre-API-16 path of showNotification; on newer systems the notification
     * goes through startForeground instead.
     */
    static public NotificationManager notificationManager;
    public MediaPlayer mediaPlayer;
    /**
     * Registered in onCreate for the player actions, and set to null once onDestroy has
     * unregistered it.
     */
    public BroadcastReceiver actionReceiver = new PlaybackActionReceiver(this);
    /**
     * Snapshot of whether audio is playing, written by togglePlayPause and launchMainActivity.
     */
    public static boolean playing;
    /**
     * Set in onCreate, so getInstance returns null until the service has been created.
     */
    static PlayMusicBoosterService instance;
    /**
     * Runs progressRunnable on the thread that created the service: each start of playback posts
     * it 200 ms ahead, and each pause, seek or new song removes it.
     */
    Handler progressHandler = new Handler();
    boolean pausedByCall = false;
    /**
     * Replaced as a whole by loadSongs and setSongList. PlayerActions.currentIndex indexes into
     * it, so it must hold more than currentIndex entries whenever a method calls songList.get.
     */
    private ArrayList<SongsMusicStruct> songList = new ArrayList<>();
    private String songName, artistName, songPath;
    private long songId;
    long albumId = 0;
    private AudioManager audioManager;
    private Equalizer equalizer = null;
    /**
     * Five-slot default, replaced in initMediaPlayer by the activity's band levels.
     */
    private int[] eqBandLevels = new int[5];
    private BassBoost bassBoost = null;
    private PresetReverb presetReverb = null;
    private ArrayList<String> presetNames = new ArrayList<String>();
    private int minBandLevel;
    private int maxBandLevel;
    Notification notification;
    NotificationCompat.Builder notificationBuilder;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    Runnable progressRunnable = new PositionUpdater(this);

    public static PlayMusicBoosterService getInstance() {
        return instance;
    }

    /**
     * Builds the custom notification view for the current song: tapping its body opens the main
     * activity, and its four buttons send broadcast actions that actionReceiver is registered for.
     * On API 16 and above it makes the service foreground under id 10000; below that it posts the
     * same id through NotificationManager without going foreground.
     */
    private void showNotification(Context context, String songName, String artistName, long songId) {
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_music_bar_big);

        // onStartCommand picks and plays a song from its intent only while this flag is false, so
        // once a notification exists, later start commands leave the current song as it is.
        PlayerActions.isFavourite = true;
        // This disk image is only a placeholder; further down it is replaced by the album art or
        // the app icon.
        remoteViews.setImageViewBitmap(R.id.status_bar_album_art, loadDiskBitmap(context));

        Intent notificationIntent = new Intent(context, MainLanriLorActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // All four pending intents use request code 100. The broadcast ones stay distinct because
        // their actions differ, and FLAG_UPDATE_CURRENT refreshes the activity one.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 100, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent previousIntent = new Intent(PlayerActions.actionPrevious);
        PendingIntent pendingPreviousIntent = PendingIntent.getBroadcast(context, 100,
                previousIntent, 0);

        Intent playIntent = new Intent(PlayerActions.actionPlay);
        PendingIntent pendingPlayIntent = PendingIntent.getBroadcast(context, 100,
                playIntent, 0);

        Intent nextIntent = new Intent(PlayerActions.actionNext);
        PendingIntent pendingNextIntent = PendingIntent.getBroadcast(context, 100,
                nextIntent, 0);

        Intent closeIntent = new Intent(PlayerActions.actionCloseNotification);
        PendingIntent pendingCloseIntent = PendingIntent.getBroadcast(context, 100,
                closeIntent, 0);

        remoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingNotificationIntent);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_play, pendingPlayIntent);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_next, pendingNextIntent);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_prev, pendingPreviousIntent);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_collapse, pendingCloseIntent);

        remoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.ic_notifi_pause);
        // Art comes from the song at PlayerActions.currentIndex; when the media store has none,
        // the app icon scaled to 150 by 150 is used instead.
        Bitmap icon = loadAlbumArt(context, songList.get(PlayerActions.currentIndex).getIdSong());
        if (icon == null) {
            icon = BitmapUtils.decodeResourceScaled(getResources(), R.drawable.icon, 150, 150);
        }

        remoteViews.setImageViewBitmap(R.id.status_bar_album_art, icon);
        remoteViews.setTextViewText(R.id.status_bar_track_name, songName);
        remoteViews.setTextViewText(R.id.status_bar_artist_name, artistName);


        // ICE_CREAM_SANDWICH_MR1 is API 15, so this branch covers API 16 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            notification = new Notification.Builder(context).build();
            notification.contentView = remoteViews;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = R.drawable.icon;
            startForeground(10000, notification);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context).setTicker("Music")
                    .setAutoCancel(true)
                    .setContent(remoteViews);

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(10000, notificationBuilder.build());
        }
    }

    /**
     * Decodes the bundled disk image at full size with default options.
     */
    public Bitmap loadDiskBitmap(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeResource(context.getResources(),
                R.drawable.disk_player, options);
    }

    /**
     * Reads the album art the media store exposes for each audio item under its albumart path. It
     * returns null when the resolver gives no descriptor or the open fails; a track without art
     * makes openFileDescriptor throw FileNotFoundException, which is an IOException.
     */
    public Bitmap loadAlbumArt(Context context, long songId) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        try {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/media/" + songId + "/albumart");
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(sArtworkUri, "r");
            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                Bitmap art = BitmapFactory.decodeFileDescriptor(fd);
                // The descriptor is closed only after decoding, because the bitmap is read from
                // it.
                pfd.close();
                return art;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void seekToProgress(int progress) {
        // Position updates stop while seeking and resume 200 ms later; with no player nothing is
        // rescheduled, so updates stay stopped.
        progressHandler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            // The position is progress * duration / 200; for progress 100 and a 60000 ms track it
            // seeks to 30000 ms.
            mediaPlayer.seekTo(progress * mediaPlayer.getDuration() / 200);
            progressHandler.postDelayed(progressRunnable, 200);


        }
    }

    /**
     * Loads the file at path and starts an asynchronous prepare, so audio begins only when
     * onPrepared runs. Call selectSong first, because onPrepared builds the notification from the
     * name and artist fields it sets.
     */
    public void playSong(String path) {
        progressHandler.removeCallbacks(progressRunnable);

        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // accepted; a failure here is only logged.
            mediaPlayer.reset();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException | IllegalArgumentException ex) {
            ex.printStackTrace();

            playNext();
        }
        // actionChangeSong is broadcast even when loading failed.
        PlayerActions.broadcastAction(this, PlayerActions.actionChangeSong);
    }

    public void setSongList(ArrayList<SongsMusicStruct> arrListSong) {
        // clear() empties the old list object itself before the reference is swapped, so any other
        // holder of that old list sees it empty.
        this.songList.clear();
        this.songList = arrListSong;
        Log.d("TAG", "setArrListSong: " + arrListSong.size());
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setBassStrength(int strength) {
        if (bassBoost != null && bassBoost.getEnabled()) {
            // Multiplies strength by 25 into the BassBoost range: 40 gives 1000, the effect's
            // maximum, and 20 gives 500. Nothing happens while the effect is null or disabled.
            short bassStrength = (short) (25.0f * strength);
            try {
                bassBoost.setStrength(bassStrength);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }
    }

    public String getSongPath() {
        return songPath;
    }

    public void setReverbPreset(int presetIndex) {
        if (presetReverb != null) {
            // Choosing a preset also switches reverb on if it was off.
            if (!presetReverb.getEnabled()) {
                presetReverb.setEnabled(true);
            }
            // The index is scaled by 0.15 and truncated: 20 gives 3, 10 gives 1, and anything
            // below 7 gives 0.
            short reverbPreset = (short) (presetIndex * 0.15f);

            try {
                presetReverb.setPreset(reverbPreset);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pausing also halts position updates; calling it while already paused does nothing.
     */
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Starts the player without preparing it, so a song must already be prepared; position updates
     * restart 200 ms later.
     */
    public void resume() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            progressHandler.postDelayed(progressRunnable, 200);
        }

    }

    /**
     * Cycles repeat mode through 0, 1, 2 and back to 0, and switches shuffle off; toggleShuffle
     * does the reverse by resetting the mode to 0, which keeps the two exclusive. onCompletion
     * reads 2 as replay the same song, 1 as wrap to the first after the last, and 0 as stop after
     * the last.
     */
    public void cycleRepeatMode() {
        if (PlayerActions.isShuffle) {
            PlayerActions.isShuffle = false;
        }
        PlayerActions.repeatMode += 1;
        if (PlayerActions.repeatMode > 2) {
            PlayerActions.repeatMode = 0;
        }
        PlayerActions.broadcastAction(this, PlayerActions.actionClickRepeat);
    }

    /**
     * Shuffle picks any index at random, possibly the current one. Otherwise it steps forward and
     * wraps, e.g. with 5 songs index 4 goes to 0. An empty list makes this a no-op.
     */
    public void playNext() {
        if (songList.size() < 1) {
            return;
        }


        if (PlayerActions.isShuffle) {
            Random rand = new Random();
            int currentIndex = rand.nextInt(songList.size());
            selectSong(currentIndex);
            playSong(this.getSongPath());
        } else {
            int currentIndex = 0;
            if (PlayerActions.currentIndex < songList.size() - 1) {
                currentIndex = PlayerActions.currentIndex + 1;
            }

            selectSong(currentIndex);
            playSong(this.getSongPath());
        }

    }

    /**
     * Makes index the current song in PlayerActions and copies its metadata into the fields that
     * playSong, the notification and the getters read. index must lie inside the list, since
     * ArrayList.get throws otherwise. The art task starts only when every view along the main
     * activity's chain exists, because each link may be null.
     */
    final void selectSong(int index) {
        PlayerActions.currentIndex = index;
        songName = songList.get(PlayerActions.currentIndex).getNameSong();
        artistName = songList.get(PlayerActions.currentIndex).getNameArtist();
        songPath = songList.get(PlayerActions.currentIndex).getSongpath();
        songId = songList.get(PlayerActions.currentIndex).getIdSong();
        albumId = songList.get(PlayerActions.currentIndex).getIdAbum();

        if (MainLanriLorActivity.getInstance() != null
                && MainLanriLorActivity.getInstance().getAdapter() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster().getViewEffectMusic() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster().getViewEffectMusic().getImvPlaySongLogo() != null) {
            new SongArtTask(this).execute();
        }
    }

    public String getSongName() {
        return this.songName;
    }

    public String getArtistName() {
        return this.artistName;
    }

    /**
     * Without shuffle it steps back and wraps from the first song to the last. With 5 songs, index
     * 3 goes to 2, and index 0 becomes the size 5 minus 1, which is 4.
     */
    public void playPrevious() {
        if (songList.size() < 1) {
            return;
        }
        int currentIndex = 0;
        if (PlayerActions.isShuffle) {
            Random rand = new Random();
            currentIndex = rand.nextInt(songList.size());
        } else {
            if (PlayerActions.currentIndex > 0) {
                currentIndex = PlayerActions.currentIndex;
            } else {
                currentIndex = songList.size();
            }
            currentIndex--;
        }

        selectSong(currentIndex);
        playSong(this.getSongPath());


    }

    /**
     * Stores the current playing state in playing before opening the main activity. It also sets
     * PlayerActions.isFavourite, which makes onStartCommand skip song selection.
     */
    void launchMainActivity(Context context) {
        PlayerActions.isFavourite = true;
        Intent myIntent = new Intent(context, MainLanriLorActivity.class);
        playing = mediaPlayer.isPlaying();
        startActivity(myIntent);
    }

    /**
     * Flips between paused and playing and redraws the notification: paused shows the play icon
     * with the collapse button visible, playing shows the pause icon with collapse hidden. Unlike
     * pause and resume, it leaves the position updates as they are.
     */
    final void togglePlayPause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playing = false;
                // remoteViews is null until the first onPrepared; this catch lets the play state
                // change go on in that case.
                try {
                    remoteViews.setViewVisibility(R.id.status_bar_collapse, View.VISIBLE);
                    remoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.ic_notifi_play);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Newer systems re-post through startForeground with id 500, older ones through
                // the manager with id 10000.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    startForeground(500, notification);
                } else {
                    notificationManager.notify(10000, notificationBuilder.build());
                }
            } else {
                playing = true;
                try {
                    remoteViews.setViewVisibility(R.id.status_bar_collapse, View.INVISIBLE);
                    remoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.ic_notifi_pause);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        startForeground(500, notification);
                    } else {
                        notificationManager.notify(10000, notificationBuilder.build());
                    }
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }

                // The player starts only after the notification update, whose failures are caught,
                // so audio resumes even when that update fails.
                mediaPlayer.start();
            }
        } catch (IllegalStateException ex) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ex.printStackTrace();
        }
    }

    /**
     * Flipping shuffle resets repeat mode to 0, mirroring cycleRepeatMode clearing shuffle, then
     * broadcasts the change.
     */
    final void toggleShuffle() {
        PlayerActions.repeatMode = 0;
        PlayerActions.isShuffle = !PlayerActions.isShuffle;

        PlayerActions.broadcastAction(this, PlayerActions.actionClickRandom);
    }

    /**
     * Cancels the notification posted under id 10000 and pauses the player without releasing it.
     */
    final void stopPlayback() {
        notificationManager.cancel(10000);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Flips the favourite mark of the current song in SongDatabase. A song not yet stored is
     * inserted already marked favourite, with the current time; a stored one has its flag
     * inverted. A toast reports the result. initHelper runs first so the helper has a context
     * before any query.
     */
    final void toggleFavorite() {
        SongsMusicStruct song = songList.get(PlayerActions.currentIndex);
        long id = song.getIdSong();
        String message = "";
        SongDatabase.getInstance().initHelper(this);

        SongGeneral foundSong = SongDatabase.getInstance().getSongById(id);
        if (foundSong == null) {
            SongDatabase.getInstance().insertSong(song.getIdSong(), song.getSongpath(), song.getNameSong(),
                    song.getNameArtist(), song.getDurationSong(), song.getAlbum(), song.getIdAbum(), "NULL", Calendar.getInstance().getTimeInMillis(), true);
            message = "Added to favorites";

        } else {
            if (foundSong.isFavourite()) {
                SongDatabase.getInstance().updateFavourite(id, false);
                message = "Removed from favorites";

            } else {
                SongDatabase.getInstance().updateFavourite(id, true);
                message = "Added to favorites";

            }
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear search by exact path; an unmatched or null path falls back to index 0, the first
     * song.
     */
    int findSongIndex(String path) {
        for (int i = 0; i < songList.size(); i++) {
            if (songList.get(i).getSongpath().equals(path)) {
                return i;
            }
        }
        return 0;
    }

    private void loadSongs() {
        // Called from onCreate before the player is created, so the list is filled before any
        // start command arrives.
        this.songList = SongScanner.scanSongs(this);
    }

    /**
     * Creates the player and registers this service for all its callbacks. The effects are built
     * only when the main activity exists: they share the player's audio session, are handed to the
     * activity, and are switched on or off together from the saved equalizer setting. Any failure
     * is logged and can leave the effects null, a case the effect setters check for.
     */
    private void initMediaPlayer() {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);

            if (MainLanriLorActivity.getInstance() != null) {
                minBandLevel = MainLanriLorActivity.getInstance().getMinBandLevel();
                maxBandLevel = MainLanriLorActivity.getInstance().getMaxBandLevel();

                presetNames = MainLanriLorActivity.getInstance().getPresetNames();
                eqBandLevels = MainLanriLorActivity.getInstance().getBandLevels();
                // Priority 0 and the player's session id attach each effect to this player's audio
                // session.
                equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
                MainLanriLorActivity.getInstance().setEqualizer(equalizer);
                bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());
                presetReverb = new PresetReverb(0, mediaPlayer.getAudioSessionId());

                MainLanriLorActivity.getInstance().setBassBoost(bassBoost);
                MainLanriLorActivity.getInstance().setPresetReverb(presetReverb);

                boolean isEnabled = AppDataLoader.isEqualizerEnabled(this);
                equalizer.setEnabled(isEnabled);
                bassBoost.setEnabled(isEnabled);
                presetReverb.setEnabled(isEnabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until a notification has been shown, each start command plays the song whose path is in the
     * START_MUSIC_SONG extra. The phone-state listener is created and registered only on the first
     * command. START_STICKY asks the system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStart(intent, startId);
        try {
            if (!PlayerActions.isFavourite) {
                String songPath = intent.getStringExtra("START_MUSIC_SONG");
                // selectSong runs before playSong so the name, artist and id are ready when
                // onPrepared builds the notification.
                selectSong(findSongIndex(songPath));
                playSong(songPath);
            }
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneStateListener == null) {
                phoneStateListener = new PhoneCallListener(this);
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before anything else, and songs are loaded before the player is set up.
        instance = this;
        loadSongs();
        initMediaPlayer();

        try {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction(PlayerActions.actionCloseNotification);
            intentFilter.addAction(PlayerActions.actionPrevious);
            intentFilter.addAction(PlayerActions.actionPlay);
            intentFilter.addAction(PlayerActions.actionNext);
            intentFilter.addAction(PlayerActions.actionShuffle);
            intentFilter.addAction(PlayerActions.actionRepeat);
            intentFilter.addAction(PlayerActions.actionFavourite);
            intentFilter.addAction(PlayerActions.actionClickNotification);
            intentFilter.addAction(PlayerActions.actionClickPosition);
            intentFilter.addAction(PlayerActions.actionChangeSeekbar);

            // Every action the notification buttons send is in this filter, so their taps reach
            // actionReceiver.
            this.registerReceiver(actionReceiver, intentFilter);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        CommonInitializer.init(this);
        if (MainLanriLorActivity.getInstance() != null
                && MainLanriLorActivity.getInstance().getAdapter() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster().getViewEffectMusic() != null
                && MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster().getViewEffectMusic().getImvPlaySongLogo() != null) {
            // Guarded by the same view chain check as in selectSong before the fallback art task
            // starts.
            new FallbackArtTask(this).execute();
        }
    }

    /**
     * The receiver is nulled after unregistering so a repeated call does not unregister it twice,
     * and position updates are removed before the player is released.
     */
    @Override
    public void onDestroy() {
        try {
            if (actionReceiver != null) {
                this.unregisterReceiver(actionReceiver);
                actionReceiver = null;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        progressHandler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Chooses what plays after a track ends, from PlayerActions.repeatMode. 2 replays the current
     * song; 1 moves to the next and wraps to the first after the last. 0 moves to the next but
     * plays nothing after the last unless shuffle is on, in which case a random song is played.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        try {

            if (PlayerActions.repeatMode == 2) {
                selectSong(PlayerActions.currentIndex);
                playSong(this.getSongPath());
            } else if (PlayerActions.repeatMode == 1) {
                if (PlayerActions.currentIndex < songList.size() - 1) {
                    selectSong(PlayerActions.currentIndex + 1);
                    playSong(this.getSongPath());
                } else {
                    selectSong(0);
                    playSong(this.getSongPath());
                }
            } else if (PlayerActions.repeatMode == 0) {
                if (PlayerActions.currentIndex < songList.size() - 1) {
                    selectSong(PlayerActions.currentIndex + 1);
                    playSong(this.getSongPath());
                }
                if (PlayerActions.isShuffle) {
                    Random rand = new Random();
                    int currentIndex = rand.nextInt(songList.size());
                    selectSong(currentIndex);
                    playSong(this.getSongPath());

                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
        return false;
    }

    @Override
    public void onLowMemory() {

    }

    /**
     * Runs once prepareAsync finishes: audio starts, the notification is rebuilt from the fields
     * selectSong set, and position updates begin 200 ms later.
     */
    @Override
    public void onPrepared(MediaPlayer arg0) {
        mediaPlayer.start();
        showNotification(getApplicationContext(), songName, artistName, songId);
        progressHandler.postDelayed(progressRunnable, 200);
    }

    @Override
    public void onSeekComplete(MediaPlayer arg0) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the array field itself, so changes made by the caller are seen here.
     */
    public int[] getBandLevels() {
        return eqBandLevels;
    }

    /**
     * Null when the main activity did not exist at creation or when effect setup failed; the same
     * holds for the bass boost and reverb getters.
     */
    public Equalizer getEqualizer() {
        return equalizer;
    }

    public BassBoost getBassBoost() {
        return bassBoost;
    }

    public PresetReverb getPresetReverb() {
        return presetReverb;
    }

    public int getMinBandLevel() {
        return minBandLevel;
    }

    /**
     * Both band limits keep their default of 0 when no main activity existed at creation.
     */
    public int getMaxBandLevel() {
        return maxBandLevel;
    }

    public ArrayList<String> getPresetNames() {
        return presetNames;
    }

}
