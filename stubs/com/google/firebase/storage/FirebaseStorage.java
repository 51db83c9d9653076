// Stand-in for Firebase Storage FirebaseStorage.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

/**
 * New instance each call, unlike the SDK's one per app.
 */
public class FirebaseStorage {
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference();
    }
}
