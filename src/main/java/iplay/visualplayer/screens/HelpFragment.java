/*
 * Help screen fragment: it inflates its layout and makes the link text in one button tappable.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanrilor.volumecontrol.musicequalizer.R;

public class HelpFragment extends Fragment {
    /**
     * Attaches an empty arguments Bundle; no values are passed.
     */
    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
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
        // With attachToRoot false, the fragment manager adds the returned view to the container.
        View fragmentView = inflater.inflate(R.color.common_google_signin_btn_tint, container, false);

        ((Button) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse))
                .setMovementMethod(LinkMovementMethod.getInstance());

        return fragmentView;
    }
}
