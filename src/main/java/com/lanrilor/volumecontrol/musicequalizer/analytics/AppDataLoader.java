package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's settings: the equalizer switch and the user's seven-point curve, kept in shared
 * preferences, plus small helpers for fonts and the soft keyboard.
 */
public class AppDataLoader {
    private static SharedPreferences preferences;

    /**
     * Opens the settings once; the getters below open them on first use too.
     */
    public static void load(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            load(context);
        }
        return preferences;
    }

    /**
     * Whether a network connection is active.
     */
    public static boolean isConnected(Context context) {
        return BitmapUtils.isNetworkConnected(context);
    }

    /**
     * The effect switch: the curve, the presets and the knobs react only while it is on.
     */
    public static boolean isEnabled(Context context) {
        return isEqualizerEnabled(context);
    }

    public static boolean isEqualizerEnabled(Context context) {
        return getPreferences(context).getBoolean("equalizer_enabled", false);
    }

    public static void setEqualizerEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("equalizer_enabled", enabled).apply();
    }

    /**
     * Saves the curve's points as percentages of the graph's height.
     */
    public static void saveCustomValues(ArrayList<String> values, Context context) {
        getPreferences(context).edit().putString("custom_values", TextUtils.join(",", values)).apply();
    }

    public static boolean hasSavedPoints(Context context) {
        return getPreferences(context).contains("custom_values");
    }

    public static ArrayList<String> loadSavedPoints(Context context) {
        return new ArrayList<>(Arrays.asList(getPreferences(context).getString("custom_values", "").split(",")));
    }

    /**
     * Marks the curve as the user's own rather than a preset's.
     */
    public static void setCustomPreset(Context context, boolean custom) {
        getPreferences(context).edit().putBoolean("custom_preset", custom).apply();
    }

    public static void applyFont(TextView textView, Context context) {
        textView.setTypeface(Typeface.SANS_SERIF, textView.getTypeface() == null ? Typeface.NORMAL : textView.getTypeface().getStyle());
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
