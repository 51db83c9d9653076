/*
 * Item decoration that adds space only under each row. It converts the dp value to pixels once, in
 * the constructor.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given dp below each row.
 */
public class ItemSpacing extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacing(Context context, int dp) {
        // Rounded to whole pixels: 8 dp at density 2.75 gives 22 px.
        spacing = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
