/*
 * Binds a player's views in the hosting Activity to a PlayerService. The buttons forward to play,
 * pause, next and previous. A task that repeats every second copies the title, artist and position
 * from the service into the views, and the seek bar writes positions back. Each view is optional,
 * and a missing id leaves that feature unwired. The Activity's layout must already be set, because
 * the views are looked up during construction.
 */
package iplay.visualplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.services.PlayerService;

public class PlayerControls {
    boolean initialized = false;

    Context context;
    PlayerService service;
    ImageButton playButton;
    ImageButton nextButton;
    ImageButton prevButton;
    TextView titleView;
    TextView artistView;
    TextView trackInfoView;
    SeekBar progressBar;
    View rootView;

    public PlayerControls(Context context, PlayerService service) {
        this.context = context;
        this.service = service;

        // Throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        rootView = activity.findViewById(R.id.player_root);
        playButton = (ImageButton) activity.findViewById(R.id.player_play);
        nextButton = (ImageButton) activity.findViewById(R.id.player_next);
        prevButton = (ImageButton) activity.findViewById(R.id.player_prev);

        titleView = (TextView) activity.findViewById(R.id.player_title);
        artistView = (TextView) activity.findViewById(R.id.player_artist);

        trackInfoView = (TextView) activity.findViewById(R.id.player_track_info);

        progressBar = (SeekBar) activity.findViewById(R.id.player_progress);

        // Tapping opens the track info screen with the current track id, but only when the layout
        // marks the view clickable.
        if (trackInfoView != null && trackInfoView.isClickable()) {
            trackInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PlayerInfoActivity.class);
                    intent.putExtra("iplay.visualplayer.KEY_CURRENT_TRACK_ID", service.currentTrackID());
                    activity.startActivity(intent);
                }
            });
        }

        if (playButton != null) {
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (service.isPlaying()) {
                        service.pause();
                    } else {
                        service.play();
                    }
                    // Refreshes the icon after the toggle so that it shows the new state.
                    updatePlayButton();
                }
            });

            // Sets the first icon to match whether the service is already playing.
            updatePlayButton();
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    service.next();
                }
            });
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    service.previous();
                }
            });
        }

        // The handler is bound to the thread that builds the controls
        Handler handler = new Handler();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs one second after setup, then every second until the activity finishes.
                handler.postDelayed(() -> {
                    if (titleView != null) titleView.setText(service.currentTitle());
                    if (artistView != null) artistView.setText(service.currentArtist());

                    // The position is in milliseconds and the bar counts whole seconds: 125400 ms
                    // sets progress 125.
                    int time = service.playPosition();
                    if (progressBar != null) progressBar.setProgress((int) (time / 1000));
                    if (trackInfoView != null) {
                        trackInfoView.setText(
                                "[" + TracksUtils.shorterMillisecondsToString(time) + "/" + TracksUtils.millisecondsToShortTimeString(service.duration()) + "]"
                        );
                    }
                    // Calls the enclosing Runnable's run, which posts this task again one second
                    // later.
                    if (!activity.isFinishing()) run();
                }, 1000);
            }
        });

        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Converts seconds back to milliseconds: progress 125 seeks to 125000, so
                        // a seek always lands on a whole second.
                        service.playPosition(progress * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Dragging pauses playback. Releasing calls play whatever the state was before
                    // the drag.
                    service.pause();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    service.play();
                }
            });
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise. Does nothing when the layout
     * has no play button.
     */
    final void updatePlayButton() {
        if (playButton != null) {
            if (service.isPlaying()) {
                playButton.setImageResource(R.drawable.ic_pause_music);
            } else {
                playButton.setImageResource(R.drawable.ic_play_music);
            }
        }
    }
}
