/*
 * Stores a downloaded config file in shared preferences and reports the outcome once to App's
 * request listener. onSuccess hands over to saveFileToPrefs, which reads the local file and
 * commits its text under a fixed key when it is non-empty, reporting code 1. It reports code 0
 * when the text is empty or when reading or storing throws. Each report happens only while
 * App.finished is true and then clears it, a one-shot flag shared with
 * ConfigDownloadFailureListener. Messages come from a table decoded in the static initializer.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

class ConfigDownloadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    
    private final File file;
    private final Context context;
    private static final String[] strings;
    
    ConfigDownloadListener(File file, Context context) {
        this.file = file;
        this.context = context;
    }
    
    /**
     * The snapshot is not used; the result is read from the file given to the constructor.
     */
    public void saveFileToPrefs(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            String content = App.readFile(this.file);
            if (!TextUtils.isEmpty(content)) {
                System.out.println(strings[4]);
                // commit writes synchronously, so the config is stored before the listener hears
                // code 1.
                this.context.getSharedPreferences(strings[7], 0).edit().putString(strings[5], content).commit();
                if (App.getRequestListener() != null && App.finished) {
                    App.getRequestListener().onFinish(1, strings[3]);
                    App.finished = false;
                    return;
                }
            } else if (App.getRequestListener() != null && App.finished) {
                App.getRequestListener().onFinish(0, strings[2]);
                AdUtils.logDebug(strings[1]);
                App.finished = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (App.getRequestListener() != null && App.finished) {
                App.getRequestListener().onFinish(0, strings[6]);
                AdUtils.logDebug(strings[0]);
                App.finished = false;
            }
        }
    }
    
    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        saveFileToPrefs(taskSnapshot);
    }
    
    static {
        // Decodes the string table.
        String[] decoded = new String[8];
        int length = "".length();
        char chunkLength = '\u0017';
        int index = 0;
        String source = "";
        int position = -1;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        outer:
        while (true) {
            position++;
            String chunk = source.substring(position, position + chunkLength);
            // pass is -1 for each chunk of the first part, since each of those breaks back to the
            // outer loop, and 0 for the second part, whose chunks loop here until its end.
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                for (int j = 0; charCount > j; j++) {
                    char ch = chars[j];
                    int key;
                    switch (j % 7) {
                        case 0:
                            key = 26;
                            break;
                        case 1:
                            key = 58;
                            break;
                        case 2:
                            key = 53;
                            break;
                        case 3:
                            key = 79;
                            break;
                        case 4:
                            key = 120;
                            break;
                        case 5:
                            key = 9;
                            break;
                        default:
                            key = 29;
                            break;
                    }
                    chars[j] = (char) (ch ^ key);
                }
                String value = new String(chars).intern();
                if (pass != 0) {
                    int next = index + 1;
                    decoded[index] = value;
                    // Moves past the chunk to the char that holds the next chunk's length; the
                    // position++ below then steps over that char.
                    position += chunkLength;
                    if (position < length) {
                        chunkLength = source.charAt(position);
                        index = next;
                        break;
                    }
                    // With the first part done, decoding restarts on the second part with its own
                    // first length.
                    source = "";
                    length = "".length();
                    index = next;
                    chunkLength = '\u0017';
                    position = -1;
                } else {
                    int next = index + 1;
                    decoded[index] = value;
                    position += chunkLength;
                    if (position >= length) {
                        strings = decoded;
                        break outer;
                    }
                    chunkLength = source.charAt(position);
                    index = next;
                }
                position++;
                chunk = source.substring(position, position + chunkLength);
                pass = 0;
            }
        }
    }
}
