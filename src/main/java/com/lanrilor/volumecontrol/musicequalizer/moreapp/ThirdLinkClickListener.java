/*
 * Click handler for a page's third app slot. It opens the triple's third URL through the adapter's
 * openUrl only when that URL is non-null and non-empty.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.view.View;

class ThirdLinkClickListener implements View.OnClickListener {


    final MoreAppPagerAdapter adapter;
    final MoreAppTriple item;

    ThirdLinkClickListener(MoreAppPagerAdapter adapter, MoreAppTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getUrl3() != null && !item.getUrl3().equals("")) {
            adapter.openUrl(item.getUrl3());
        }
    }
}
