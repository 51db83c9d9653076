/*
 * Reports a failed config download to App's request listener. If one is set and App.finished is
 * still true, the listener gets onFinish with code 0 and a table message, and App.finished is then
 * cleared so no later callback reports again. The stack trace is printed in every case, and the
 * messages come from a table decoded once in the static initializer.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.tasks.OnFailureListener;

class ConfigDownloadFailureListener implements OnFailureListener {
    private static final String[] strings;
    
    @Override
    public void onFailure(Exception e) {
        if (App.getRequestListener() != null && App.finished) {
            App.getRequestListener().onFinish(0, strings[0]);
            AdUtils.logDebug(strings[1]);
            // ConfigDownloadListener tests and clears the same flag, so only the first outcome of
            // a download reaches the listener.
            App.finished = false;
        }
        e.printStackTrace();
    }
    
    static {
        // Decodes the string table.
        String[] decoded = new String[2];
        int length = "".length();
        int start = -1;
        char chunkLength = '\u0012';
        int index = 0;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        while (true) {
            // A chunk starts one past the previous chunk's end, skipping the char that gave its
            // length; the first chunk's length is the literal above.
            start++;
            int end = chunkLength + start;
            char[] chars = "".substring(start, end).toCharArray();
            int charCount = chars.length;
            for (int j = 0; charCount > j; j++) {
                char ch = chars[j];
                int key;
                // The key repeats every seven chars of a chunk, so chars 0 and 7 get the same
                // value.
                switch (j % 7) {
                    case 0:
                        key = 13;
                        break;
                    case 1:
                        key = 64;
                        break;
                    case 2:
                        key = 82;
                        break;
                    case 3:
                        key = 24;
                        break;
                    case 4:
                        key = 46;
                        break;
                    case 5:
                        key = 15;
                        break;
                    default:
                        key = 65;
                        break;
                }
                chars[j] = (char) (ch ^ key);
            }
            String value = new String(chars).intern();
            int next = index + 1;
            decoded[index] = value;
            // The chunk that reaches the payload's end is the last; otherwise the char at end
            // gives the next chunk's length.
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
