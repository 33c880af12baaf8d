/*
 * Holds a fixed three-element sequence of r82 constants, built once when the class loads.
 */
package app.core;

import ads_mobile_sdk.r82;

import app.collect.ArrayChecks;
import app.collect.ArraySeqList;
import app.collect.SeqCursor;
import app.collect.SeqList;

public abstract class DefaultTable {
    public static final ArraySeqList defaultTable;

    static {
        Object[] values = {r82.r, r82.n, r82.p};
        SeqCursor emptyCursor = SeqList.EMPTY_CURSOR;
        // Both calls receive the same count, 3, which matches the array length, and the check runs
        // before the list is built from that array.
        ArrayChecks.checkNotNull(3, values);
        defaultTable = SeqList.fromArray(3, values);
    }
}
