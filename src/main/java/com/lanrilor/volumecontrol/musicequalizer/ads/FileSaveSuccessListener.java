/*
 * When a Firebase Storage download finishes, reads the downloaded local file as text with
 * App.readFile and stores it in SharedPreferences under a preference name and key taken from the
 * string table built when the class loads. onSuccess only hands off to saveFileToPrefs, and the
 * task snapshot is not used.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.IOException;

class FileSaveSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot>
{
    private final File file;
    private final Context context;
    private static final String[] strings;
    
    FileSaveSuccessListener(final File file, final Context context) {
        this.file = file;
        this.context = context;
    }
    
    public void saveFileToPrefs(final FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            String content = App.readFile(this.file);
            // Mode 0 is MODE_PRIVATE; commit() writes synchronously, and its boolean result is
            // ignored.
            this.context.getSharedPreferences(FileSaveSuccessListener.strings[0], 0).edit().putString(FileSaveSuccessListener.strings[1], content).commit();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onSuccess(final FileDownloadTask.TaskSnapshot taskSnapshot) {
        this.saveFileToPrefs(taskSnapshot);
    }

    static {
        // Decodes the string table.
        String[] decoded = new String[2];
        int length = "".length();
        int start = -1;
        char chunkLength = '\f';
        int index = 0;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        while (true) {
            // Each chunk starts one past the previous chunk's end, because the character at that
            // end gives the next chunk's length; at first start becomes 0 and the first length
            // comes from the initial chunkLength.
            start++;
            int end = chunkLength + start;
            char[] chars = "".substring(start, end).toCharArray();
            int charCount = chars.length;
            for (int j = 0; charCount > j; j++) {
                char ch = chars[j];
                int key = 125;
                // The XOR key depends on the character's position modulo 7; positions 2 and 4 keep
                // the default 125.
                switch (j % 7) {
                    case 0:
                        key = 90;
                        break;
                    case 1:
                        key = 31;
                        break;
                    case 2:
                    case 4:
                        break;
                    case 3:
                        key = 39;
                        break;
                    case 5:
                        key = 86;
                        break;
                    default:
                        key = 23;
                        break;
                }
                chars[j] = (char) (ch ^ key);
            }
            String value = new String(chars).intern();
            int next = index + 1;
            decoded[index] = value;
            // Decoding stops once a chunk reaches the end of the payload; the array needs one slot
            // per chunk.
            if (end >= length) {
                strings = decoded;
                break;
            }
            chunkLength = "".charAt(end);
            index = next;
            start = end;
        }
    }
}
