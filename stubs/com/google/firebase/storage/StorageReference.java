// Stand-in for Firebase Storage StorageReference. The storage server is not reachable here: every download
// fails.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    public StorageReference child(String pathString) {
        return new StorageReference();
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask();
    }
}
