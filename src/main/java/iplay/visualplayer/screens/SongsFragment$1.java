package iplay.visualplayer.screens;

/**
 * Hands SongsFragment's list screen to the runnable that fills it.
 */
class SongsFragment$1 {
    final SongsFragment fragment;

    SongsFragment$1(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
