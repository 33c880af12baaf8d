/*
 * Builds, once at class load, int tables indexed by enum constant position that hold switch case
 * numbers. Each table's length equals its enum's constant count, and slots that are never written
 * stay 0.
 */
package app.core;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$jd$d_2;
    public static final int[] $SwitchMap$jd$c_2;

    // Ordinal tables for switches; the table built for jd.d_2 is not kept,
    // its field receives the table built for cd.c_2.
    static {
        int[] orderMap = new int[jd.d_2.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError skips only that slot. If an
        // enum has fewer constants than the slots written, the write throws
        // ArrayIndexOutOfBoundsException, which these catch blocks do not stop.
        try {
            orderMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            orderMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            orderMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            orderMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The cd.c_2 table gets 1 to 4 in slots 0 to 3. Reading the constant inside each block is
        // what could raise the caught error.
        int[] cornerMap = new int[cd.c_2.values().length];
        try {
            cd.c_2 corner = cd.c_2.TOP_LEFT;
            cornerMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cd.c_2 corner = cd.c_2.TOP_LEFT;
            cornerMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cd.c_2 corner = cd.c_2.TOP_LEFT;
            cornerMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cd.c_2 corner = cd.c_2.TOP_LEFT;
            cornerMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jd$d_2 = cornerMap;
        // The jd.c_2 table gets 1 to 5 in slots 0 to 4; for example, a constant at position 2 maps
        // to case 3.
        int[] typeMap = new int[jd.c_2.values().length];
        try {
            jd.c_2 type = jd.c_2.UNKNOWN;
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            jd.c_2 type = jd.c_2.UNKNOWN;
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            jd.c_2 type = jd.c_2.UNKNOWN;
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            jd.c_2 type = jd.c_2.UNKNOWN;
            typeMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            jd.c_2 type = jd.c_2.UNKNOWN;
            typeMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jd$c_2 = typeMap;
    }
}
