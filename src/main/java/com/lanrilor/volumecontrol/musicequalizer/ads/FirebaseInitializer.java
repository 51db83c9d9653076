/*
 * Creates one application object for an integer variant and caches it, choosing its arguments from
 * a static table of 80 strings that is built once when the class loads. The constructor stores the
 * context and variant. On the first call to getApp, while nothing is cached, it reads Flags.mode
 * and switches on the variant to call FB.initializeApp with the entries that case names; some
 * cases also set AdUnitIds.ready. Once firebaseApp is non-null, later calls return it without
 * running the switch again. The static initializer splits a character payload into chunks and XORs
 * each chunk against a repeating seven-value key to fill the table.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseInitializer {

    /**
     * Kept for the object's lifetime and passed as the first argument to every initializeApp call
     * in getApp.
     */
    private Context context;
    /**
     * Cache for getApp. A null value means the switch has not run or produced null, so the next
     * call runs it again.
     */
    FirebaseApp firebaseApp;
    /**
     * Fixed at construction and used both as the switch selector and, as decimal text, as the last
     * initializeApp argument.
     */
    private int variant;

    public FirebaseInitializer(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }

    public FirebaseApp getApp() {
        // Read once into a local so every case in this call tests the same value, even if
        // Flags.mode changes during the switch.
        int flag = Flags.mode;
        if (firebaseApp == null) {
            // While the flag is non-zero, each case continues into the next one.
            switch (variant) {
                // Worked example: variant 4 with flag 0 makes one call with entries 40, 38, 75 and
                // 46, then stops. With a non-zero flag the same variant runs every case from 4
                // down to 113, sixteen calls in all. Only the last result is kept, from case 113,
                // and that path also leaves AdUnitIds.ready true.
                case 0:
                    // The arguments are the context, three table entries, a literal empty fifth
                    // argument, a fourth table entry, and the variant as decimal text, so variant
                    // 61 passes "61".
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[65],
                            strings[42],
                            strings[8],
                            "",
                            strings[9],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 2:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[76],
                            strings[78],
                            strings[16],
                            "",
                            strings[67],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 3:
                    // Cases 3, 5, 63, 83, 86, 93, 103 and 113 set this before initializing. This
                    // method only ever sets it to true.
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[7],
                            strings[28],
                            strings[18],
                            "",
                            strings[17],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 4:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[40],
                            strings[38],
                            strings[75],
                            "",
                            strings[46],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 5:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[66],
                            strings[0],
                            strings[43],
                            "",
                            strings[19],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 6:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[25],
                            strings[45],
                            strings[20],
                            "",
                            strings[51],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 61:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[56],
                            strings[12],
                            strings[44],
                            "",
                            strings[15],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                // These five variant values share one argument set. Case 61 also enters this group
                // on fall-through when the flag is non-zero.
                case 62:
                case 82:
                case 92:
                case 102:
                case 112:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[29],
                            strings[54],
                            strings[30],
                            "",
                            strings[59],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 63:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[1],
                            strings[31],
                            strings[4],
                            "",
                            strings[21],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 81:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[41],
                            strings[61],
                            strings[32],
                            "",
                            strings[3],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 83:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[27],
                            strings[69],
                            strings[57],
                            "",
                            strings[48],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 86:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[68],
                            strings[71],
                            strings[6],
                            "",
                            strings[26],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 91:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[53],
                            strings[36],
                            strings[64],
                            "",
                            strings[35],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 93:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[2],
                            strings[10],
                            strings[5],
                            "",
                            strings[47],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 101:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[70],
                            strings[13],
                            strings[24],
                            "",
                            strings[72],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 103:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[11],
                            strings[60],
                            strings[14],
                            "",
                            strings[34],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 111:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[49],
                            strings[50],
                            strings[62],
                            "",
                            strings[79],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                case 115:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[58],
                            strings[37],
                            strings[73],
                            "",
                            strings[23],
                            String.valueOf(variant)
                    );
                    if (flag == 0) {
                        break;
                    }
                // Case 113 comes after 115 and ends with an unconditional break. Fall-through from
                // any listed case stops here and never reaches default.
                case 113:
                    AdUnitIds.ready = true;
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[77],
                            strings[52],
                            strings[33],
                            "",
                            strings[22],
                            String.valueOf(variant)
                    );
                    break;
                // Only variants that match no label reach this branch, for example 1, 7 or 114. No
                // other case can fall into its argument set.
                default:
                    firebaseApp = FB.initializeApp(
                            context,
                            strings[55],
                            strings[39],
                            strings[63],
                            "",
                            strings[74],
                            String.valueOf(variant)
                    );
                    break;
            }
        }
        // Holds whatever the last initializeApp call in the switch produced, or the earlier cached
        // object.
        return firebaseApp;
    }

    /**
     * Entries are indexed 0 to 79. Across all of its cases, getApp reads each of the 80 indices
     * exactly once.
     */
    private static final String[] strings;
    static {
        String[] data = new String[80];
        // Payload length. A zero length takes the fill branch, and any other length runs the chunk
        // loop.
        int n = "".length();
        // Gives the first chunk a fixed length equal to this character's code, 39. Later chunk
        // lengths are read from the payload itself.
        char seed = '\'';
        // Next free slot in data. Each decoded chunk goes to data[i] and then moves it forward by
        // one.
        int i = 0;
        String s = "";
        // Starts at -1 because each chunk read first increments it, so the first chunk begins at
        // index 0.
        int location = -1;

        if (n == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(data, "");
            strings = data;
        } else
        outer:
        while (true) {
            location++;
            // Takes seed characters after the current position. For the first chunk that is
            // indices 0 to 38.
            String ks = s.substring(location, location + seed);
            // A value of -1 marks chunks read straight from the outer loop. The inner loop sets it
            // to 0 for the chunks it reads itself, which choose the other branch below.
            int pass = -1;
            while (true) {
                char[] charData = ks.toCharArray();
                int n2 = charData.length;
                for (int j = 0; n2 > j; j++) {
                    char key;
                    // The key repeats every seven characters by position, so index 9 uses the same
                    // key as index 2, which is 46.
                    switch (j % 7) {
                        case 0: key = 67; break;
                        case 1: key = 88; break;
                        case 2: key = 46; break;
                        case 3: key = 82; break;
                        case 4: key = 77; break;
                        case 5: key = 14; break;
                        default: key = 115; break;
                    }
                    // XOR with the same key restores the character it was applied to, so each
                    // chunk's characters are replaced in place with the key applied.
                    charData[j] = (char) (charData[j] ^ key);
                }
                // Interning makes equal entries share one String instance across the table.
                String str = (new String(charData)).intern();
                if (pass != 0) {
                    data[i++] = str;
                    // Moves past the chunk so location points at the next chunk's length
                    // character. For example, after the first 39-character chunk location is 39,
                    // the length is read from index 39, and the next chunk starts at 40.
                    location += seed;
                    if (location < n) {
                        seed = s.charAt(location);
                        // Leaving the inner loop returns to the outer loop. It steps past the
                        // length character and reads the next chunk with pass back at -1.
                        break;
                    }
                    // When location reaches the end of the payload in this branch, s, n, seed and
                    // location return to their starting values and the inner loop goes on.
                    s = "";
                    n = "".length();
                    seed = '\'';
                    location = -1;
                } else {
                    // Stores the chunk the same way as the other branch, but reaching the end of
                    // the payload here publishes data as the final table and leaves both loops.
                    data[i++] = str;
                    location += seed;
                    if (location >= n) {
                        strings = data;
                        break outer;
                    }
                    // There is more payload, so the character at location gives the length of the
                    // chunk the inner loop reads next.
                    seed = s.charAt(location);
                }
                location++;
                ks = s.substring(location, location + seed);
                // From here the inner loop keeps reading chunks itself, and each one takes the
                // branch that can finish the table.
                pass = 0;
            }
        }
    }
}
