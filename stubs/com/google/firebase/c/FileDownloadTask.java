// Stand-in for Firebase Storage FileDownloadTask (no caller names this class; its listener methods are
// called as a(OnSuccessListener) and a(OnFailureListener)). The storage server is not reachable here:
// each failure listener is told so asynchronously on the main looper; success listeners are never called.
package com.google.firebase.c;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;

public class FileDownloadTask {
    FileDownloadTask() {
    }

    public FileDownloadTask a(OnSuccessListener<? super d> listener) {
        return this;
    }

    public FileDownloadTask a(final OnFailureListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new IOException("Firebase Storage is not reachable"));
            }
        });
        return this;
    }
}
