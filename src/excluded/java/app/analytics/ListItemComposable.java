/*
 * Renders one row of a list through a four-argument callback taking an item scope, an index, a
 * composer and a flags int. `variant` picks the row type: 0 draws blocker app rows, 1 draws
 * notification rows, and any other value draws signal rows. Each branch first fills in the change
 * bits, then asks the composer with `S` whether to run. If not, it calls `V` and returns.
 * Otherwise it reads the item at the index and draws it between `a0(key)` and `p(false)`.
 */
package app.analytics;

import app.intent.ComposeHelpers;
import app.network.DimensionTokens;
import app.notifications.blocked.BlockedNotificationsViewModel;
import app.signal2.SignalModel;
import app.state.SignalStrengthState;

import e1.n_2;
import e1.o_2;
import e1.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import models.BlockerAppItem;
import models.NotificationItem;

import notification.blocker.NotificationBlockerViewModel;

import rows.BlockerAppRowKt;

public final class ListItemComposable implements ou.c_2 {
    /**
     * Selects the row type and decides which concrete types `items` elements and `owner` are cast
     * to.
     */
    public final int variant;
    public final List items;
    /**
     * Cast to `NotificationBlockerViewModel` for variant 0 and `BlockedNotificationsViewModel` for
     * variant 1; other variants never read it.
     */
    public final Object owner;

    public ListItemComposable(List list, Object obj, int variant) {
        this.variant = variant;
        this.items = list;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                g0.c_2 itemScope = (g0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                o_2 composer = (o_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                NotificationBlockerViewModel notificationBlockerViewModel = (NotificationBlockerViewModel) this.owner;
                // Mark which parameters changed unless the caller already did
                if ((intValue2 & 6) == 0) {
                    // A set 6-bit field means the caller already reported the scope's state;
                    // otherwise `f(itemScope)` adds 4 if it returns true and 2 if false.
                    intValue2 |= ((s_2) composer).f(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    // Same for the index in the 48-bit field: `d(index)` adds 32 if it returns
                    // true, else 16.
                    intValue2 |= ((s_2) composer).d(intValue) ? 32 : 16;
                }
                int flags = intValue2;
                s_2 composerImpl = (s_2) composer;
                // 147 masks bits 1, 2, 16 and 128, so the second argument is false only when bits
                // 2, 16 and 128 are set and bit 1 is clear. For example, flags 146 give `S(0,
                // false)`; a false return from `S` sends control to `V` and no row is drawn.
                if (!composerImpl.S(flags & 1, (flags & 147) != 146)) {
                    composerImpl.V();
                    return Unit.INSTANCE;
                }
                // The index comes from the caller, so one outside the list makes `List.get` throw
                // before any group is opened.
                BlockerAppItem blockerAppItem = (BlockerAppItem) this.items.get(intValue);
                composerImpl.a0(-270919573);
                // Uses a non-short-circuit `|`, so `h` runs for both the view model and the item
                // on every pass.
                boolean changed = composerImpl.h(notificationBlockerViewModel) | composerImpl.h(blockerAppItem);
                Object remembered = composerImpl.P();
                // The click action is rebuilt when either value changed or the slot read by `P()`
                // holds `n_2.a`, and `l0` stores it for the next pass. Otherwise the stored
                // instance is reused.
                if (changed || remembered == n_2.a) {
                    remembered = new DeferredTaskRunnable(0, notificationBlockerViewModel, blockerAppItem);
                    composerImpl.l0(remembered);
                }
                BlockerAppRowKt.BlockerAppRow(blockerAppItem, (Function0) remembered, composerImpl, 8);
                // Closes the group opened by `a0`; every path past the `S` check must reach this
                // call so the two stay paired.
                composerImpl.p(false);
                return Unit.INSTANCE;
            case 1:
                g0.c_2 itemScope2 = (g0.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                o_2 composer2 = (o_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                BlockedNotificationsViewModel blockedNotificationsViewModel = (BlockedNotificationsViewModel) this.owner;
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((s_2) composer2).f(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((s_2) composer2).d(intValue3) ? 32 : 16;
                }
                int flags2 = intValue4;
                s_2 composerImpl2 = (s_2) composer2;
                if (!composerImpl2.S(flags2 & 1, (flags2 & 147) != 146)) {
                    composerImpl2.V();
                    return Unit.INSTANCE;
                }
                // Same flow as variant 0, but with `NotificationItem` elements, a different group
                // key, and a `DeferredTaskRunnable` of kind 1.
                NotificationItem notificationItem = (NotificationItem) this.items.get(intValue3);
                composerImpl2.a0(-149517562);
                boolean changed2 = composerImpl2.h(blockedNotificationsViewModel) | composerImpl2.h(notificationItem);
                Object remembered2 = composerImpl2.P();
                if (changed2 || remembered2 == n_2.a) {
                    remembered2 = new DeferredTaskRunnable(1, blockedNotificationsViewModel, notificationItem);
                    composerImpl2.l0(remembered2);
                }
                DimensionTokens.NotificationRow(notificationItem, (Function0) remembered2, composerImpl2, 8);
                composerImpl2.p(false);
                return Unit.INSTANCE;
            default:
                g0.c_2 itemScope3 = (g0.c_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                o_2 composer3 = (o_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((s_2) composer3).f(itemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= ((s_2) composer3).d(intValue5) ? 32 : 16;
                }
                int flags3 = intValue6;
                s_2 composerImpl3 = (s_2) composer3;
                if (!composerImpl3.S(flags3 & 1, (flags3 & 147) != 146)) {
                    composerImpl3.V();
                    return Unit.INSTANCE;
                }
                // Signal rows need no owner and remember no callback, so there is no change check
                // after the group opens.
                SignalModel signalModel = (SignalModel) this.items.get(intValue5);
                composerImpl3.a0(-1741535228);
                // The label is built from the index (index 2 gives "Signal 2"). `strength` is
                // passed both directly and through `SignalStrengthState.levelOf`, and `value` is
                // shown via `String.valueOf`.
                ComposeHelpers.InfoRow(0, "Signal " + intValue5, signalModel.strength, String.valueOf(signalModel.value), SignalStrengthState.levelOf(signalModel.strength), composerImpl3, 0);
                composerImpl3.p(false);
                return Unit.INSTANCE;
        }
    }
}
