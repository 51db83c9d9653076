// Stand-in for Firebase core FirebaseOptions and its Builder. No server is reached here, so the values are
// not kept.
package com.google.firebase;

public final class FirebaseOptions {
    FirebaseOptions() {
    }

    public static final class Builder {
        public Builder setApiKey(String apiKey) {
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            return this;
        }

        public Builder setStorageBucket(String storageBucket) {
            return this;
        }

        public Builder setProjectId(String projectId) {
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions();
        }
    }
}
