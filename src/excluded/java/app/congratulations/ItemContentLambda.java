/*
 * Supplies the content for each item of lazy lists and grids: one Function4 object whose variant
 * picks one of five rendering routines inside invoke. Each call gets an item scope, an index, a
 * composer and change flags. It merges those flags with its own comparisons to decide whether the
 * item can be skipped. Otherwise it reads items.get(index), opens a replace group, remembers click
 * actions keyed on their inputs, and draws a button, card or row. Variants 0 and 1 draw
 * CleanerAction and CleanerType buttons, and 2 draws scan cards. Variant 3 and the default branch
 * choose a media layout from a field of the state object. The three untyped fields are cast
 * differently in each variant, so whoever builds an instance must pair the variant with objects of
 * the matching types.
 */
package app.congratulations;

import app.callback.Function4;
import app.callbacks2.ValueCallback;
import app.core.ComposeErrors;
import app.selmevio.JalneRelState;
import app.filters.CleanFilterSwitchMap;
import app.griditems.GridItemKt;
import app.junk.NoOpAction;
import app.junk.StartSmartScanningViewModel;
import app.junk.ToggleItemAction;
import app.listitems.ListItemKt;
import app.media.MediaItem;
import app.media.SmartScanningModel;
import app.mediaitems.ImageItemKt;
import app.mediaitems.ScanItemKt;
import app.notify.ui.MediaTypeSwitchMap;
import app.mediaviews.MediaRowsKt;
import app.ui2.AppLogger;
import app.ui2.CleanFilter;
import app.ui2.MediaType;
import app.visualmedia.VisualMediaKt;
import app.whatsapp.ui.WhatsAppScreenState;
import cleaner.CleanerAction;
import cleaner.CleanerType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lazygrid.GridItemScope;
import lazylist.ListItemScope;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyKeyHolder;
import runtime.MutableState;

import java.util.List;

/**
 * Implements Function4 so a lazy list or grid can call it with scope, index, composer and change
 * flags for each item; every field is final, so one instance keeps one variant and one set of
 * captured objects.
 */
public final class ItemContentLambda implements Function4 {
    /**
     * Selects the branch of invoke: 0, 1, 2 and 3 have their own branches, and every other value
     * falls to the default branch.
     */
    public final int variant;
    /**
     * Indexed by the position argument of invoke. Its elements are cast to CleanerAction,
     * CleanerType or MediaItem depending on the variant, so a list of the wrong element type fails
     * with ClassCastException.
     */
    public final List items;
    /**
     * handler, state and callback are cast inside invoke. For example, handler is an AppLogger in
     * variants 0 and 1, a StartSmartScanningViewModel in 2, and a Function1 in 3 and the default
     * branch.
     */
    public final Object handler;
    public final Object state;
    public final Object callback;

    /**
     * Always builds variant 1 and stores the view model as state.
     */
    public ItemContentLambda(List list, AppLogger appLogger, CongratulationsViewModel congratulationsViewModel, Function1 function1) {
        this.variant = 1;
        this.items = list;
        this.handler = appLogger;
        this.state = congratulationsViewModel;
        this.callback = function1;
    }

    /**
     * Used for variants 0 and 2, which read state as a MutableState. Variant 0 needs obj to be an
     * AppLogger and obj2 a Function1; variant 2 needs obj to be a StartSmartScanningViewModel and
     * obj2 a SmartScanningModel.
     */
    public ItemContentLambda(List list, MutableState mutableState, Object obj, Object obj2, int i) {
        this.variant = i;
        this.items = list;
        this.state = mutableState;
        this.handler = obj;
        this.callback = obj2;
    }

    /**
     * The order is crossed here: the first Function1 is stored as callback and the second as
     * handler. Variant 3 expects a JalneRelState as obj, and any higher variant expects a
     * WhatsAppScreenState.
     */
    public ItemContentLambda(List list, Object obj, Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.items = list;
        this.state = obj;
        this.callback = function1;
        this.handler = function12;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        // All five branches share one shape: compute dirty flags, ask shouldExecute, then either
        // draw inside a replace group closed by end(false) or call skipToGroupEnd. They differ
        // only in element type, remembered actions and the composable they call.
        switch (this.variant) {
            case 0: {
                ListItemScope itemScope = (ListItemScope) scopeObj;
                int position = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Function1 onClick = (Function1) this.callback;
                AppLogger logger = (AppLogger) this.handler;
                MutableState mutableState = (MutableState) this.state;
                // Bits 0x6 and 0x30 carry the change state of the scope and index parameters.
                int dirty;
                // When the caller left the scope bits at 0, the composer compares the scope itself
                // and records 4 for different or 2 for the same; bits the caller did supply are
                // kept unchanged.
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    // Same rule for the index: 32 if the composer sees a new position, 16 if it is
                    // unchanged.
                    dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
                }
                // Masks bits 0x80, 0x10, 0x02 and 0x01, and only the exact value 146 (0x92) counts
                // as unchanged. Example: changed = 0x80 with the same scope and index gives
                // 0x80|2|16 = 0x92, so the result is false; with a new index it gives 0x80|2|32,
                // which masks to 0x82, so the result is true.
                boolean parametersChanged = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // When shouldExecute returns false, the else branch skips this group and none of
                // the item code runs.
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    // position must lie within 0 and items.size() - 1, otherwise List.get throws.
                    CleanerAction action = (CleanerAction) items.get(position);
                    // The constant is this group's key; the matching end(false) must run before
                    // returning, on this path, so the group structure stays balanced.
                    impl.startReplaceGroup(1101722031);
                    int iconRes = action.iconRes;
                    int titleRes = action.titleRes;
                    int descriptionRes = action.descriptionRes;
                    int actionTextRes = action.actionTextRes;
                    // Only the row at position 0 is flagged as first.
                    boolean isFirst = position == 0;
                    // Uses | instead of || so every changed call runs on each pass, and the
                    // composer sees the same sequence of comparisons whatever earlier results
                    // were. The action is keyed on the state, the enum ordinal, the logger and the
                    // click callback.
                    boolean invalid = impl.changed(mutableState) | impl.changed(action.ordinal())
                            | impl.changedInstance(logger) | impl.changed(onClick);
                    Object remembered = impl.rememberedValue();
                    // EMPTY marks a slot with nothing stored, so the first composition builds the
                    // action even if no key reports a change; later passes reuse it until a key
                    // changes.
                    if (invalid || remembered == EmptyKeyHolder.EMPTY) {
                        remembered = new ItemClickAction(action, logger, onClick, mutableState);
                        impl.updateRememberedValue(remembered);
                    }
                    CongratulationsScreenKt.SubmitButton(iconRes, titleRes, descriptionRes, actionTextRes, isFirst, (Function0) remembered, impl, 0, 0);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ListItemScope itemScope = (ListItemScope) scopeObj;
                int position = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Function1 onClick = (Function1) this.callback;
                CongratulationsViewModel viewModel = (CongratulationsViewModel) this.state;
                AppLogger logger = (AppLogger) this.handler;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
                }
                boolean parametersChanged = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    CleanerType type = (CleanerType) items.get(position);
                    impl.startReplaceGroup(275048509);
                    int iconRes = type.iconRes;
                    int titleRes = type.titleRes;
                    int descriptionRes = type.descriptionRes;
                    int actionTextRes = type.actionTextRes;
                    // Unlike variant 0, the keys include the view model and no MutableState,
                    // matching the four objects this click action is built from.
                    boolean invalid = impl.changed(type.ordinal()) | impl.changedInstance(logger)
                            | impl.changedInstance(viewModel) | impl.changed(onClick);
                    Object remembered = impl.rememberedValue();
                    if (invalid || remembered == EmptyKeyHolder.EMPTY) {
                        remembered = new ItemClickAction(type, logger, viewModel, onClick);
                        impl.updateRememberedValue(remembered);
                    }
                    // This variant always passes false for the first-item flag, so no button is
                    // marked first.
                    CongratulationsScreenKt.SubmitButton(iconRes, titleRes, descriptionRes, actionTextRes, false, (Function0) remembered, impl, 0, 16);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SmartScanningModel model = (SmartScanningModel) this.callback;
                StartSmartScanningViewModel viewModel = (StartSmartScanningViewModel) this.handler;
                MutableState mutableState = (MutableState) this.state;
                ListItemScope itemScope = (ListItemScope) scopeObj;
                int position = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
                }
                boolean positionChangedDefault = true;
                boolean parametersChanged = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    MediaItem item = (MediaItem) items.get(position);
                    impl.startReplaceGroup(1592918330);
                    // The no-op action has no keys: it is stored once, on the first pass, and read
                    // back on every later pass.
                    Object remembered = impl.rememberedValue();
                    ComposerEmpty empty = EmptyKeyHolder.EMPTY;
                    if (remembered == empty) {
                        remembered = NoOpAction.INSTANCE;
                        impl.updateRememberedValue(remembered);
                    }
                    Function0 noOpAction = (Function0) remembered;
                    // The position key is true when the index bits equal 32. Otherwise
                    // changed(position) is asked only if ((dirty & 0x70) ^ 0x30) exceeds 32.
                    // Example: dirty & 0x70 = 16 gives 16 ^ 48 = 32, so the key is false without
                    // asking the composer; dirty & 0x70 = 0 gives 48, which triggers the
                    // comparison.
                    boolean invalid = impl.changed(mutableState) | impl.changedInstance(viewModel) | impl.changedInstance(model)
                            | ((((dirty & 0x70) ^ 0x30) <= 32 || !impl.changed(position)) && (dirty & 0x30) != 32 ? false : positionChangedDefault)
                            | impl.changedInstance(item);
                    Object rememberedToggle = impl.rememberedValue();
                    if (invalid || rememberedToggle == empty) {
                        // The toggle captures position and item, which is why both are among its
                        // keys alongside the view model, model and state.
                        rememberedToggle = new ToggleItemAction(viewModel, model, position, item, mutableState);
                        impl.updateRememberedValue(rememberedToggle);
                    }
                    ScanItemKt.ScanItemCard(item, noOpAction, (Function0) rememberedToggle, impl, 440);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GridItemScope itemScope = (GridItemScope) scopeObj;
                int position = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Function1 handlerFn = (Function1) this.handler;
                Function1 callbackFn = (Function1) this.callback;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
                }
                boolean parametersChanged = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    MediaItem item = (MediaItem) items.get(position);
                    impl.startReplaceGroup(-655920232);
                    CleanFilter filter = ((JalneRelState) this.state).filter;
                    int filterIndex;
                    // A null filter gets index -1 and its own branch instead of going through the
                    // switch map.
                    if (filter == null) {
                        filterIndex = -1;
                    } else {
                        // The switch map turns the enum ordinal into the case numbers below, so
                        // the layout depends on that table and not on the ordinal directly.
                        filterIndex = CleanFilterSwitchMap.$SwitchMap$app$ui2$CleanFilter[filter.ordinal()];
                    }
                    ComposerEmpty empty = EmptyKeyHolder.EMPTY;
                    // Each branch opens its own inner group with a distinct key, so switching
                    // layouts replaces the group instead of reusing another layout's slots. The
                    // outer group is closed after the switch.
                    switch (filterIndex) {
                        case -1: {
                            impl.startReplaceGroup(-654757144);
                            // Primary actions wrap callbackFn and secondary ones wrap handlerFn,
                            // each keyed on its function and the item. The two rememberedValue
                            // reads are matched to slots by order, so their order must stay fixed.
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 7);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 8);
                                impl.updateRememberedValue(secondary);
                            }
                            MediaRowsKt.FileItemRow(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        // Index 1 draws an image card; indexes 2 to 4 use the same file row as a
                        // null filter; 5 draws a grid card.
                        case 1: {
                            impl.startReplaceGroup(-655867192);
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 1);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 2);
                                impl.updateRememberedValue(secondary);
                            }
                            ImageItemKt.ImageItemCard(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        case 2:
                        case 3:
                        case 4: {
                            impl.startReplaceGroup(-655434680);
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 3);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 4);
                                impl.updateRememberedValue(secondary);
                            }
                            MediaRowsKt.FileItemRow(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        case 5: {
                            impl.startReplaceGroup(-655079606);
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 5);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 6);
                                impl.updateRememberedValue(secondary);
                            }
                            GridItemKt.GridItemCard(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        default:
                            // Any switch-map value other than -1 and 1 to 5 throws the error built
                            // by invalidWhenBranch, so each new filter constant the map yields
                            // needs its own case here.
                            throw ComposeErrors.invalidWhenBranch(impl, 255935947, false);
                    }
                    // Closes the outer group, after whichever inner branch group was opened has
                    // already been closed.
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                GridItemScope itemScope = (GridItemScope) scopeObj;
                int position = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                WhatsAppScreenState screenState = (WhatsAppScreenState) this.state;
                Function1 handlerFn = (Function1) this.handler;
                Function1 callbackFn = (Function1) this.callback;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
                }
                boolean parametersChanged = (dirty & 0x93) != 146;
                int skipFlag = dirty & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    MediaItem item = (MediaItem) items.get(position);
                    impl.startReplaceGroup(-2040087866);
                    MediaType mediaType = screenState.mediaType;
                    // A null media type skips the switch map and becomes -1.
                    int typeIndex = mediaType == null ? -1 : MediaTypeSwitchMap.$SwitchMap$app$ui2$MediaType[mediaType.ordinal()];
                    ComposerEmpty empty = EmptyKeyHolder.EMPTY;
                    switch (typeIndex) {
                        // Opens and closes an empty group, so the item draws nothing while the
                        // media type is null.
                        case -1:
                            impl.startReplaceGroup(-1035576742);
                            impl.end(false);
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            impl.startReplaceGroup(-2039914422);
                            // The video flag is true only when the type equals VIDEOS; any other
                            // type reaching this branch passes false.
                            boolean isVideo = mediaType == MediaType.VIDEOS;
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 9);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 10);
                                impl.updateRememberedValue(secondary);
                            }
                            // Arguments come in a different order from the other rows: the 8 comes
                            // first and the composer third, with the flag last.
                            VisualMediaKt.VisualItemRow(8, item, impl, primaryAction, (Function0) secondary, isVideo);
                            impl.end(false);
                            break;
                        }
                        case 5:
                        case 6: {
                            impl.startReplaceGroup(-2039341976);
                            // The voice-note flag is true only for VOICE_NOTES; other types in
                            // this branch pass false.
                            boolean isVoiceNote = mediaType == MediaType.VOICE_NOTES;
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 11);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 12);
                                impl.updateRememberedValue(secondary);
                            }
                            MediaRowsKt.AudioItemRow(8, item, impl, primaryAction, (Function0) secondary, isVoiceNote);
                            impl.end(false);
                            break;
                        }
                        // Index 7 draws a list row and 8 a plain row, each with its own pair of
                        // remembered actions.
                        case 7: {
                            impl.startReplaceGroup(-2038773467);
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 13);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 14);
                                impl.updateRememberedValue(secondary);
                            }
                            ListItemKt.ListItemRow(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        case 8: {
                            impl.startReplaceGroup(-2038422423);
                            boolean primaryChanged = impl.changed(callbackFn) | impl.changedInstance(item);
                            Object primary = impl.rememberedValue();
                            if (primaryChanged || primary == empty) {
                                primary = new ValueCallback(callbackFn, item, 15);
                                impl.updateRememberedValue(primary);
                            }
                            Function0 primaryAction = (Function0) primary;
                            boolean secondaryChanged = impl.changed(handlerFn) | impl.changedInstance(item);
                            Object secondary = impl.rememberedValue();
                            if (secondaryChanged || secondary == empty) {
                                secondary = new ValueCallback(handlerFn, item, 16);
                                impl.updateRememberedValue(secondary);
                            }
                            MediaRowsKt.PlainItemRow(item, primaryAction, (Function0) secondary, impl, 8);
                            impl.end(false);
                            break;
                        }
                        default:
                            // Any other index throws, so a new media type the map yields needs a
                            // case here.
                            throw ComposeErrors.invalidWhenBranch(impl, -1035640611, false);
                    }
                    // Closes the outer group opened before the switch.
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
