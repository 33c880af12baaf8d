/*
 * Builds a lookup table once, when the class loads. The table maps a MediaType ordinal to the
 * branch number that MediaShareAction switches on. Slots that are never written stay 0.
 */
package app.pager2;

import app.ui2.MediaType;

public abstract class MediaTypeSwitchMap {
    public static final int[] typeSwitchMap;

    static {
        // The table is indexed by ordinal. The writes below fill slots 0 to 7, so they need
        // MediaType to have at least eight values.
        int[] map = new int[MediaType.values().length];
        // If resolving MediaType.VIDEOS fails with NoSuchFieldError, the write is skipped and that
        // slot keeps 0.
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType mediaType = MediaType.VIDEOS;
            map[3] = 8;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every write. For example, typeSwitchMap[3] is 8 from
        // here on.
        typeSwitchMap = map;
    }
}
