/*
 * Spins the VolumeView ring. Each run advances rotateAngle by rotateStep, rotates rotateMatrix
 * about rotateBitmap's centre, redraws, and reposts itself after rotateDelay.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 旋转任务
 */
class VolumeRotateRunnable implements Runnable {
    final VolumeView volumeView;

    VolumeRotateRunnable(VolumeView volumeView) {
        this.volumeView = volumeView;
    }

    @Override
    public void run() {
        try {
            volumeView.rotateAngle = volumeView.rotateAngle + volumeView.rotateStep;
            if (volumeView.rotateAngle >= 360.0f) {
                // Resets to 0 and drops any overshoot: 358 plus 5 becomes 0.
                volumeView.rotateAngle = 0.0f;
            }
            volumeView.rotateMatrix.setRotate(volumeView.rotateAngle, (float) (volumeView.rotateBitmap.getWidth() / 2), (float) (volumeView.rotateBitmap.getHeight() / 2));
            volumeView.postInvalidate();
            volumeView.handler.postDelayed(this, volumeView.rotateDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
