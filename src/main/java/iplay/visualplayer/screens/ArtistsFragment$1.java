package iplay.visualplayer.screens;

/**
 * Hands ArtistsFragment's list screen to the runnable that fills it.
 */
class ArtistsFragment$1 {
    final ArtistsFragment fragment;

    ArtistsFragment$1(ArtistsFragment fragment) {
        this.fragment = fragment;
    }
}
