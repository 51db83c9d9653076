/*
 * Supplies pager card views by position, their count and a scroll offset.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.widget.LinearLayout;

public interface CardProvider {
   LinearLayout getCardView(int i);

   int getCount();

   float getScrollOffset();
}
