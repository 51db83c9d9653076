package com.lanrilor.volumecontrol.musicequalizer.ads;

public class AdUnitIds {
    public static boolean ready;
    public static String slot0;
    public static String slot10;
    public static String slot14;
    public static String slot5;
    public static String slot1;
    public static String slot4;
    public static String slot3;
    public static String slot13;
    public static String slot2;
    public static String slot6;
    public static String slot11;
    public static String slot15;
    public static String slot8;
    public static String slot9;
    public static String slot12;
    public static String slot7;

    static {
        // Two packed strings of length-prefixed chunks, each chunk XOR-encoded with a 7-value key.
        String[] allData = new String[16];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        int chunkLength = '\n';
        int start = 0;
        boolean secondPart = false;
        // An empty payload holds no chunk: every entry is the empty string.
        java.util.Arrays.fill(allData, "");
        while (packedLength > 0) {
            char[] chars = packed.substring(start, start + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 14;
                        break;
                    case 1:
                        key = 13;
                        break;
                    case 2:
                        key = 17;
                        break;
                    case 3:
                        key = 118;
                        break;
                    case 4:
                        key = 16;
                        break;
                    case 5:
                        key = 91;
                        break;
                    default:
                        key = 27;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
            }
            allData[count++] = new String(chars).intern();
            int next = start + chunkLength;
            if (next < packedLength) {
                chunkLength = packed.charAt(next);
                start = next + 1;
            } else if (!secondPart) {
                secondPart = true;
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0007';
                start = 0;
            } else {
                break;
            }
        }

        slot0 = allData[0];
        slot10 = allData[10];
        slot14 = allData[14];
        slot5 = allData[5];
        slot1 = allData[1];
        slot4 = allData[4];
        slot3 = allData[3];
        slot13 = allData[13];
        slot2 = allData[2];
        slot6 = allData[6];
        slot11 = allData[11];
        slot15 = allData[15];
        slot8 = allData[8];
        slot9 = allData[9];
        slot12 = allData[12];
        slot7 = allData[7];
    }

}
