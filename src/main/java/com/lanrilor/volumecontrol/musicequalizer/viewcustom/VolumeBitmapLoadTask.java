/*
 * Loads the three VolumeView bitmaps off the UI thread, then starts the ring rotation.
 * doInBackground decodes each drawable, passes it through the view's scaleBitmap and stores it
 * straight into rotateBitmap, circleBitmap and buttonBitmap. onPostExecute then runs on the UI
 * thread and posts a VolumeRotateRunnable on the view's handler. The raw AsyncTask overrides only
 * cast their arguments and hand off to the typed helpers.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.lanrilor.volumecontrol.musicequalizer.R;

/**
 * 描述: 读取Bitmap
 */
class VolumeBitmapLoadTask extends AsyncTask {

    final VolumeView volumeView;

    VolumeBitmapLoadTask(VolumeView volumeView) {
        this.volumeView = volumeView;
    }


    protected Void loadBitmaps(Void... o) {
        volumeView.rotateBitmap = BitmapFactory.decodeResource(volumeView.getResources(), R.drawable.ic_circle_big_rotate);
        volumeView.circleBitmap = BitmapFactory.decodeResource(volumeView.getResources(), R.drawable.ic_circle_big);
        volumeView.buttonBitmap = BitmapFactory.decodeResource(volumeView.getResources(), R.drawable.ic_btn_equalizer_off);

        // The two ring bitmaps get the pixel size of _180sdp and the button gets _100sdp.
        volumeView.rotateBitmap = volumeView.scaleBitmap(volumeView.rotateBitmap, (int) volumeView.context.getResources().getDimension(R.dimen._180sdp));
        volumeView.circleBitmap = volumeView.scaleBitmap(volumeView.circleBitmap, (int) volumeView.context.getResources().getDimension(R.dimen._180sdp));
        volumeView.buttonBitmap = volumeView.scaleBitmap(volumeView.buttonBitmap, (int) volumeView.context.getResources().getDimension(R.dimen._100sdp));

        return null;
    }

    protected void finishLoad(Void o) {
        super.onPostExecute(o);
        // The bitmaps are in, so the ring can start spinning.
        volumeView.handler.post(new VolumeRotateRunnable(volumeView));
    }


    @Override
    protected Object doInBackground(Object[] objects) {
        return this.loadBitmaps((Void[]) objects);
    }


    @Override
    protected void onPostExecute(Object o) {
        this.finishLoad((Void) o);
    }
}
