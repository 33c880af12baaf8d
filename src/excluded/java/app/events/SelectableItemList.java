/*
 * Compose item-content lambda that renders one JunkItemRow for the app at the given index in the
 * list of apps to delete. It first works out which arguments changed, then either runs the body or
 * calls V on the composer. The body remembers a DeferredTaskRunnable tying onClick to that app, so
 * the row's click handler is rebuilt only when either input changes.
 */
package app.events;

import app.analytics.DeferredTaskRunnable;
import app.callback.ItemContent;
import app.junk.ui2.JunkItemRenderer;
import app.model.AppModelChild;

import e1.n_2;
import e1.o_2;
import e1.s_2;

import app.functions.c_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectableItemList implements ItemContent {
    public final List<AppModelChild> $listOfAppsToDelete;
    public final int $largestIndex;
    public final Function1 $onClick;

    public SelectableItemList(List<AppModelChild> list, int largestIndex, Function1 onClick) {
        this.$listOfAppsToDelete = list;
        this.$largestIndex = largestIndex;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        c_2 itemScope = (c_2) obj;
        int index = ((Number) obj2).intValue();
        o_2 composer = (o_2) obj3;
        int changedIn = ((Number) obj4).intValue();
        int changed = changedIn;
        // When the caller left the scope bits (mask 6) unset, the composer compares itemScope and
        // 4 or 2 is added; mask 48 does the same for index with 32 or 16.
        if ((changedIn & 6) == 0) {
            changed |= ((s_2) composer).f(itemScope) ? 4 : 2;
        }
        if ((changedIn & 48) == 0) {
            changed |= ((s_2) composer).d(index) ? 32 : 16;
        }
        s_2 composerImpl = (s_2) composer;
        // The second argument is false only when the bits under mask 147 are exactly 146, for
        // example 2 + 16 + 128.
        if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
            // get throws if index lies outside the list.
            AppModelChild appModelChild = this.$listOfAppsToDelete.get(index);
            composerImpl.a0(736640106);
            // True only when largestIndex is exactly 1, whatever index is being drawn.
            boolean z = this.$largestIndex == 1;
            Function1 onClick = this.$onClick;
            // Bitwise OR makes both checks run even when the first already reports a change.
            boolean invalid = composerImpl.f(onClick) | composerImpl.h(appModelChild);
            Object remembered = composerImpl.P();
            // The remembered slot is compared by identity with n_2.a; a new runnable built from 4,
            // onClick and the app is stored with l0_2 and reused while neither input changes.
            if (invalid || remembered == n_2.a) {
                remembered = new DeferredTaskRunnable(4, onClick, appModelChild);
                composerImpl.l0(remembered);
            }
            JunkItemRenderer.JunkItemRow(z, appModelChild, (Function0) remembered, composerImpl, 512);
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
