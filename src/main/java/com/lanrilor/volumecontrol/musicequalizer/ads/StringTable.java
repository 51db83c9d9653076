package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/*
Decodes the obfuscated string table at run time and hands out its characters by position.
*/
public class StringTable {
    private static final String[] decodedTables;
    static String encodedData;
    public static int charIndex12 = 12;
    public static int charIndex22 = 22;
    public static int charIndex29 = 29;
    public static int charIndex19 = 19;
    public static int charIndex31 = 31;
    public static int charIndex5 = 5;
    public static int charIndex10 = 10;
    public static int charIndex7 = 7;
    public static int charIndex20 = 20;
    public static int charIndex45 = 45;
    public static int charIndex44 = 44;
    public static int charIndex39 = 39;
    public static int charIndex6 = 6;
    public static int charIndex21 = 21;
    public static int charIndex34 = 34;
    public static int charIndex1 = 1;
    public static int charIndex8 = 8;
    public static int charIndex9 = 9;
    public static int charIndex14 = 14;
    public static int charIndex15 = 15;
    public static int charIndex25 = 25;
    public static int charIndex38 = 38;
    public static int charIndex32 = 32;
    public static int charIndex33 = 33;
    public static int charIndex17 = 17;
    public static int charIndex0;
    public static int charIndex28 = 28;
    public static int charIndex4 = 4;
    public static int charIndex24 = 24;
    public static int charIndex16 = 16;
    public static int charIndex37 = 37;
    public static int charIndex13 = 13;
    public static int charIndex2 = 2;
    public static int charIndex11 = 11;
    public static int charIndex18 = 18;
    public static int charIndex26 = 26;
    public static int charIndex27 = 27;
    public static int charIndex42 = 42;
    public static int charIndex43 = 43;
    public static int charIndex40 = 40;
    public static int charIndex23 = 23;
    public static int charIndex30 = 30;
    public static int charIndex36 = 36;
    public static int charIndex35 = 35;
    public static int charIndex41 = 41;
    public static int charIndex3 = 3;
    // Positions in the table that AdConfig reads its section, field and network names from.
    public static final int ADS_SECTION = 0;
    public static final int CHECK_SECTION = 1;
    public static final int COUNTER_PREFIX = 2;
    public static final int FACEBOOK_NETWORK = 3;
    public static final int GOOGLE_NETWORK = 4;
    public static final int SILENT_NETWORK = 5;
    public static final int FREQUENCY_FIELD = 6;
    public static final int INTERVAL_FIELD = 7;
    public static final int NETWORK_FIELD = 8;
    public static final int TAG_FIELD = 9;
    public static final int UNIT_ID_FIELD = 10;

    static {
        // The packed string holds length-prefixed chunks, each XOR-encoded with a 7-value key:
        // the first is the charset name, the second the encoded table.
        String[] decoded = new String[2];
        int packedLength = ""
                .length();
        int end = -1;
        int chunkLength = '\u0005';
        int index = 0;
        // An empty payload holds no chunk: every entry is the empty string.
        java.util.Arrays.fill(decoded, "");
        while (packedLength > 0) {
            int start = end + 1;
            end = chunkLength + start;
            char[] chars = ""
                    .substring(start, end).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 84;
                        break;
                    case 1:
                        key = 126;
                        break;
                    case 2:
                        key = 23;
                        break;
                    case 3:
                        key = 116;
                        break;
                    case 4:
                        key = 50;
                        break;
                    case 5:
                        key = 72;
                        break;
                    default:
                        key = 101;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
            if (end >= packedLength) {
                break;
            }
            chunkLength = ""
                    .charAt(end);
            index++;
        }
        decodedTables = decoded;
        encodedData = decodedTables[1];
    }

    // Returns the character at the given position of the decoded table.
    public static String decodeChar(int val) {
        try {
            return new String(Base64.decode(URLDecoder.decode(encodedData, StringTable.decodedTables[0]).getBytes(), Base64.DEFAULT)).split("")[val];
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void init() {
    }
}
