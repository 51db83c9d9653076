// Stand-in for Firebase core FirebaseOptions.Builder, under the obfuscated name the ads code calls:
// b apiKey, a applicationId, c databaseUrl, d storageBucket, e projectId, a() build.
// No server is reached here, so the values are not kept.
package com.google.firebase;

public final class i {
    public i b(String apiKey) {
        return this;
    }

    public i a(String applicationId) {
        return this;
    }

    public i c(String databaseUrl) {
        return this;
    }

    public i d(String storageBucket) {
        return this;
    }

    public i e(String projectId) {
        return this;
    }

    public FirebaseOptions a() {
        return new FirebaseOptions();
    }
}
