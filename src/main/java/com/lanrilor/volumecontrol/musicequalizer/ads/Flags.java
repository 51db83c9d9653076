package com.lanrilor.volumecontrol.musicequalizer.ads;

class Flags {
    // Non-zero lets FirebaseInitializer's variant cases fall through into the next one.
    static int mode;
}
