/*
 * About screen. It inflates its layout, fills in the current year and the app version, and makes
 * link text in several views tappable. It also wires a button that reopens the latest news dialog
 * and one that opens the license document. The news button is shown only when NewsDialogManager
 * has a dialog registered for iPlayMusicApplication.lastIndex; otherwise it is removed from the
 * layout.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.activities.DocViewActivity;
import iplay.visualplayer.iPlayMusicApplication;
import iplay.visualplayer.news.NewsDialogManager;

import java.util.Calendar;

public class AboutFragment extends Fragment {
    /**
     * Attaches an empty arguments Bundle; no values are passed.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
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
        // With attachToRoot false, the container only supplies layout parameters, and the fragment
        // manager adds the returned view itself.
        View fragmentView = inflater.inflate(R.color.common_google_signin_btn_text_light_default, container, false);

        ((TextView) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Title)).setText("\u00a9 " + Calendar.getInstance().get(Calendar.YEAR));
        ((TextView) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Small)).setText("Version " + iPlayMusicApplication.appVersion);

        ((Button) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Small_Inverse))
                .setMovementMethod(LinkMovementMethod.getInstance());

        ((Button) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Title_Inverse))
                .setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Tooltip))
                .setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle))
                .setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu))
                .setMovementMethod(LinkMovementMethod.getInstance());

        // getInstance with this activity rebuilds the manager if a different context was used
        // last.
        if (NewsDialogManager.getInstance(getActivity()).hasDialog(iPlayMusicApplication.lastIndex)) {
            (fragmentView.findViewById(R.style.TextAppearance_AppCompat_Subhead_Inverse)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With force true the dialog reopens even if it was shown before, and it is
                    // marked shown again.
                    NewsDialogManager.getInstance(getActivity()).showDialog(iPlayMusicApplication.lastIndex, true);
                }
            });
        } else {
            // GONE takes the view out of the layout instead of leaving an empty gap.
            fragmentView.findViewById(R.style.TextAppearance_AppCompat_Subhead_Inverse).setVisibility(View.GONE);
        }

        (fragmentView.findViewById(R.style.TextAppearance_AppCompat_Subhead)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        (fragmentView.findViewById(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens DocViewActivity, passing the resource id of the document and the title to
                // display.
                Intent intent = new Intent(getActivity(), DocViewActivity.class);
                intent.putExtra("iplay.visualplayer.KEY_RESOURCE_ID", R.id.ALT);
                intent.putExtra("iplay.visualplayer.KEY_TITLE", "Apache Licence v2");
                startActivity(intent);
            }
        });

        return fragmentView;
    }
}
