/*
 * Loads the current album's art off the main thread, falls back to the ic_transparent drawable,
 * crops the result to a circle and sets it on the booster screen's song-logo image. doInBackground
 * reads the service's albumId and resources, and onPostExecute hands the result to showArt on the
 * main thread.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.BitmapUtils;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;

class SongArtTask extends AsyncTask<Void, Void, Bitmap> {
    
    final PlayMusicBoosterService service;
    public Bitmap bitmap;

    SongArtTask(PlayMusicBoosterService playMusicBoosterService) {
        this.service = playMusicBoosterService;
    }

    protected Bitmap doInBackground(Void... voids) {
        try {
            // With albumId 0 the lookup is skipped, and the drawable is then used just as it is
            // when loadAlbumArt returns null.
            if (this.service.albumId != 0) {
                this.bitmap = BitmapUtils.loadAlbumArt(this.service, this.service.albumId, 300, 300);
            }
            if (this.bitmap == null) {
                this.bitmap = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.ic_transparent);
            }
            return BitmapUtils.toCircle(this.bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the result is null, and showArt still sets that null on the image
            // view.
            return null;
        }
    }

    protected void showArt(Bitmap artBitmap) {
        super.onPostExecute(artBitmap);
        MainLanriLorActivity.getInstance().getAdapter().getSlidingView().getmMainBooster().getViewEffectMusic().getImvPlaySongLogo().setImageBitmap(artBitmap);

    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showArt(bitmap);
    }
}
