/*
 * Shows songs in a RecyclerView in a display mode fixed by the array given at construction, and
 * sends row events to listeners set from outside. onCreateViewHolder shapes each inflated row by
 * mode. onBindViewHolder fills the row, marks the playing or selected song and attaches one of the
 * nested listener classes, which read the adapter's listener fields and items only when an event
 * fires. Selection is a set of positions that taps toggle in mode 3. Long clicks open a menu that
 * TrackMenuListener handles, reaching the adapter, context, song and position through the
 * long-click listener.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.iPlayMusicApplication;
import iplay.visualplayer.album.Song;
import iplay.visualplayer.listener.MenuListener;
import iplay.visualplayer.listener.PlayListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SongListAdapter extends BaseItemAdapter<Song, SongViewHolder> {

    PlayListener playListener;
    MenuListener menuListener;
    /**
     * When set, this takes precedence over playListener for plain row clicks.
     */
    OnClickListener clickListener;
    /**
     * Holds adapter positions, not song ids.
     */
    private Set<Integer> selectedPositions = new HashSet<Integer>();

    // [0] is the display mode: 2 shows the overflow button, 3 shows check boxes for selection;
    // in mode 1, [1] holds the id of the shown playlist
    long[] displayMode;

    public SongListAdapter(ArrayList<Song> items, int layoutResId) {
        this(items, layoutResId, null);
    }

    /**
     * The array is stored rather than copied, so the caller's later changes to its elements affect
     * rows built and bound afterwards. A null or empty array falls back to mode 0, which shows the
     * now-playing highlight.
     */
    public SongListAdapter(ArrayList<Song> items, int layoutResId, long[] mode) {
        this.items = items;
        this.layoutResId = layoutResId;
        this.displayMode = mode;

        if (mode == null || mode.length == 0)
            this.displayMode = new long[]{0L};
    }


    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final Context context = viewGroup.getContext();

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        // Modes 0 and 1 keep the layout as inflated. Modes 2 and 3 remove the genre view before
        // the holder is made, so that holder's genreView is null. They then reveal either the menu
        // button or the check box.
        switch ((int) this.displayMode[0]) {
            case 2:
                view.removeView(view.findViewById(R.id.song_genre));
                view.findViewById(R.id.song_menu).setVisibility(View.VISIBLE);
                break;
            case 3:
                view.removeView(view.findViewById(R.id.song_genre));
                view.findViewById(R.id.song_check).setVisibility(View.VISIBLE);
                break;
        }

        return new SongViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        final Context context = holder.context;
        final Song current = items.get(position);

        // A missing artist or genre shows as empty text. In modes 2 and 3 the genre view is gone,
        // so setting it throws, after the title and artist are set.
        try {
            holder.titleView.setText(current.title);
            holder.artistView.setText(current.artist == null ? "" : current.artist.name);
            holder.genreView.setText(current.genre == null ? "" : current.genre.name);
        } catch (NullPointerException e) {
        }

        Drawable notActiveBackground = context.getResources().getDrawable(android.R.color.transparent);
        Drawable activeBackground = context.getResources().getDrawable(R.color.color_effect);
        int accentColor = context.getResources().getColor(R.color.green_00d28f);

        // Both branches set the background and the check box, because a recycled holder still
        // shows the state of the row it last displayed.
        if (this.displayMode[0] == 3L) {
            if (isSelected(position)) {
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.color_effect));
                holder.checkBox.setChecked(true);
            } else {
                holder.view.setBackgroundDrawable(notActiveBackground);
                holder.checkBox.setChecked(false);
            }
        } else if (this.displayMode[0] != 2L) {
            // In modes 0 and 1 the row is highlighted when its song id equals the id of getSongs()
            // at the current index. An index of -1 means no current song, so every row gets the
            // plain background and white title.
            int index = iPlayMusicApplication.getCurrentIndex();
            if (index >= 0 && current.id == iPlayMusicApplication.getSongs().get(index).id) {
                holder.view.setBackgroundDrawable(activeBackground);
                holder.titleView.setTextColor(accentColor);
            } else {
                holder.view.setBackgroundDrawable(notActiveBackground);
                holder.titleView.setTextColor(Color.WHITE);
            }
        }

        // Listeners are replaced on every bind, so a recycled row never keeps the handler of its
        // previous song. The selection listener holds the bound position, while the song listener
        // holds the song itself.
        if (this.displayMode[0] == 3L) {
            holder.itemView.setOnClickListener(new SelectionClickListener(this, position));
        } else {
            holder.itemView.setOnClickListener(new SongClickListener(this, context, current));
        }

        // Modes 2 and 3 send menu-button touches to menuListener, and the other modes open the
        // song menu on a long click instead.
        if (this.displayMode[0] == 2L || this.displayMode[0] == 3L) {
            holder.menuButton.setOnTouchListener(new MenuTouchListener(this, holder));
        } else {
            holder.itemView.setOnLongClickListener(new SongLongClickListener(this, context, current, position));
        }

    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }

    public void setPlayListener(PlayListener listener) {
        this.playListener = listener;
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void updateData(ArrayList<Song> items) {
        setItems(items);
    }

    /**
     * Returns the live set, so changes made by callers alter what isSelected reports.
     */
    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void addSelection(int position) {
        selectedPositions.add(position);
    }

    /**
     * The int is boxed and passed to Set.remove, so the matching value is removed rather than an
     * element at that index.
     */
    public void removeSelection(int position) {
        selectedPositions.remove(position);
    }

    /**
     * Returns the state after the toggle. For example, {2} toggled at 2 becomes {} and returns
     * false, while toggled at 5 it becomes {2, 5} and returns true.
     */
    public boolean toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            removeSelection(position);
            return false;
        }

        addSelection(position);
        return true;
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Receives the clicked row view and the song's index in the adapter's items.
     */
    public interface OnClickListener {
        void onClickListener(View view, int index);
    }

    /**
     * Row click in selection mode: toggles the row's selection.
     */
    static class SelectionClickListener implements View.OnClickListener {
        final SongListAdapter adapter;
        final int position;

        SelectionClickListener(SongListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Redraws only this row, so onBindViewHolder repaints its background and check box
            // from the new selection state.
            adapter.toggleSelection(position);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Row click: goes to the click listener with the row's position, or else to the play listener.
     */
    static class SongClickListener implements View.OnClickListener {
        final SongListAdapter adapter;
        final Context context;
        final Song song;

        SongClickListener(SongListAdapter adapter, Context context, Song song) {
            this.adapter = adapter;
            this.context = context;
            this.song = song;
        }

        @Override
        public void onClick(View view) {
            if (adapter.clickListener != null) {
                // indexOf gives the first song in items equal to this one, or -1 once the list no
                // longer holds it.
                adapter.clickListener.onClickListener(view, adapter.items.indexOf(song));
            } else if (adapter.playListener != null) {
                adapter.playListener.onPlay(context, song);
            }
        }
    }

    /**
     * Row long click: shows the song menu whose items TrackMenuListener handles by position.
     */
    static class SongLongClickListener implements View.OnLongClickListener {
        final Context context;
        final Song song;
        final int position;
        final SongListAdapter adapter;

        SongLongClickListener(SongListAdapter adapter, Context context, Song song, int position) {
            this.adapter = adapter;
            this.context = context;
            this.song = song;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            // The queue state is read when the menu opens. Item 1's label follows that state, and
            // TrackMenuListener receives the opposite as its action, so picking the item does what
            // the label says.
            boolean queued = iPlayMusicApplication.getQueue().contains(song);
            String[] items = {
                    "Play",
                    queued ? "Remove from queue" : "Add to queue",
                    adapter.displayMode[0] == 1L ? "Remove from playlist" : "Add to playlist",
                    "Details"
            };
            new AlertDialog.Builder(context)
                    .setItems(items, new TrackMenuListener(this, !queued))
                    .show();
            // Returning true consumes the long click, so no ordinary click follows it.
            return true;
        }
    }

    /**
     * Touch on a row's menu button: tells the menu listener when the touch starts.
     */
    static class MenuTouchListener implements View.OnTouchListener {
        final SongListAdapter adapter;
        final SongViewHolder holder;

        MenuTouchListener(SongListAdapter adapter, SongViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_DOWN fires the callback, so one touch notifies once rather than on every
            // move event.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.menuListener != null) {
                adapter.menuListener.onMenuTouched(holder);
            }
            // Returning false leaves the event unconsumed, so the button's own touch and click
            // handling still run.
            return false;
        }
    }
}
