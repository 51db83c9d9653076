/*
 * Holds broadcast action strings and mutable static player state shared within the process, plus a
 * helper that sends a bare broadcast.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.content.Intent;

public class PlayerActions {

    /**
     * getPackage() returns a Package object, so each action string begins with its toString()
     * text, "package " plus the package name, followed directly by the suffix with no separator.
     * Senders and receivers must both use these fields rather than typed literals to get matching
     * strings.
     */
    public static String actionClickNotification = PlayerActions.class.getPackage() + "ACTION_CLICK_NOTIFICATION";
    public static String actionCloseNotification = PlayerActions.class.getPackage() + "ACTION_CLOSE_NOTIFICATION";
    public static String actionPlay = PlayerActions.class.getPackage() + "ACTION_PLAY" ;
    public static String actionPrevious = PlayerActions.class.getPackage() + "ACTION_PRE";
    public static String actionNext = PlayerActions.class.getPackage() + "ACTION_NEXT";
    public static String actionShuffle = PlayerActions.class.getPackage() + "ACTION_SHUFFLE";
    public static String actionRepeat = PlayerActions.class.getPackage() + "ACTION_REPEAT";
    public static String actionFavourite = PlayerActions.class.getPackage() + "ACTION_FAVOURITE";
    public static String actionUpdateDisk = PlayerActions.class.getPackage() + "ACTION_UPDATE_DISK";
    public static String actionUpdateList = PlayerActions.class.getPackage() + "ACTION_UPDATE_LIST";
    public static String actionClickPosition = PlayerActions.class.getPackage() + "ACTION_CLICK_POSITION";
    public static String actionUpdateSeekbar = PlayerActions.class.getPackage() + "ACTION_UPDATESEEKBAR";
    public static String actionChangeSeekbar = PlayerActions.class.getPackage() + "ACTION_CHANGESEEKBAR";
    public static String actionChangeSong = PlayerActions.class.getPackage() + "ACTION_CHANGESONG";
    public static String actionCloseNotificationToBooster = PlayerActions.class.getPackage() + "ACTION_CLOSE_NOTIFICATION_TO_BOOSTER";
    public static String actionClickRepeat = PlayerActions.class.getPackage() + "ACTION_CLICK_REPEAT";
    public static String actionClickRandom = PlayerActions.class.getPackage() + "ACTION_CLICK_RANDOM";

    /**
     * These plain static fields have no synchronization, so a reader sees whatever a writer last
     * set in this process.
     */
    public static int currentIndex = 0;
    public static int repeatMode = 1;
    public static boolean isShuffle = false;
    public static boolean isFavourite = false;
    public static boolean isPlaying = false;

    /**
     * Starts at 0 because no initializer is given.
     */
    public static int currentPosition;

    /**
     * The intent carries only an action, with no extras and no target component, so receivers
     * learn nothing beyond which action fired.
     */
    public static void broadcastAction(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }
}
