/*
 * AmountItem that always reports an empty type and an amount of 1.
 */
package app.core;

import app.reward.AmountItem;

public final class FixedAmountItem implements AmountItem {
    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final int getAmount() {
        return 1;
    }
}
