/*
 * Builds the song-library screen. create() inflates the layout and records the target container
 * through setTag, and attachToParent later adds the view there if it has no parent yet. During
 * inflation, onFinishInflate scans the device for songs, shows or hides the empty-list message,
 * and wires a search view, the list adapter and several small listener objects that each hold this
 * view. Taps on the back and search icons come back through onClick, which logs analytics events
 * and then either notifies the back listener or opens the search view.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.data.SongScanner;
import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.SongListAdapter;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ListViewScroll;

import java.util.ArrayList;

public class LibraryMusic extends RelativeLayout implements View.OnClickListener {

    SongListAdapter adapter;
    /**
     * Starts empty; onFinishInflate replaces it with the scan result and passes it to the adapter.
     */
    ArrayList<SongsMusicStruct> songs = new ArrayList<>();
    ViewSearchSing searchView;
    Context context;
    private ImageView backButton;
    ImageView searchButton;
    private TextView musicTitleText, noSongText;
    private RelativeLayout searchLayout;
    boolean ready = true;
    private ViewGroup container;
    private ListViewScroll listView;

    /**
     * Receives -1 when the back icon is tapped; while it is null, a back tap does nothing at all,
     * not even the analytics event.
     */
    IntValueListener backListener;
    SearchOpenCloseListener searchToggleListener;


    public LibraryMusic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Kept because inflation runs this constructor before onFinishInflate, which uses the
        // field to build the search view and the adapter.
        this.context = context;
    }

    public static LibraryMusic create(Context context, ViewGroup container) {
        // Inflating with a null root leaves the view unattached; setTag then records the container
        // that attachToParent adds it to.
        LibraryMusic instance = (LibraryMusic) LayoutInflater.from(context).inflate(R.layout.view_library_music, null);
        instance.setTag(container);
        return instance;
    }

    public void attachToParent() {
        // addView throws if the child already has a parent, so this guard makes repeated calls
        // harmless; container must already have been set through a ViewGroup tag.
        if (getParent() == null) {
            container.addView(this);
        }
    }

    public void resetList() {
        listView.reset();
    }

    public void refreshList() {
        // adapter is null only until onFinishInflate has run, so an early call is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_library_music_back:
                // The analytics event is sent only when a back listener is registered, and -1 is
                // the value handed to it.
                if (backListener != null) {
                    AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Music Screen", "Click Back Top");
                    backListener.onIntValue(-1);
                }
                break;
            case R.id.img_library_music_search:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Music Screen", "Click Search");
                searchView.show();
                // The icon is hidden while the search view is open; nothing in this method makes
                // it visible again.
                searchButton.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The scan runs before the views are looked up; its result decides the no-song message and
        // feeds the adapter.
        songs = SongScanner.scanSongs(getContext());
        backButton = (ImageView) findViewById(R.id.img_library_music_back);
        searchButton = (ImageView) findViewById(R.id.img_library_music_search);
        listView = (ListViewScroll) findViewById(R.id.lv_library_music__list_music);

        searchLayout = (RelativeLayout) findViewById(R.id.rlt_library_music__parent_view_search);
        musicTitleText = (TextView) findViewById(R.id.tv_library_music__text_music);
        noSongText = (TextView) findViewById(R.id.tv_library_music__text_no_song);

        // An empty scan shows the no-song message; any songs hide it.
        if (songs.size() > 0) {
            noSongText.setVisibility(GONE);
        } else {
            noSongText.setVisibility(VISIBLE);
        }
        musicTitleText.setTypeface(null, Typeface.BOLD);

        // The search view is placed inside searchLayout; its text-change, cancel and open/close
        // events go to listener objects that each keep a reference to this view.
        searchView = ViewSearchSing.create(context, searchLayout);
        searchView.setOnTextChangeListener(new SearchTextListener(this));
        searchView.setOnClickCancelInViewSearch(new LibraryShowListener(this));
        searchView.setOpenCloseSearchView(new LibrarySearchToggleListener(this));

        adapter = new SongListAdapter(songs, context);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);

        // Sort changes from the list's spinner and row taps are handled by separate listener
        // objects bound to this view, and the adapter gets its own play listener.
        listView.setOnChangerSpinnerInListView(new SongSortListener(this));
        listView.setOnItemClickListener(new LibraryItemClickListener(this));
        adapter.setListener(new LibrarySongPlayListener(this));

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    public void setOnBackMusicInViewLib(IntValueListener listener) {
        this.backListener = listener;
    }

    public void setOpenCloseViewSearchInLib(SearchOpenCloseListener listener) {
        this.searchToggleListener = listener;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Only a ViewGroup tag sets container; any other tag is stored but leaves container as it
        // was.
        if (tag instanceof ViewGroup) {
            container = (ViewGroup) tag;
        }
    }
}
