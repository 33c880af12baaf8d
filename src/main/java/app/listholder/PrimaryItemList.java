/*
 * Adds nothing to ItemList: if bit 0 of i is set, items is null, and otherwise it holds the given
 * list.
 */
package app.listholder;

import java.util.ArrayList;

public final class PrimaryItemList extends ItemList {

    public PrimaryItemList(int i, ArrayList items) {
        super(i, items);
    }
}
