package com.kaopiz.kprogresshud;

/**
 * Holds fixed int constants only; code that looks them up must use these exact values.
 */
public final class R {
    public static final class id {
        public static final int background = 2131165251;
        public static final int container = 2131165270;
        public static final int details_label = 2131165281;
        public static final int label = 2131165346;
    }

    public static final class layout {
        public static final int kprogresshud_hud = 2131296293;
    }
}
