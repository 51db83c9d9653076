// Stand-in for Firebase Storage FileDownloadTask and its TaskSnapshot. The storage server is not reachable
// here: each failure listener is told so asynchronously on the main looper; success listeners are never
// called.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;

public class FileDownloadTask {
    FileDownloadTask() {
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return this;
    }

    public FileDownloadTask addOnFailureListener(final OnFailureListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new IOException("Firebase Storage is not reachable"));
            }
        });
        return this;
    }

    // No download succeeds here, so none is ever made.
    public class TaskSnapshot {
        private TaskSnapshot() {
        }
    }
}
