/*
 * Turns one sort-menu choice, picked by kind, into a sort value passed to the callback. Kinds 0
 * and 1 hand withOrderType the current options with ascending or descending. Kinds 2 and 3 build a
 * name or date sort, and any other value builds a size sort, each keeping the current direction as
 * read by isAscending.
 */
package app.sortaction;

import app.data.sort.Date;
import app.data.sort.MediaOrder;
import app.data.sort.Name;
import app.data.sort.Size;
import app.data.sort.SortDirection;
import app.data.sort.SortOrderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortSelectAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final MediaOrder options;

    public SortSelectAction(Function1 callback, MediaOrder options, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MediaOrder options = this.options;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                int defaultIndex = SortOrderKt.getDefaultIndex();
                // Kinds 0 and 1 differ only in the direction passed here, and the choice of field
                // is left to withOrderType.
                callback.invoke(SortOrderKt.withOrderType(options, SortDirection.Ascending));
                return Unit.INSTANCE;
            case 1:
                int index = SortOrderKt.getDefaultIndex();
                callback.invoke(SortOrderKt.withOrderType(options, SortDirection.Descending));
                return Unit.INSTANCE;
            case 2:
                // Example: kind 2 with options for which isAscending is true passes new
                // Name(Ascending), and if it is false, new Name(Descending).
                callback.invoke(new Name(SortOrderKt.isAscending(options) ?
                        SortDirection.Ascending : SortDirection.Descending));
                return Unit.INSTANCE;
            case 3:
                callback.invoke(new Date(SortOrderKt.isAscending(options) ?
                        SortDirection.Ascending : SortDirection.Descending));
                return Unit.INSTANCE;
            // The default covers kind 4 and every other value, negatives included.
            default:
                callback.invoke(new Size(SortOrderKt.isAscending(options) ?
                        SortDirection.Ascending : SortDirection.Descending));
                return Unit.INSTANCE;
        }
    }
}
