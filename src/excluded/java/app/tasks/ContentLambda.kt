/*
 * Packs many unrelated behaviours into one two-argument function object. The kind fixed at
 * construction picks a branch in invoke, and that branch casts the three captured values to the
 * types it expects. Most branches are composable. They either pass their captures to one
 * composable or build column, row and box nodes directly against the composer, which arrives as
 * the first argument with change flags as the second. Two other branches take a Float and either
 * apply a scroll step or launch a scroll job. The grid branch takes density and constraints and is
 * the only one that returns something other than Unit.
 */
package app.tasks

import actions.ActionLambda
import android.content.Context
import android.graphics.Color
import androidx.compose.ui.platform.LocalContext
import async.Launcher
import async.Scope
import callbacks.ModeCallback
import cards.Cards
import chartdata.BarSeries
import chartdata.BarSeriesData
import chartformat.LabelFormatter
import charts.ChartUpdater
import chartutils.ChartUnits
import checks.Checks
import com.github.mikephil.charting.data.BarEntry
import components.ContentState
import components.HeaderBars
import components.SettingsModel
import components.ThemeColors
import components.Widgets
import containers.Containers
import content.BodyLambda
import dimens.Dimens
import dividers.Dividers
import drawing.DrawModel
import factories.ViewFactory
import grid.ColumnCount
import handlers.OptionClick
import interop.ViewHosts
import items.ItemModel
import itemviews.ItemViews
import jobs.ScrollJob
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnScopeImpl
import layout.Columns
import layout.HorizontalArrangement
import layout.Insets
import layout.Layouts
import layout.RowScopeImpl
import layout.Rows
import layout.SimpleLayouts
import layout.Sizes
import lists.ListState
import loading.LoadingViews
import measure.LayoutModifiers
import modes.Mode
import modes.ModeReady
import node.NodeOps
import options.OptionItem
import outline.NodeOutlines
import rows.SettingRows
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.EmptyLambda
import runtime.MutableValue
import runtime.RememberSentinel
import runtime.Updaters
import scrolling.ListPosition
import settings.RateAction
import settings.SettingsController
import slots.SlotInfo
import state.SettingsStore
import state.StateHolder
import styling.SurfaceStyle
import text.Strings
import tiles.Tiles
import ui.Alignments
import ui.BoxAlignment
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import units.Direction
import units.ScreenDensity
import units.SizeLimits

/** Shared two-argument lambda whose behaviour is selected by [kind]. */
class ContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The fourth argument is ignored; the kind comes from the last one.
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        ignored: Int,
        kind: Int,
    ) : this(firstCapture, secondCapture, thirdCapture, kind)

    /**
     * The suppression covers the casts to lambda and list types, which cannot be checked at
     * runtime. The plain casts still throw ClassCastException when a kind is paired with captures
     * or arguments of other types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Both singletons are read once for all branches. The root modifier starts every modifier
        // chain built below. The sentinel is what rememberedValue returns for a slot never
        // written, so comparing against it detects the first composition of that slot.
        val modifierRoot = ModifierRoot.INSTANCE
        val empty = RememberSentinel.EMPTY
        // Kinds 0 to 13 each have their own branch. Every other value, negatives included, falls
        // through to the final tracked-box branch.
        when (kind) {
            0 -> {
                // The float reference holds how much of the drag has already been applied, so each
                // call scrolls only the part of the new drag value not yet applied. Example: drag
                // value 30 with 20 already applied sends 10, and if all 10 is consumed the
                // reference becomes 30.
                val totalScrolled = firstCapture as Ref.FloatRef
                val decay = secondCapture as ScrollLogic
                val animationSpec = thirdCapture as ScrollingScope
                val dragDelta = param1 as Float
                // The pending delta goes through reverseIfNeeded before it is turned into an
                // offset. The consumed amount goes through it again after it is turned back into a
                // float, so the running total stays in the same orientation as the drag value.
                val velocity = decay.toOffset(decay.reverseIfNeeded(dragDelta - totalScrolled.element))
                val logic = animationSpec.logic
                val targetOffset = decay.reverseIfNeeded(decay.toFloat(logic.scrollBy(logic.scrollScope, velocity, 1)))
                // The total grows by what scrollBy reports as consumed, not by the requested
                // delta. Any unconsumed part is therefore included again in the difference
                // computed on the next call.
                totalScrolled.element += targetOffset
                return Unit
            }
            1 -> {
                val title = firstCapture as String
                val onFirst = secondCapture as Function0<Unit>
                val onSecond = thirdCapture as Function0<Unit>
                val composer = param1 as ComposeContext
                // Passes the captures to the header composable. The flags handed on come from
                // updateChangedFlags, not from param2, which this branch does not read.
                HeaderBars.header(title, onFirst, onSecond, composer, Updaters.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val model = firstCapture as ContentState
                val context = secondCapture as Context
                val onAction = thirdCapture as Function1<Any?, Any?>
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                // A value of 2 in the low two bits means the caller reports no change. In that
                // case shouldExecute may decline to run the body, and skipToGroupEnd keeps the
                // earlier output in place.
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    // The themed wrapper's content is a BodyLambda over the same three captures.
                    // It is registered through ComposableLambdas.remember under a constant key
                    // tied to this call site.
                    Widgets.themed(
                        0,
                        ComposableLambdas.remember(308287475, BodyLambda(model, context, onAction, 1), composer),
                        composer,
                        48,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val holder = firstCapture as StateHolder
                val drawModel = secondCapture as DrawModel
                val content = thirdCapture as ComposableContent
                val composer = param1 as ComposeContext
                // Passes the holder, draw model and content to the card composable. param2 is not
                // read here.
                Cards.card(holder, drawModel, content, composer, Updaters.updateChangedFlags(385))
                return Unit
            }
            4 -> {
                val scope = firstCapture as Scope
                val position = secondCapture as ListPosition
                val holder = thirdCapture as StateHolder
                val offset = param1 as Float
                // Each call launches a new ScrollJob on the captured scope, carrying the offset it
                // received along with the captured position and holder.
                Launcher.launch(scope, null, null, ScrollJob(offset, position, holder, null), 3)
                return Unit
            }
            5 -> {
                val modifier = firstCapture as UiModifier
                val alignment = secondCapture as BoxAlignment
                val content = thirdCapture as ComposableContent
                val composer = param1 as ComposeContext
                // Passes the modifier, alignment and content to the box layout. param2 is not read
                // here.
                Layouts.box(modifier, alignment, content, composer, Updaters.updateChangedFlags(3073))
                return Unit
            }
            6 -> {
                val settings = firstCapture as SettingsModel
                val onSelect = secondCapture as Function1<Any?, Any?>
                val selected = thirdCapture as MutableValue
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    // Column holding one row per group of options
                    val columnModifier = Sizes.fillMaxWidth(modifierRoot, 1.0f)
                    // The column's measure policy, locals, key hash and materialized modifier are
                    // all resolved before startNode, because the updaters below need them once the
                    // node exists.
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    // On first composition (inserting) a new node is created from the factory;
                    // afterwards the existing node is reused. The updaters then apply the policy,
                    // locals, key hash, initializer and modifier, in the same order used for every
                    // node this class emits.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.updateNode(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    Updaters.updateNode(composer, locals, NodeOps.setLocals)
                    Updaters.updateKeyHash(composer, keyHash, NodeOps.setKeyHash)
                    Updaters.initNode(composer, NodeOps.initializer)
                    Updaters.updateNode(composer, materialized, NodeOps.setModifier)
                    // One replace group wraps the whole row loop, so a change in the number of
                    // rows stays inside it. The endGroup(false) after the loop closes it.
                    composer.startReplaceGroup(-409408486)
                    // Each element of the cast list is one row of options built from
                    // OptionItem.all.
                    for (row in CollectionsKt.e(OptionItem.all) as List<List<OptionItem>>) {
                        // Each row fills the width and takes one scaled padding value, with the
                        // other three sides left at zero.
                        val rowModifier = Layouts.paddingWithDefaults(
                            Sizes.fillMaxWidth(modifierRoot, 1.0f),
                            0.0f,
                            Dimens.scaled(4, 6, composer),
                            0.0f,
                            0.0f,
                            13,
                        )
                        val centerVertically = Alignments.centerVertically
                        // Rows centre their tiles vertically and space them with the shared row
                        // spacing arrangement.
                        val rowPolicy = Rows.measurePolicy(Arrangements.rowSpacing, centerVertically, composer, 54)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocals()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val rowFactory = NodeOps.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        Updaters.updateNode(composer, rowPolicy, NodeOps.setMeasurePolicy)
                        Updaters.updateNode(composer, rowLocals, NodeOps.setLocals)
                        Updaters.updateKeyHash(composer, rowKeyHash, NodeOps.setKeyHash)
                        Updaters.initNode(composer, NodeOps.initializer)
                        Updaters.updateNode(composer, rowMaterialized, NodeOps.setModifier)
                        composer.startReplaceGroup(-786501160)
                        for (option in row) {
                            val labelRes = option.labelRes
                            val iconRes = option.iconRes
                            // The click handler is rebuilt when the option's ordinal, the settings
                            // instance or onSelect changed since the last composition, or on first
                            // composition. The non-short-circuit or makes all three checks run
                            // every time, so each one keeps its recorded value current.
                            val invalid = composer.changedInt(option.ordinal) or
                                composer.changedInstance(settings) or
                                composer.changed(onSelect)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                // OptionClick captures the shared selected value together with
                                // this row's option, the settings and onSelect, so each tile's
                                // handler is bound to its own option.
                                val click = OptionClick(selected, option, settings, onSelect, 4)
                                composer.updateRememberedValue(click)
                                onClick = click
                            }
                            Tiles.optionTile(labelRes, iconRes, onClick as Function0<Unit>, composer, 6)
                        }
                        // Closes the replace group opened before the option loop of this row.
                        composer.endGroup(false)
                        // Pad incomplete rows so the tiles keep their width
                        if (row.size < 3) {
                            // Each branch opens a replace group with its own key, so the
                            // composition can tell a padded row from a full one when a row's size
                            // changes. The single endGroup(false) below closes whichever group was
                            // opened. The spacer takes weight 1 of the row.
                            composer.startReplaceGroup(1390605125)
                            val spacerModifier = Sizes.fillMaxWidth(modifierRoot, 1.0f)
                            SimpleLayouts.spacer(
                                RowScopeImpl.weight(RowScopeImpl.INSTANCE, spacerModifier, 1.0f),
                                composer,
                                0,
                            )
                        } else {
                            composer.startReplaceGroup(1380277103)
                        }
                        composer.endGroup(false)
                        // endGroup(true) closes the row node opened by startNode. The column node
                        // is closed the same way after the loop.
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                    // Closes the outer column node, so every row above is one of its children.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val state = firstCapture as MutableValue
                val mode = secondCapture as Mode?
                val store = thirdCapture as SettingsStore
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    // The picker appears only while the state holds ModeReady. Any other value
                    // shows the loading view for that same state. Separate group keys keep the two
                    // subtrees from reusing each other's slots.
                    if (state.value is ModeReady) {
                        composer.startReplaceGroup(81267530)
                        // A null mode counts as ordinal -1 for change detection, so a switch
                        // between null and a real mode rebuilds the callback, as does a new store
                        // instance.
                        val invalid = composer.changedInt(mode?.ordinal ?: -1) or composer.changedInstance(store)
                        var onPick = composer.rememberedValue()
                        if (invalid || onPick === empty) {
                            onPick = ModeCallback(6, mode, store)
                            composer.updateRememberedValue(onPick)
                        }
                        Tiles.modePicker(mode, onPick as Function1<Any?, Unit>, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(81973989)
                        // The loading view receives the whole state object, not just its value.
                        LoadingViews.loading(state, composer, 6)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val settings = firstCapture as SettingsController
                val firstAction = secondCapture as Function0<Unit>
                val secondAction = thirdCapture as Function0<Unit>
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    // Builds the settings section: an outer column holding a header column, an
                    // optional rate row, two action rows and a version row, with a divider after
                    // each row except the version row.
                    val topPadding = Dimens.scaled(10, 6, composer)
                    val columnModifier = Layouts.paddingSymmetric(modifierRoot, 0.0f, topPadding, 1)
                    val top = Arrangements.top
                    val start = Alignments.start
                    val columnPolicy = Columns.measurePolicy(top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are kept in locals so the nested header column reuses the
                    // same instances as the outer column.
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updaters.updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    Updaters.updateNode(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    Updaters.updateKeyHash(composer, keyHash, setKeyHash)
                    val initializer = NodeOps.initializer
                    Updaters.initNode(composer, initializer)
                    val setModifier = NodeOps.setModifier
                    Updaters.updateNode(composer, materialized, setModifier)

                    // Section header
                    val headerModifier = Layouts.paddingWithDefaults(
                        modifierRoot,
                        Dimens.scaled(10, 6, composer),
                        0.0f,
                        0.0f,
                        Dimens.scaled(5, 6, composer),
                        6,
                    )
                    val headerPolicy = Columns.measurePolicy(top, start, composer, 0)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.updateNode(composer, headerPolicy, setMeasurePolicy)
                    Updaters.updateNode(composer, headerLocals, setLocals)
                    // For the header node, the key hash and initializer are applied through one
                    // NodeOutlines call that receives the composer twice. The outer node uses
                    // separate updateKeyHash and initNode calls instead.
                    NodeOutlines.setKeyHashAndInit(headerKeyHash, composer, setKeyHash, composer, initializer)
                    Updaters.updateNode(composer, headerMaterialized, setModifier)
                    val subtitleColor = ThemeColors.subtitle
                    Widgets.label(Strings.resolve(composer, 2131886721), subtitleColor, null, null, false, composer, 0, 60)
                    // Closes the header node, so the rows below become children of the outer
                    // column rather than of the header.
                    composer.endGroup(true)

                    // The preference is read on every composition and defaults to true when the
                    // key is absent. The rate row therefore shows until false is stored under that
                    // key.
                    if (settings.store.preferences.getBoolean("showRateUsDialog", true)) {
                        composer.startReplaceGroup(-1963555183)
                        val title = Strings.resolve(composer, 2131886778)
                        val summary = Strings.resolve(composer, 2131886824)
                        // Only the settings instance keys the remembered RateAction. When the flag
                        // is false this slot, the row and the divider are all skipped, which is
                        // why the two branches use separate replace groups.
                        val invalid = composer.changedInstance(settings)
                        var onRate = composer.rememberedValue()
                        if (invalid || onRate === empty) {
                            onRate = RateAction(settings, 0)
                            composer.updateRememberedValue(onRate)
                        }
                        SettingRows.row(onRate as Function0<Unit>, 2131231126, title, summary, true, composer, 24576)
                        Dividers.divider(composer, 0)
                    } else {
                        composer.startReplaceGroup(-1969852740)
                    }
                    // Closes whichever of the two replace groups was opened above.
                    composer.endGroup(false)

                    val firstTitle = Strings.resolve(composer, 2131886386)
                    val firstSummary = Strings.resolve(composer, 2131886112)
                    // Each action row remembers its own ActionLambda wrapper. It is rebuilt only
                    // when the captured action differs from the previous composition.
                    val firstChanged = composer.changed(firstAction)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === empty) {
                        onFirst = ActionLambda(21, firstAction)
                        composer.updateRememberedValue(onFirst)
                    }
                    SettingRows.row(onFirst as Function0<Unit>, 2131231053, firstTitle, firstSummary, true, composer, 24576)
                    Dividers.divider(composer, 0)

                    val secondTitle = Strings.resolve(composer, 2131886767)
                    val secondSummary = Strings.resolve(composer, 2131886444)
                    val secondChanged = composer.changed(secondAction)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ActionLambda(22, secondAction)
                        composer.updateRememberedValue(onSecond)
                    }
                    SettingRows.row(onSecond as Function0<Unit>, 2131231097, secondTitle, secondSummary, true, composer, 24576)
                    Dividers.divider(composer, 0)

                    val versionTitle = Strings.resolve(composer, 2131887024)
                    // The context used for the version lookup is read from LocalContext at this
                    // point in the composition, not taken from a capture.
                    val context = composer.consume(LocalContext) as Context
                    var versionText = "Unknown"
                    // The version text is computed only when this slot is still empty. Later
                    // compositions reuse the cached string without asking the package manager
                    // again.
                    var cachedVersion = composer.rememberedValue()
                    if (cachedVersion === empty) {
                        // getPackageInfo throws when the package cannot be found. Any exception,
                        // and a null versionName, leave the text at its fallback.
                        try {
                            val versionName = context.packageManager
                                .getPackageInfo(context.packageName, 0).versionName
                            if (versionName != null) {
                                versionText = versionName
                            }
                        } catch (e: Exception) {
                            // The version stays "Unknown"
                        }
                        // The fallback is cached as well, so a failed lookup is not retried while
                        // this slot lives.
                        composer.updateRememberedValue(versionText)
                        cachedVersion = versionText
                    }
                    val version = cachedVersion as String
                    var onVersion = composer.rememberedValue()
                    // The version row's handler has no change keys and is remembered once.
                    if (onVersion === empty) {
                        onVersion = EmptyLambda(13)
                        composer.updateRememberedValue(onVersion)
                    }
                    // The version row passes false where the other rows pass true, and no divider
                    // follows it because it is the last row.
                    SettingRows.row(onVersion as Function0<Unit>, 2131231153, versionTitle, version, false, composer, 24582)
                    // Closes the outer column node opened at the start of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Computes the horizontal cells of a staggered grid. The width left after
                // horizontal padding and gaps is split among the columns, and the arrangement then
                // places them.
                val padding = firstCapture as Insets
                val columns = secondCapture as ColumnCount
                val arrangement = thirdCapture as HorizontalArrangement
                val density = param1 as ScreenDensity
                val constraints = param2 as SizeLimits
                // An unbounded width cannot be divided among columns, so an unbounded maximum
                // width is reported through Checks.illegalArgument before any arithmetic.
                if (SizeLimits.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Checks.illegalArgument("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Start and end padding are resolved as left-to-right whatever the actual layout
                // direction, and arrange below is called with Ltr as well.
                val direction = Direction.Ltr
                val startPadding = Layouts.startPadding(padding, direction)
                val horizontalPadding = Layouts.endPadding(padding, direction) + startPadding
                // available is the maximum width minus start and end padding rounded to pixels. It
                // can be negative when the padding is wider than the constraint.
                val available = SizeLimits.maxWidth(constraints.value) - density.roundToPx(horizontalPadding)
                val spacing = density.roundToPx(arrangement.spacing())
                val count = columns.count
                // Split the width left after spacing evenly, giving the remainder to the first columns
                val usable = available - (count - 1) * spacing
                val base = usable / count
                val remainder = usable % count
                val sizes = IntArray(count)
                for (index in 0 until count) {
                    // When the gaps exceed the width, the sizes become 0 instead of negative. A
                    // negative base zeroes every column, and for a small negative usable such as
                    // -2 over three columns, base is 0 and the negative remainder adds nothing.
                    sizes[index] = if (base < 0) 0 else (if (index < remainder) 1 else 0) + base
                }
                val positions = IntArray(count)
                // arrange writes each column's start offset into positions using the arrangement's
                // gaps. The returned SlotInfo pairs those offsets with the sizes.
                arrangement.arrange(density, available, sizes, Direction.Ltr, positions)
                return SlotInfo(positions, sizes)
            }
            10 -> {
                // Builds a column that hosts a bar chart view for the stats and then runs the
                // caller's content below it.
                val stats = firstCapture as List<StatEntry>
                val context = secondCapture as Context
                val content = thirdCapture as ComposableContent
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    val columnModifier = Layouts.paddingWithDefaults(
                        Sizes.fillMaxWidth(modifierRoot, 1.0f),
                        0.0f,
                        Dimens.scaled(10, 6, composer),
                        0.0f,
                        0.0f,
                        13,
                    )
                    val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.updateNode(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    Updaters.updateNode(composer, locals, NodeOps.setLocals)
                    Updaters.updateKeyHash(composer, keyHash, NodeOps.setKeyHash)
                    Updaters.initNode(composer, NodeOps.initializer)
                    Updaters.updateNode(composer, materialized, NodeOps.setModifier)

                    // One bar per entry, its height the sum of both counts
                    val entries = stats.mapIndexed { index, stat ->
                        BarEntry(index.toFloat(), (stat.primaryCount + stat.secondaryCount).toFloat())
                    }
                    // The tallest bar's value is worked out separately so the updater can receive
                    // it, and an empty list gives 0. Example: counts (3, 2) and (1, 1) give bars
                    // of 5 and 2 at x 0 and 1, with a maximum of 5.
                    val largest = stats.maxByOrNull { it.primaryCount + it.secondaryCount }
                    val maxValue = if (largest != null) {
                        (largest.primaryCount + largest.secondaryCount).toFloat()
                    } else {
                        0.0f
                    }
                    // The formatter receives the labels in the same order as the entries, so label
                    // i belongs to the bar at x = i. The six colours are set in a fixed order on
                    // the series.
                    val series = BarSeries(entries).apply {
                        textSize = ChartUnits.dpToPx(8.0f)
                        formatter = LabelFormatter(stats.map { it.label })
                        colors = listOf(
                            Color.parseColor("#FF8C00"),
                            Color.parseColor("#FF1493"),
                            Color.parseColor("#32CD32"),
                            Color.parseColor("#4B0082"),
                            Color.parseColor("#FF4500"),
                            Color.parseColor("#4169E1"),
                        )
                    }
                    val chartData = BarSeriesData(series)
                    // The hosted chart fills the width at a scaled fixed height, with scaled
                    // padding on start, end and bottom and zero on top.
                    val chartModifier = Sizes.height(Sizes.fillMaxWidth(modifierRoot, 1.0f), Dimens.scaled(220, 6, composer))
                    val startPadding = Dimens.scaled(4, 6, composer)
                    val endPadding = Dimens.scaled(4, 6, composer)
                    val bottomPadding = Dimens.scaled(8, 6, composer)
                    val paddedChart = Layouts.padding(
                        chartModifier,
                        startPadding,
                        Dimens.scaled(0, 6, composer),
                        endPadding,
                        bottomPadding,
                    )
                    // The view factory is remembered once with no keys, so the view is always
                    // created by the same factory. Only the update callback below is rebuilt.
                    var viewFactory = composer.rememberedValue()
                    if (viewFactory === empty) {
                        viewFactory = ViewFactory(19)
                        composer.updateRememberedValue(viewFactory)
                    }
                    val createView = viewFactory as Function1<Context, Any?>
                    // The updater is rebuilt when the chart data, entries, stats, maximum or
                    // context differ from the previous composition. As elsewhere, or rather than
                    // || makes every check run and record its value.
                    val invalid = composer.changedInstance(chartData) or
                        composer.changedInstance(entries) or
                        composer.changedInstance(stats) or
                        composer.changedFloat(maxValue) or
                        composer.changedInstance(context)
                    var update = composer.rememberedValue()
                    if (invalid || update === empty) {
                        val updater = ChartUpdater(chartData, entries, stats, maxValue, context)
                        composer.updateRememberedValue(updater)
                        update = updater
                    }
                    // The host receives the remembered factory for creating the view and the
                    // remembered updater built from the chart values.
                    ViewHosts.hostView(createView, paddedChart, update as Function1<Any?, Unit>, composer, 6, 0)
                    // The caller's content runs inside this column with the column scope, after
                    // the chart, so it is laid out beneath it.
                    content.invoke(ColumnScopeImpl.INSTANCE, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val modifier = firstCapture as UiModifier
                val style = secondCapture as SurfaceStyle
                val content = thirdCapture as ComposableContent
                val composer = param1 as ComposeContext
                // Passes the modifier, surface style and content to the container composable.
                // param2 is not read here.
                Containers.container(modifier, style, content, composer, Updaters.updateChangedFlags(385))
                return Unit
            }
            12 -> {
                val item = firstCapture as ItemModel
                val onChange = secondCapture as Function1<Any?, Unit>
                val onDismiss = thirdCapture as Function0<Unit>
                val composer = param1 as ComposeContext
                // Passes the item and its change and dismiss callbacks to the item view. param2 is
                // not read here.
                ItemViews.itemView(item, onChange, onDismiss, composer, Updaters.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val modifier = firstCapture as UiModifier
                val listState = secondCapture as ListState
                val entries = thirdCapture as List<Any?>
                val composer = param1 as ComposeContext
                // Passes the modifier, list state and entries to the items composable. param2 is
                // not read here.
                LoadingViews.items(modifier, listState, entries, composer, Updaters.updateChangedFlags(7))
                return Unit
            }
            else -> {
                // Wraps the content in a box whose layout changes are reported through a
                // SizeTracker writing to the captured state.
                val modifier = firstCapture as UiModifier
                val sizeState = secondCapture as MutableValue
                val content = thirdCapture as ComposableContent
                val composer = param1 as ComposeContextImpl
                val flags = param2 as Int
                val changed = (flags and 3) != 2
                if (composer.shouldExecute(flags and 1, changed)) {
                    var onLayout = composer.rememberedValue()
                    // SizeTracker is created once over the sizeState captured at first composition
                    // and reused on every later composition of this slot.
                    if (onLayout === empty) {
                        onLayout = SizeTracker(sizeState, 6)
                        composer.updateRememberedValue(onLayout)
                    }
                    // The layout-change callback is added to the caller's modifier before it is
                    // materialized, so it observes this box node itself.
                    val tracked = LayoutModifiers.onLayoutChanged(modifier, onLayout as Function1<Any?, Unit>)
                    val boxPolicy = SimpleLayouts.boxMeasurePolicy(Alignments.topStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, tracked)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.updateNode(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    Updaters.updateNode(composer, locals, NodeOps.setLocals)
                    Updaters.updateKeyHash(composer, keyHash, NodeOps.setKeyHash)
                    Updaters.initNode(composer, NodeOps.initializer)
                    Updaters.updateNode(composer, materialized, NodeOps.setModifier)
                    // The content is invoked between startNode and endGroup(true), which makes
                    // everything it emits a child of the box.
                    content.invoke(composer, 0)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
