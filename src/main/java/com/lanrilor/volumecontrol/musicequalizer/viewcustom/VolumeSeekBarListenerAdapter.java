/*
 * Passes a released volume percentage on to the VolumeSeekBarView's progressParent as slider
 * progress.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 把音量释放事件转发给VolumeSeekBarView的监听器
 */
class VolumeSeekBarListenerAdapter implements VolumeReleaseListener {
    final VolumeSeekBarView volumeSeekBarView;

    VolumeSeekBarListenerAdapter(VolumeSeekBarView volumeSeekBarView) {
        this.volumeSeekBarView = volumeSeekBarView;
    }

    @Override
    public void onVolumeReleased(int volumePercent) {
        // Releases are dropped while progressParent is null.
        if (volumeSeekBarView.progressParent != null) {
            volumeSeekBarView.progressParent.onSliderChanged(volumePercent);
        }
    }
}
