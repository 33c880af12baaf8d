/*
 * Takes a Number, converts it to an int index and reads that element of the shared list, and
 * always returns null. All three kind branches run the same code.
 */
package app.chart2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    public final int kind;
    public final ArrayList items;

    public ListItemAccessor(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        // Reads the item at the given index; the result itself is not returned
        switch (kind) {
            case 0:
                {
                    int index = ((Number) value).intValue();
                    // get throws IndexOutOfBoundsException for an index outside 0 to size - 1. A
                    // value that is not a Number fails the cast with ClassCastException instead.
                    items.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) value).intValue();
                    items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) value).intValue();
                    items.get(index);
                    break;
                }
        }
        return null;
    }
}
