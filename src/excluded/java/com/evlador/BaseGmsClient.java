/*
 * Supplies the settings for a dialog: title, message, link, button labels, text colors, sizes and
 * corner radius. Text values are decoded from one shared short table: each getter passes the
 * table, a start offset, a length and a key to a helper. Color getters then turn the decoded text
 * into an int. Numeric and flag settings are fixed constants. revoke forwards to doRevoke, which
 * acts only when a runtime check passes.
 */
package com.evlador;

import android.content.Context;

import com.lanrinor.cleaner.junk.phonecleaner.app._u6e4u6e8u6e4u6e0;

public class BaseGmsClient {
    /**
     * The getters read adjacent slices that do not overlap: 0–7, 7–27, 27–136, 136–143, 143–150,
     * 150–160, 160–167, 167–183, 183–191 and 191–198. Changing the table shifts every later slice,
     * so each offset and length must change with it.
     */
    private static final short[] encodedStrings = {1433, 1419, 1422, 1419, 1421, 1419, 1528, 3022, 3026, 3026, 3030, 2972, 2953, 2953, 3009, 3017, 2952, 3019, 3039, 2953, 2962, 3068, 3050, 2975, 3030, 3047, 3049, -11748, -10252, -11748, -10283, -11748, -10273, -11748, -10286, 2569, -11748, -10295, -11748, -11217, 2569, -11748, -10290, -11748, -10277, -11748, -10288, -11748, -10277, -11748, -10275, -11748, -10282, -11748, -10297, -11748, -10285, 2569, -11748, -10290, -11748, -10283, 2569, -11748, -10292, -11748, -10277, -11748, -10279, -11748, -10277, -11748, -10273, -11748, -11222, -11748, -10277, 2569, -11748, -10290, -11748, -10276, -11748, -10277, 2569, -11748, -10296, -11748, -10277, -11748, -11219, -11748, -10277, -11748, -11223, -11748, -11224, 2569, -11748, -10295, -11748, -10283, -11748, -10280, 2569, -11748, -10303, -11748, -10284, -11748, -10280, -11748, -10297, -11748, -11224, -11748, -10277, -11748, -11223, 2569, -11748, -10294, -11748, -10282, -11748, -10283, -11748, -10285, -11748, -10284, -11748, -11224, -11748, -10288, -11748, -11217, 3093, 3184, 3079, 3184, 3086, 3187, 3087, 2266, 2234, 2255, 2251, 2241, 2251, 2241, -11248, -11789, -11248, -11782, -11248, -11833, -11248, -11837, -11248, -11779, 3256, 3247, 3293, 3288, 3240, 3293, 3244, -8998, -9976, -8998, -9929, -8998, -9936, -8998, -9929, -8998, -9931, -8998, -9974, -8998, -9925, -8998, -9969, 290, 290, 275, 301, 312, 282, 273, 271, 1322, 1359, 1336, 1359, 1329, 1356, 1328};

    public static java.lang.String getTitle() {
        // Decodes 8 entries starting at index 183 with key 373.
        return _u6e4u6e8u6e4u6e0._ۨ۟ۤۡ(getStringData(), 183, 8, 373);
    }

    public static java.lang.String getMesg() {
        return _u6dfu6e0u6e6u6e0u6e7._۟ۥۣۧ(getStringData(), 27, 109, 2601);
    }

    public static int getShowTime() {
        return 1;
    }

    public static boolean isAlwaysShow() {
        return false;
    }

    public static int getTitleColor() {
        // Decodes the 7 entries at 191–197, then passes that text to _۠ۥۢۨ to get the int color.
        // The other color getters follow the same two steps.
        return _u6e4u6e8u6e4u6e0._۠ۥۢۨ(_u6dfu6e0u6e6u6e0u6e7._۟ۥۣۧ(getStringData(), 191, 7, 1289));
    }

    public static int getMesgColor() {
        return _u6e4u6e8u6e4u6e0._۠ۥۢۨ(_u6e3u6e1u6e2u6e5._۟ۡۢ۠۠(getStringData(), 136, 7, 3126));
    }

    public static int getDialogBackgroundColor() {
        return _u6e4u6e8u6e4u6e0._۠ۥۢۨ(_u6e4u6e8u6e4u6e0._ۨ۟ۤۡ(getStringData(), 0, 7, 1466));
    }

    public static int getDialogRadius() {
        return 25;
    }

    public static float getTitleTextSize() {
        return 22.0f;
    }

    public static float getMesgTextSize() {
        return 15.0f;
    }

    public static float getPositiveBtnTextSize() {
        return 14.0f;
    }

    public static float getNegativeBtnTextSize() {
        return 14.0f;
    }

    public static java.lang.String getLink() {
        // The link is the 20-entry slice at 7–26, the second slice in the table.
        return _u6dfu6e0u6e6u6e0u6e7._۟ۥۣۧ(getStringData(), 7, 20, 2982);
    }

    public static int getPositiveBtnTextColor() {
        return _u6e4u6e8u6e4u6e0._۠ۥۢۨ(_u6e4u6e8u6e4u6e0._ۨ۟ۤۡ(getStringData(), 160, 7, 3227));
    }

    public static int getNegativeBtnTextColor() {
        return _u6e4u6e8u6e4u6e0._۠ۥۢۨ(_u6e4u6e8u6e4u6e0._ۨ۟ۤۡ(getStringData(), 143, 7, 2297));
    }

    public static java.lang.String getPositiveBtnTitle() {
        return u6e5u6e3u6e4u6e4.ۦۣۡۤ(getStringData(), 167, 16, 1263);
    }

    public static java.lang.String getNegativeTitle() {
        return _u6e3u6e1u6e2u6e5._۟ۡۢ۠۠(getStringData(), 150, 10, 3109);
    }

    public static void revoke(android.content.Context context) {
        BaseGmsClient.doRevoke(context);
    }

    // Returns the encoded string table the getters decode from.
    public static short[] getStringData() {
        // The table is returned only when _ۤۦۥۧ() is non-negative. Otherwise every getter receives
        // null in place of the table.
        return _u6dfu6e0u6e6u6e0u6e7._ۤۦۥۧ() >= 0 ? encodedStrings : null;
    }

    public static void doRevoke(Object c) {
        if (_u6e3u6e1u6e2u6e5.ۦۦ۟() <= 0) {
            // The cast runs only inside this branch, so a non-Context argument fails with
            // ClassCastException only when ۦۦ۟() is zero or less.
            BaseGmsClient$.t0((Context) c);
        }
    }
}
