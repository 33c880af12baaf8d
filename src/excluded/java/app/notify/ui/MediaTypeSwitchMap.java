/*
 * Builds, once at class load, a table from MediaType ordinal to the case number that a switch over
 * MediaType jumps to.
 */
package app.notify.ui;

import media.MediaType;

public abstract class MediaTypeSwitchMap {

    // ordinal-indexed case numbers used by switches over MediaType
    public static final int[] $SwitchMap$media$MediaType;

    static {
        // The table is sized to the enum's runtime constant count, so any ordinal not written
        // below keeps 0, which matches no case.
        int[] map = new int[MediaType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from one constant reference still
        // leaves the other entries filled.
        try {
            MediaType category = MediaType.IMAGES;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType category = MediaType.IMAGES;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType category = MediaType.IMAGES;
            // Ordinal 3 gets case 3 and ordinal 2 gets case 4, so case numbers follow the switch's
            // order, not ordinal order.
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType category = MediaType.IMAGES;
            map[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType category = MediaType.IMAGES;
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$media$MediaType = map;
    }
}
