/*
 * Settings screen with an equalizer button and two switches stored in
 * iPlayMusicApplication.preferences. The visualizer switch saves an integer mode and then
 * broadcasts a reload request so the player side can pick up the change. The rewind switch only
 * saves a boolean. Each switch gets its saved state before its listener is attached, so setting up
 * the screen writes nothing and sends no broadcast.
 */
package iplay.visualplayer.screens;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.iPlayMusicApplication;

public class SettingsFragment extends Fragment {
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.color.dim_foreground_disabled_material_dark, container, false);
        Activity activity = getActivity();

        (fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag lets the fragment manager find this dialog again.
                        EqualizerDialog.newDialog(activity).show(getFragmentManager(), "iplay.visualplayer.DIALOG_EQUALIZER");
                    }
                });

        SwitchCompat visualizerSwitch = (SwitchCompat) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_Button_Colored);
        // Mode 0 means checked. A missing key reads as 1, so the switch starts off.
        visualizerSwitch.setChecked(iPlayMusicApplication.preferences.getInt("iplay.visualplayer.KEY_VISUALIZER_MODE", 1) == 0);
        visualizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked saves 0 and unchecked saves 1, the same mapping used to read the mode.
                iPlayMusicApplication.preferences.edit().putInt("iplay.visualplayer.KEY_VISUALIZER_MODE", isChecked ? 0 : 1).apply();

                // The broadcast names the concrete request in an extra, so one playback action
                // carries several kinds of command.
                Intent localIntentPlaybackAction = new Intent("iplay.visualplayer.ACTION_PLAYBACK_ACTION");
                localIntentPlaybackAction.putExtra("iplay.visualplayer.EXTRA_KEY_ACTION", "iplay.visualplayer.ACTION_RELOAD_SYNCHRONIZER");
                activity.sendBroadcast(localIntentPlaybackAction);
            }
        });

        SwitchCompat rewindSwitch = (SwitchCompat) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_Button);
        // A missing key reads as true, so the switch starts on.
        rewindSwitch.setChecked(iPlayMusicApplication.preferences.getBoolean("iplay.visualplayer.KEY_REWIND_FIRST", true));
        rewindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                iPlayMusicApplication.preferences.edit().putBoolean("iplay.visualplayer.KEY_REWIND_FIRST", isChecked).apply();
            }
        });

        return fragmentView;
    }
}
