/*
 * Header for the music list with an A-Z/Time sort spinner, a shuffle toggle and a randomly picked
 * background. create inflates it detached and tags it with its future parent, and attachToParent
 * adds it there once. Spinner selections go to a HeaderSpinnerSelectListener built with this view,
 * and the callback set by setOnChangeSpinner is kept in the package-visible indexChangeListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemSpinner;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.SortSpinnerAdapter;

import java.util.ArrayList;
import java.util.Random;

public class ViewHeaderListView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private ImageView backgroudImg, randomImage;
    private TextView randomText;
    private Spinner sortSpinner;

    private SortSpinnerAdapter sortSpinnerAdapter;

    private ViewGroup tagViewGroup;

    /**
     * Backing list for the sort spinner, so its order (A-Z, then Time) fixes the positions the
     * spinner reports for each choice.
     */
    private ArrayList<ItemSpinner> itemSpinners = new ArrayList<>();

    IndexChangeListener indexChangeListener;

    public static ViewHeaderListView create(Context context, ViewGroup tagViewGroup) {
        // Inflated with a null root, so the layout's root must be a ViewHeaderListView for the
        // cast to succeed, and the view starts with no parent.
        ViewHeaderListView viewHeaderListView = (ViewHeaderListView) LayoutInflater.from(context).inflate(R.layout.view_header_listview, null);
        viewHeaderListView.setTag(tagViewGroup);
        return viewHeaderListView;
    }

    public ViewHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        itemSpinners.add(new ItemSpinner("A-Z"));
        itemSpinners.add(new ItemSpinner("Time"));

        randomImage = (ImageView) findViewById(R.id.img_view_header_listview__random);
        randomText = (TextView) findViewById(R.id.tv_view_header_listview__random);
        sortSpinner = (Spinner) findViewById(R.id.spn_view_header_listview__sort_by);
        backgroudImg = (ImageView) findViewById(R.id.img_view_header_listview__background);
        backgroudImg.setImageResource(R.drawable.ic_backgroud_library);

        sortSpinnerAdapter = new SortSpinnerAdapter(itemSpinners, context);

        sortSpinner.setAdapter(sortSpinnerAdapter);

        randomImage.setOnClickListener(this);
        randomText.setOnClickListener(this);

        sortSpinner.setOnItemSelectedListener(new HeaderSpinnerSelectListener(this));

    }

    public void setOnChangeSpinner(IndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    /**
     * A ViewGroup tag becomes the parent that attachToParent uses, and any other tag is stored
     * normally but leaves tagViewGroup unchanged.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            tagViewGroup = (ViewGroup) tag;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.img_view_header_listview__random:
            case R.id.tv_view_header_listview__random:

                if (PlayMusicBoosterService.getInstance() != null) {
                    // The icon follows isShuffle as it stands before the broadcast: true shows the
                    // off icon with white text, and false the on icon with green text. The shuffle
                    // action is then broadcast in both cases.
                    if (PlayerActions.isShuffle) {              // true: random tren o
                        randomImage.setImageResource(R.drawable.ic_random_off_music);
                        randomText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        randomImage.setImageResource(R.drawable.ic_random_on_music);
                        randomText.setTextColor(getResources().getColor(R.color.green_00d28f));
                    }
                    PlayerActions.broadcastAction(context, PlayerActions.actionShuffle);
                } else {
                    // Without a running service nothing is broadcast and the icon is left as it
                    // is; the shared flag is simply forced to true.
                    PlayerActions.isShuffle = true;
                }

                break;
        }
    }

    public void randomizeBackground() {
        // random background
        Random r = new Random();
        // nextInt(2) yields 0 or 1, so each of the two backgrounds comes up about half the time.
        int rand = r.nextInt(2);
        if (rand == 1)
            backgroudImg.setImageResource(R.drawable.ic_backgroud_library);
        else
            backgroudImg.setImageResource(R.drawable.bg_library_music_male);
    }

    public void attachToParent() {
        if (this.getParent() == null && tagViewGroup != null) {
            tagViewGroup.addView(this);
        }
    }
}
