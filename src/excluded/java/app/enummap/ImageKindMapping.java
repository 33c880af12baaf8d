/*
 * Builds a table from MediaType ordinal to a case number for switch statements. Each slot is set
 * in its own try block, so a NoSuchFieldError skips only that slot. The result maps ordinal 2 to
 * 1, 3 to 2, 1 to 3 and 0 to 4, and any other slot stays 0.
 */
package app.enummap;

import app.media.MediaType;

public abstract class ImageKindMapping {

    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$app$media$MediaType;

    static {
        int[] mapping = new int[MediaType.values().length];
        try {
            MediaType type = MediaType.IMAGE;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType type = MediaType.IMAGE;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType type = MediaType.IMAGE;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType type = MediaType.IMAGE;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$MediaType = mapping;
    }
}
