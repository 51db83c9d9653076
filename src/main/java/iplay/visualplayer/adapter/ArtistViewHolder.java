/*
 * Row holder for ArtistAdapter: the constructor stores the owning adapter and the parent's
 * context, then looks up the container, icon, title and subtitle views in itemView by id and casts
 * them.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

/**
 * Icon, title and subtitle views are found once when the row is created and reused on every bind.
 */
class ArtistViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    LinearLayout container;

    /**
     * Set once from the adapter that created the row; it is final, so it never changes.
     */
    final ArtistAdapter adapter;
    Context context;

    public ArtistViewHolder(ArtistAdapter adapter, Context context, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // The parent view's context, as passed by ArtistAdapter.onCreateViewHolder.
        this.context = context;
        container = (LinearLayout) itemView.findViewById(R.style.TextAppearance_Compat_Notification);
        icon = (ImageView)itemView.findViewById(R.style.TextAppearance_Compat_Notification_Info);
        titleView = (TextView)itemView.findViewById(R.style.TextAppearance_Compat_Notification_Info_Media);
        subtitleView = (TextView)itemView.findViewById(R.style.TextAppearance_Compat_Notification_Line2);
    }
}
