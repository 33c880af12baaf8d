package app.selmevio;

import app.ui2.MediaKind;

// Lookup table from MediaKind ordinals to switch case labels.
public abstract class EnumSwitchMapping {
    public static final int[] WhenMappings = new int[MediaKind.values().length];

    static {
        // Maps ordinal n to label n+1. This needs at least five MediaKind constants, or class
        // initialization throws. Any later ordinal keeps the default 0.
        WhenMappings[0] = 1;
        WhenMappings[1] = 2;
        WhenMappings[2] = 3;
        WhenMappings[3] = 4;
        WhenMappings[4] = 5;
    }
}
