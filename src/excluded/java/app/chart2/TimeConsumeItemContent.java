/*
 * Renders one row of an indexed list of app-usage entries. From the item scope, position and
 * caller change bits it builds flags, asks the composer whether the row must run, and if so draws
 * the AppUsageInfoDTO at that position with ScreenUtils.AppUsageRow inside a composer group. A row
 * is drawn highlighted only when the shared consumeAppType is TimeConsumeApp. The two kinds differ
 * only in the key passed to startGroup.
 */
package app.chart2;

import app.callback.IndexedItemContent;
import app.functions.ItemScope;
import app.permission.ConsumeAppType;
import app.runtime.UiComposer;
import app.runtime.UiComposerImpl;
import app.screens.ScreenUtils;
import app.usage2.AppUsageInfoDTO;

import java.util.ArrayList;

import kotlin.Unit;

public final class TimeConsumeItemContent implements IndexedItemContent {
    public final int kind;
    /**
     * Indexed by the position argument. It must hold AppUsageInfoDTO elements and cover every
     * position the list asks for, or get throws.
     */
    public final ArrayList items;
    public final ConsumeAppType consumeAppType;

    public TimeConsumeItemContent(ArrayList items, ConsumeAppType consumeAppType, int kind) {
        this.kind = kind;
        this.items = items;
        this.consumeAppType = consumeAppType;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    ItemScope itemScope = (ItemScope) scope;
                    int index = ((Number) position).intValue();
                    UiComposer uiComposer = (UiComposer) composer;
                    int changedFlags = ((Number) changed).intValue();
                    int flags;
                    // With both bits of mask 6 clear the caller has no answer for the scope, so
                    // the composer is asked: 4 means changed, 2 means unchanged.
                    if ((changedFlags & 6) == 0) {
                        flags = (((UiComposerImpl) uiComposer).changedObject(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        flags = changedFlags;
                    }
                    // Same rule for the index under mask 0x30: changedInt gives 32 for a change
                    // and 16 otherwise.
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((UiComposerImpl) uiComposer).changedInt(index) ? 32 : 16;
                    }
                    boolean highlighted = true;
                    // Skip the item when neither the scope nor the index changed
                    boolean needsRun = (flags & 0x93) != 146;
                    // Example: changed = 0x80 with the scope and index both unchanged gives flags
                    // 0x80 | 2 | 16 = 0x92 = 146, so needsRun is false. With changed = 0 the same
                    // case gives 18, and the row runs.
                    int forceFlag = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forceFlag, needsRun)) {
                        // The list is read only when the composer decides to execute, so a skipped
                        // row never touches items.
                        AppUsageInfoDTO info = (AppUsageInfoDTO) items.get(index);
                        composerImpl.startGroup(-1263609131);
                        ScreenUtils.AppUsageRow(info,
                                consumeAppType != ConsumeAppType.TimeConsumeApp ? false : highlighted, composerImpl, 8);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ItemScope itemScope = (ItemScope) scope;
                    int index = ((Number) position).intValue();
                    UiComposer uiComposer = (UiComposer) composer;
                    int changedFlags = ((Number) changed).intValue();
                    int flags;
                    if ((changedFlags & 6) == 0) {
                        flags = (((UiComposerImpl) uiComposer).changedObject(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        flags = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        flags |= ((UiComposerImpl) uiComposer).changedInt(index) ? 32 : 16;
                    }
                    boolean highlighted = true;
                    // Skip the item when neither the scope nor the index changed
                    boolean needsRun = (flags & 0x93) != 146;
                    int forceFlag = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forceFlag, needsRun)) {
                        AppUsageInfoDTO info = (AppUsageInfoDTO) items.get(index);
                        // Same body as kind 0, with this group key as the only difference.
                        composerImpl.startGroup(442364634);
                        ScreenUtils.AppUsageRow(info,
                                consumeAppType != ConsumeAppType.TimeConsumeApp ? false : highlighted, composerImpl, 8);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
