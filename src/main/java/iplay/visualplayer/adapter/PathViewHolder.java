/*
 * Row holder for PathAdapter. It finds the label view once, when the row is created, so binding
 * only has to set text. It also keeps the row, the adapter and the context.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

/**
 * Holds the label of a header row. view keeps the whole inflated row.
 */
class PathViewHolder extends RecyclerView.ViewHolder {
    TextView label;
    View view;

    final PathAdapter adapter;
    Context context;

    public PathViewHolder(PathAdapter adapter, Context context, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.context = context;
        this.view = itemView;
        // Null if the inflated layout has no path_label view.
        label = (TextView)itemView.findViewById(R.id.path_label);
    }
}
