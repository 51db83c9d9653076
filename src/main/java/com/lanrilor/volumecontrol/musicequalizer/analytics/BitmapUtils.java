/*
 * Static helpers for bitmaps and for a network check. They decode album art from the media store
 * and app resources at a reduced size, crop a bitmap to a circle, build an album art URI and
 * report whether an active network exists. Both decoders first read only the image bounds, then
 * pick a power-of-two sample size from them, then decode again with that size. loadAlbumArt keeps
 * its decoding options in one shared static object that it rewrites on each call, while
 * decodeResourceScaled builds fresh options every time.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    /**
     * Every loadAlbumArt call shares this object. RGB_565 without dithering is set once in the
     * static block, and the bounds flag and sample size are overwritten on each call.
     */
    private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private static final BitmapFactory.Options spareOptions = new BitmapFactory.Options();
    private static BitmapUtils instance;

    static {
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inDither = false;
        spareOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        spareOptions.inDither = false;
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it stay above the request.
     * Example: 4000x3000 with a 500x500 request halves to 2000x1500, so the size goes to 2, then
     * 1000 and 750 still exceed 500 so it goes to 4, then 500 is not above 500 and 4 is returned.
     * An image no larger than the request in either dimension keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap loadAlbumArt(Context context, long albumId, int width, int height) {
        // The result is scaled to one pixel less than the requested width, at the full requested
        // height.
        int targetWidth = width - 1;
        ContentResolver contentResolver = context.getContentResolver();
        Uri artUri = ContentUris.withAppendedId(albumArtUri, albumId);
        if (artUri == null) {
            return null;
        }
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap bitmap = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(artUri, "r");
            // The first pass fills only outWidth and outHeight; the bitmap it returns is null and
            // ignored.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, decodeOptions);
            int halfWidth = decodeOptions.outWidth >> 1;
            int halfHeight = decodeOptions.outHeight >> 1;
            int sampleSize = 1;
            // Halves both dimensions until either one reaches its target. Example: a 1200x1200
            // image with width 301 and height 300 starts at 600x600, halves once to 300x300 with
            // sample size 2 and stops, so the decode yields about 600x600.
            while (halfWidth > targetWidth && halfHeight > height) {
                halfWidth >>= 1;
                halfHeight >>= 1;
                sampleSize <<= 1;
            }
            decodeOptions.inSampleSize = sampleSize;
            // This must be reset, or the second decode would return no pixels.
            decodeOptions.inJustDecodeBounds = false;
            Bitmap decoded = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, decodeOptions);
            if (decoded != null) {
                // After the real decode, outWidth and outHeight hold the sampled size, so scaling
                // is skipped only when sampling lands exactly on the target.
                if (!(decodeOptions.outWidth == targetWidth && decodeOptions.outHeight == height)) {
                    Bitmap scaled =
                            Bitmap.createScaledBitmap(decoded, targetWidth, height, true);
                    // createScaledBitmap may return its input unchanged, and recycling it in that
                    // case would destroy the result.
                    if (scaled != decoded) {
                        decoded.recycle();
                        decoded = scaled;
                    }
                }
            }
            bitmap = decoded;
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e) {
            // Missing art gives a null result after the descriptor is closed; any other failure
            // closes it and is rethrown below.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable throwable) {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                }
            }
            throw throwable;
        }
        return bitmap;
    }

    /**
     * Uses the same two-pass decode as loadAlbumArt, but with fresh options, the default config
     * and calculateInSampleSize's rule. There is no final scaling, so the result is not sized
     * exactly to the request.
     */
    public static Bitmap decodeResourceScaled(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * Draws a circle on a transparent ARGB_8888 bitmap of the same size, then draws the source
     * with SRC_IN so only pixels inside the circle remain. The radius is half the width, divided
     * as an integer before the float cast, so a 101-pixel-wide bitmap gets radius 50 centred at x
     * 50.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap output =
                Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(
                (float) (bitmap.getWidth() / 2),
                (float) (bitmap.getHeight() / 2),
                (float) (bitmap.getWidth() / 2),
                paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * A null albumId throws on longValue(), which is caught, so the result is null.
     */
    public static Uri getAlbumArtUri(Long albumId) {
        try {
            return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId.longValue());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(final Context context) {
        // A null context returns false without touching the connectivity service.
        if (context != null) {
            NetworkInfo activeNetworkInfo =
                    ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }
}
