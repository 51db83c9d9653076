/*
 * Failure callback for Firebase tasks that ignores the exception entirely.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.tasks.OnFailureListener;

class NoOpFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
    
    }
}
