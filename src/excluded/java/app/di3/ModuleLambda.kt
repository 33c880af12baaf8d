/*
 * A single two-argument function object stands in for many small lambdas, choosing one branch by
 * the caseIndex fixed at construction, so each instance always runs the same branch. Factory
 * branches take a scope in arg1 and build an object from dependencies looked up with get;
 * composable branches take a composer in arg1 and an int of change bits in arg2; mapper branches
 * turn a state object in arg2 into a list or value. Factories chain through lookups:
 * WifiRepository asks for the WifiHolder another branch builds, which asks for a WifiManager. A
 * cast fails with ClassCastException when the arguments don't match the branch.
 */
package app.di3

import android.app.ActivityManager
import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.wifi.WifiManager
import android.view.WindowManager
import app.animation.FileManager
import app.composeui.ComposeDefaults
import app.coroutine3.FileHelperHolder
import app.coroutine3.ImageCompressor
import app.dimens.Dimensions
import app.dispatch3.IntArrayPair
import app.environment.AppEnvironment
import app.flow.StateFlows
import app.foundation.IconButtonComposable
import app.foundation.ScrollStateHolder
import app.graphics.ColorFilters
import app.icons.IconResolver
import app.modifiers.LayoutFactory
import app.modifiers.ModifierFactory
import app.painter.IconPainter
import app.prefs.AppContext
import app.report.DailyReportAppsWorker
import app.report.DefaultSettingsParser
import app.report.ReportAppsState
import app.report.WeeklyReportAppsWorker
import app.reportdata.ReportAppsRepository
import app.repository.holder.CompressImageHolder
import app.repository.holder.ReplaceFileHolder
import app.runtime.ChangedFlags
import app.runtime.LazyStateHolder
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.saveable.MapWrapper
import app.saveable.StateRegistry
import app.scope.KoinScope
import app.screens.ScreenSections
import app.sync.SyncController
import app.syncrepository.SyncRepository
import app.syncsource.SyncDataSource
import app.tasks.Orientation
import app.textscroll.TextOrientation
import app.timer.TimerSource
import app.ui2.ColorPalette
import app.ui2.PackageInfoHelper
import app.widgets.WidgetSections
import app.wifi.WifiHolder
import app.wifidata.WifiRepository
import cleaner.CleanerPreferences

class ModuleLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only caseIndex picks the branch.
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Factory and composable branches read arg1, while mapper branches read arg2; cases 1, 28 and
     * 13 return Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The branch builds a new SyncController on each call from the repository and data
                // source the scope returns.
                val receiver1: KoinScope = arg1 as KoinScope
                return SyncController(
                    receiver1.get(SyncRepository::class) as SyncRepository,
                    receiver1.get(SyncDataSource::class) as SyncDataSource
                )
            }
            1 -> {
                // Only arg1 is read; the change bits passed down come from ChangedFlags.update(1),
                // not from arg2.
                ScreenSections.content(arg1 as UiComposer, ChangedFlags.update(1))
                return Unit
            }
            2 -> {
                // The two arrays are returned as a two-element list, item indices first and
                // offsets second.
                val position = (arg2 as IntArrayPair).position
                return listOf(position.itemIndices as IntArray, position.itemOffsets as IntArray)
            }
            3 -> {
                val changed = arg2 as Int
                val composer = arg1 as UiComposerImpl
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2; for example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true).
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The branch draws a 24-unit icon with a black tint and 5 units of padding,
                    // with no content description.
                    val painter = IconResolver.resolve(2131231010, 0, composer)
                    val tint = ColorFilters(ColorPalette.Black, 5)
                    val iconSize = Dimensions.scaledDp(24, 6, composer)
                    IconButtonComposable.render(
                        painter, null, ModifierFactory.padding
                        (LayoutFactory.size(ComposeDefaults.empty, iconSize), Dimensions.scaledDp(
                            5,
                            6,
                            composer
                        )), null, null, 0.0f, tint, composer, IconPainter.`$stable` or 0x30, 56
                    )
                } else {
                    // When shouldRender returns false, nothing is drawn and the composer is told
                    // to skip this group.
                    composer.skip()
                }
                return Unit
            }
            4 -> {
                val it1: TimerSource = arg2 as TimerSource
                // The offset fraction is clamped to the range -0.5 to 0.5, so 0.7 becomes 0.5, and
                // it sits between the index and the total.
                return listOf(
                    it1.source.index(),
                    it1.source.offsetFraction().coerceIn(-0.5f, 0.5f),
                    it1.total()
                )
            }
            5 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                val context = receiver1.get(Context::class) as Context
                // The service comes from the application context, so the manager is not tied to
                // the context the scope returns; case 18 does the same.
                return context.applicationContext.getSystemService("wifi") as WifiManager
            }
            6 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return WifiHolder(
                    receiver1.get(WifiManager::class) as WifiManager
                )
            }
            7 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return WifiRepository(
                    receiver1.get(WifiHolder::class) as WifiHolder
                )
            }
            8 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return AppContext(
                    receiver1.get(Context::class) as Context,
                    receiver1.get(CleanerPreferences::class) as CleanerPreferences
                )
            }
            9 -> {
                val changed = arg2 as Int
                val composer = arg1 as UiComposerImpl
                // This branch matches case 3 except that the tint is white.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResolver.resolve(2131231010, 0, composer)
                    val tint = ColorFilters(ColorPalette.White, 5)
                    val iconSize = Dimensions.scaledDp(24, 6, composer)
                    IconButtonComposable.render(
                        painter, null, ModifierFactory.padding
                        (LayoutFactory.size(ComposeDefaults.empty, iconSize), Dimensions.scaledDp(
                            5,
                            6,
                            composer
                        )), null, null, 0.0f, tint, composer, IconPainter.`$stable` or 0x30, 56
                    )
                } else {
                    composer.skip()
                }
                return Unit
            }
            10 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return AppEnvironment(
                    receiver1.get(Context::class) as Context,
                    receiver1.get(PackageInfoHelper::class) as PackageInfoHelper
                )
            }
            11 -> {
                val it1: TextOrientation = arg2 as TextOrientation
                // The list holds the offset and whether the held orientation equals
                // Orientation.Vertical; the casts fail if the state holder is not a
                // LazyStateHolder.
                return listOf(
                    it1.offset(),
                    (it1.orientationState as LazyStateHolder).value as Orientation == Orientation.Vertical
                )
            }
            12 -> {
                val changed = arg2 as Int
                val composer = arg1 as UiComposerImpl
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // This branch draws a different icon at 20 units with 2 units of padding and
                    // no tint, labelled "ImageHere", and passes 120 where cases 3 and 9 pass 56.
                    val painter = IconResolver.resolve(2131231031, 0, composer)
                    val iconSize = Dimensions.scaledDp(20, 6, composer)
                    IconButtonComposable.render(
                        painter, "ImageHere", ModifierFactory.padding
                        (LayoutFactory.size(ComposeDefaults.empty, iconSize), Dimensions.scaledDp(
                            2,
                            6,
                            composer
                        )), null, null, 0.0f, null, composer, IconPainter.`$stable` or 0x30, 120
                    )
                } else {
                    composer.skip()
                }
                return Unit
            }
            13 -> {
                // Both arguments are ignored.
                return Unit
            }
            14 -> {
                // The branch saves every registry in the map into savedStates, keyed the same way,
                // and returns the map.
                val unsafeMap: MapWrapper = arg2 as MapWrapper
                val savedStates = unsafeMap.savedStates
                val registries = unsafeMap.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // The metadata is read in 8-byte groups; with 3 words, lastGroup is 1 and groups 0
                // and 1 are scanned, and with fewer than 2 words the scan is skipped.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Skip groups whose metadata bytes mark no occupied slot
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For groups before lastGroup the shifted sign bit is 0, giving 8
                            // slots; at lastGroup the difference is 0, its inverse is -1, and the
                            // shift gives 1, so only 7 slots are read.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128, with its high bit clear, marks an occupied
                                // slot whose key and value are read.
                                if ((word and 0xffL) < 128L) {
                                    // The slot index is group times 8 plus slot, so group 1, slot
                                    // 3 maps to index 11.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val saved = (values[index] as StateRegistry).saveAll()
                                    // A registry that saves nothing has its key removed, so stale
                                    // entries from an earlier save do not stay.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                // The shift brings the next slot's metadata byte into the low 8
                                // bits.
                                word = word shr 8
                            }
                            // Only the last group reads fewer than 8 slots, so the loop stops
                            // there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Null is returned instead of an empty map, so callers see no saved state at all.
                if (savedStates.isEmpty()) {
                    return null
                }
                return savedStates
            }
            15 -> {
                // arg2 is returned unchanged.
                return arg2
            }
            16 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                // Unlike the wifi branches, the camera, window and activity services are fetched
                // from the context directly, not from its application context.
                return (receiver1.get(Context::class) as Context)
                    .getSystemService("camera") as CameraManager
            }
            17 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return (receiver1.get(Context::class) as Context)
                    .getSystemService("window") as WindowManager
            }
            18 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return (receiver1.get(Context::class) as Context)
                    .applicationContext.getSystemService("wifi") as WifiManager
            }
            19 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return (receiver1.get(Context::class) as Context)
                    .getSystemService("activity") as ActivityManager
            }
            20 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                // Both report workers below ask the scope for this repository type.
                return ReportAppsRepository(
                    receiver1.get(Context::class) as Context,
                    receiver1.get(PackageInfoHelper::class) as PackageInfoHelper
                )
            }
            21 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return DailyReportAppsWorker(
                    receiver1.get(ReportAppsRepository::class) as ReportAppsRepository
                )
            }
            22 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return WeeklyReportAppsWorker(
                    receiver1.get(ReportAppsRepository::class) as ReportAppsRepository
                )
            }
            23 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                // The repository is resolved but not passed on
                receiver1.get(ReportAppsRepository::class) as ReportAppsRepository
                // The parser is built with no arguments, and only the parser is returned.
                val parser = DefaultSettingsParser()
                StateFlows.create(ReportAppsState())
                return parser
            }
            24 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                // The compressor takes only the context; CompressImageHolder in the next branch
                // depends on it.
                return ImageCompressor(
                    receiver1.get(Context::class) as Context
                )
            }
            25 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return CompressImageHolder(
                    receiver1.get(ImageCompressor::class) as ImageCompressor
                )
            }
            26 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                // ReplaceFileHolder in the next branch asks the scope for this holder, which in
                // turn needs a FileManager.
                return FileHelperHolder(
                    receiver1.get(FileManager::class) as FileManager
                )
            }
            27 -> {
                val receiver1: KoinScope = arg1 as KoinScope
                return ReplaceFileHolder(
                    receiver1.get(FileHelperHolder::class) as FileHelperHolder
                )
            }
            28 -> {
                // Like case 1, this branch passes only the composer from arg1 to
                // WidgetSections.content, with fixed change bits.
                WidgetSections.content(arg1 as UiComposer, ChangedFlags.update(1))
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28 lands here and reads the current value from a
                // ScrollStateHolder in arg2.
                return (arg2 as ScrollStateHolder).currentValue()
            }
        }
    }
}
