/*
 * Click handler that opens the URL of the item held by a ViewImageAddMore.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.view.View;

/**
 * 描述: 打开单击事件
 */
class ImageAddMoreClickListener implements View.OnClickListener {
    final ViewImageAddMore imageAddMore;

    ImageAddMoreClickListener(ViewImageAddMore imageAddMore) {
        this.imageAddMore = imageAddMore;
    }

    @Override
    public void onClick(View view) {
        // Reads item at click time, so replacing it later changes which URL opens.
        imageAddMore.openUrl(imageAddMore.item.getUrl());
    }
}
