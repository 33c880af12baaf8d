package app.listholder;

import java.util.ArrayList;

public abstract class ItemList {

    /**
     * Null when bit 0 of the constructor mask is set. It is typed Object, so readers must cast it.
     */
    public final Object items;

    public ItemList(int i, ArrayList arrayList) {
        // Bit 0 of the mask means the list argument was omitted.
        ArrayList list = (i & 1) != 0 ? null : arrayList;
        this.items = list;
    }
}
