package com.lanrilor.volumecontrol.musicequalizer.ads;

class BannerWindow {
    // true: banners go into an application panel window; false: into an attached dialog window.
    static boolean usePanel;
}
