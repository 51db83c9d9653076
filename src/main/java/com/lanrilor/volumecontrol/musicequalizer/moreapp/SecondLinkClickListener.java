/*
 * Click handler for a page's second app slot. It opens the triple's second URL through the
 * adapter's openUrl only when that URL is non-null and non-empty.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.view.View;

class SecondLinkClickListener implements View.OnClickListener {


    final MoreAppPagerAdapter adapter;
    final MoreAppTriple item;

    SecondLinkClickListener(MoreAppPagerAdapter adapter, MoreAppTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getUrl2() != null && !item.getUrl2().equals("")) {
            adapter.openUrl(item.getUrl2());
        }
    }
}
