package iplay.visualplayer.background;

import android.content.Context;

import java.io.File;

/**
 * The visualizer background images are files of the app's private storage.
 */
public class BackgroundImages {

    public static File getImageLocation(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }
}
