// Stand-in for Firebase Storage FileDownloadTask.TaskSnapshot, under the obfuscated name the ads code calls.
// No download succeeds here, so none is ever made.
package com.google.firebase.c;

public class d {
    private d() {
    }
}
