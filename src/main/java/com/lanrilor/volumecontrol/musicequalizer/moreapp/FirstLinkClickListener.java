/*
 * Click handler for a page's first app slot. It opens the triple's first URL through the adapter's
 * openUrl only when that URL is non-null and non-empty.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.view.View;

class FirstLinkClickListener implements View.OnClickListener {

    final MoreAppPagerAdapter adapter;
    final MoreAppTriple item;

    FirstLinkClickListener(MoreAppPagerAdapter adapter, MoreAppTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getUrl1() != null && !item.getUrl1().equals("")) {
            adapter.openUrl(item.getUrl1());
        }
    }
}
