// Stand-in for Firebase Storage StorageReference, under the obfuscated name the ads code calls:
// a(String) child, a(File) getFile. The storage server is not reachable here: every download fails.
package com.google.firebase.c;

import java.io.File;

public class i {
    public i a(String pathString) {
        return new i();
    }

    public FileDownloadTask a(File destinationFile) {
        return new FileDownloadTask();
    }
}
