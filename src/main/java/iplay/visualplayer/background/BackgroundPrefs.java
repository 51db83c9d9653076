/*
 * Keeps a background type and color in the app's shared preferences and shows one of two
 * background image files in an ImageView through Picasso. Before loading, it can drop both files
 * from Picasso's memory cache.
 */
package iplay.visualplayer.background;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.iPlayMusicApplication;

public class BackgroundPrefs {

    /**
     * An unset type reads as 0, which loadBackground handles like every type other than 1.
     */
    public static int getType(){
        return iPlayMusicApplication.preferences.getInt("iplay.visualplayer.KEY_VIZBG_TYPE", 0);
    }

    public static void setType(int type){
        iPlayMusicApplication.preferences.edit().putInt("iplay.visualplayer.KEY_VIZBG_TYPE", type).apply();
    }

    public static int getColor(){
        return iPlayMusicApplication.preferences.getInt("iplay.visualplayer.KEY_VIZBG_COLOR", iPlayMusicApplication.getAppContext().getResources().getColor(R.string.store));
    }

    public static int getDefaultColor(){
        return iPlayMusicApplication.getAppContext().getResources().getColor(R.string.store);
    }

    public static void setColor(int color){
        iPlayMusicApplication.preferences.edit().putInt("iplay.visualplayer.KEY_VIZBG_COLOR", color).apply();
    }

    private static void preloadBackgrounds(Activity activity) {
        // Invalidating both files drops their in-memory copies, so the next load rereads the
        // current files rather than reusing stale bitmaps.
        Picasso.with(activity).invalidate(BackgroundImages.getImageLocation(activity, "vizbg_land.jpg"));
        Picasso.with(activity).invalidate(BackgroundImages.getImageLocation(activity, "vizbg.jpg"));
    }

    public static void loadBackground(Activity activity, int type, ImageView imageView, boolean preload) {
        String fileName;
        // Type 1 picks vizbg.jpg; any other type, 0 included, picks vizbg_land.jpg.
        if (type == 1) {
            fileName = "vizbg.jpg";
        } else {
            fileName = "vizbg_land.jpg";
        }

        // Invalidation must come before the load below, or that load could reuse a cached bitmap.
        if (preload) {
            BackgroundPrefs.preloadBackgrounds(activity);
        }

        Picasso.with(activity).load(BackgroundImages.getImageLocation(activity, fileName)).fit().centerCrop().into(imageView);
    }
}
