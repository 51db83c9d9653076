package com.kaopiz.kprogresshud;

/**
 * Holds one fixed int constant that lookup code must use exactly as stored.
 */
public final class o {
    public static final int kprogresshud_hud = 2131296293;
}
