/*
 * Turns a `Number` argument into an int index, looks it up in `items` and returns `null`. Every
 * variant makes the same `items.get` call and ignores its result. With a standard list, the only
 * effect seen by callers is the exception `get` raises for an index outside the list.
 */
package app.analytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int variant;
    /**
     * Read only through `get`; an empty list makes every call throw.
     */
    public final List items;

    public ListItemGetter(List list, int variant) {
        this.variant = variant;
        this.items = list;
    }

    /**
     * Each branch discards the element, so the return value never depends on the list's contents.
     */
    private Object invoke(int index) {
        switch (this.variant) {
            case 0:
                this.items.get(index);
                break;
            case 1:
                this.items.get(index);
                break;
            case 2:
                this.items.get(index);
                break;
            case 3:
                this.items.get(index);
                break;
            case 4:
                this.items.get(index);
                break;
            case 5:
                this.items.get(index);
                break;
            case 6:
                this.items.get(index);
                break;
            case 7:
                this.items.get(index);
                break;
            case 8:
                this.items.get(index);
                break;
            case 9:
                this.items.get(index);
                break;
            case 10:
                this.items.get(index);
                break;
            case 11:
                this.items.get(index);
                break;
            case 12:
                this.items.get(index);
                break;
            case 13:
                this.items.get(index);
                break;
            case 14:
                this.items.get(index);
                break;
            case 15:
                this.items.get(index);
                break;
            case 16:
                this.items.get(index);
                break;
            case 17:
                this.items.get(index);
                break;
            case 18:
                this.items.get(index);
                break;
            case 19:
                this.items.get(index);
                break;
            case 20:
                this.items.get(index);
                break;
            default:
                this.items.get(index);
                break;
        }
        // Reached only when `get` did not throw, and always yields `null`.
        return null;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-`Number` argument throws `ClassCastException` and a null one throws
        // `NullPointerException`. Fractional values are cut by `intValue`, so 2.9 looks up index
        // 2.
        return invoke(((Number) obj).intValue());
    }
}
