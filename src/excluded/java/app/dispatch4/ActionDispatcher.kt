/*
 * Runs one of many unrelated single-argument actions, picked by the integer kind fixed at
 * construction, and returns that action's result as Any?. Each branch casts data to the type it
 * expects, so passing the wrong type throws ClassCastException. Kinds 0, 9 and 11 register bean
 * definitions on a ModuleDsl. Kinds 5, 6 and 28 read SQL statements. Kinds 16 to 21 turn cursor
 * positions into OffsetRange distances. Kinds 1 to 3 and 12 to 15 do nothing and return Unit, and
 * any kind outside 0 to 28 falls through to broadcasting data to every callback in
 * CallbackRegistry.
 */
package app.dispatch4

import android.net.wifi.WifiManager

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle

import androidx.datastore.core.CorruptionException

import app.allapps.AppListLoader
import app.beans.BeanDeclaration
import app.beans.BeanDefinition
import app.beans.BeanKind
import app.blocker.DataBlockerViewModel
import app.collections.IntCollector
import app.di.DefinitionFactory
import app.di3.ModuleLambda
import app.di4.CallbackRegistry
import app.environment.AppEnvironment
import app.screens.FactoryDefinition
import app.screens.SingleFactory
import app.maps.MapWrapper
import app.modules.ModuleDsl
import app.notifications.NotificationRepository
import app.prefs.AppContext
import app.properties.Keys
import app.properties.Receiver
import app.registry.CoreQualifiers
import app.sql.SqlConnection
import app.sql.SqlStatement
import app.storage3.RepoCaller
import app.tasks.Orientation
import app.textedit.OffsetRange
import app.textfield.TextBreaks
import app.textfield.TextOrientation
import app.textselection.TextRecord
import app.wifi.WifiHolder

import kotlin.collections.u0_2

import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Single-argument callback whose behaviour is selected by kind: module setup, database readers,
// text-edit helpers, chart and intent helpers, and observer dispatch.
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The when branch is chosen only by kind, so the same instance always performs the same
     * action; the value each branch returns becomes the callback's result.
     */
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                val module = data as ModuleDsl
                // Definitions are registered in call order. WifiManager uses BeanKind.Singleton
                // wrapped in FactoryDefinition with a second argument of 0, while WifiHolder and
                // NotificationRepository use BeanKind.Factory wrapped in SingleFactory.
                val def0 = FactoryDefinition(BeanDefinition(CoreQualifiers.root, WifiManager::class, ModuleLambda(5), BeanKind.Singleton, emptyList()), 0)
                module.register(def0)
                val def1 = SingleFactory(BeanDefinition(CoreQualifiers.root, WifiHolder::class, ModuleLambda(6), BeanKind.Factory, emptyList()))
                module.register(def1)
                val def2 = SingleFactory(BeanDefinition(CoreQualifiers.root, NotificationRepository::class, ModuleLambda(7), BeanKind.Factory, emptyList()))
                module.register(def2)
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                val builder = data as ClassSerialDescriptorBuilder
                return InstantComponentSerializer.a(builder)
            }
            5 -> {
                val stmt = data as SqlStatement
                // Advances the statement by one row and returns step()'s Boolean, telling the
                // caller whether a row was produced.
                return stmt.step()
            }
            6 -> {
                val stmt = data as SqlStatement
                val list = IntCollector()
                // Reads column 0 of every row as a Long and narrows it with toInt(), which wraps
                // values outside Int range; for example 4294967297L becomes 1. With no rows the
                // collector stays empty.
                while (stmt.step()) {
                    val colIdx = 0
                    val num = stmt.getLong(colIdx)
                    list.add(num.toInt())
                }
                return u0_2.a(list)
            }
            7 -> {
                val context = data as android.content.Context
                // Builds a new LineChart for the given Context on every call and configures it
                // before returning it, so no chart is shared between callers.
                val chart = com.github.mikephil.charting.charts.LineChart(context)
                chart.getDescription().a = false
                val xAxis = chart.getXAxis()
                xAxis.q = false
                val position = 2
                xAxis.F = position
                xAxis.a = false
                val axisLeft = chart.getAxisLeft()
                axisLeft.a = false
                axisLeft.q = false
                chart.getAxisRight().a = false
                chart.getLegend().a = false
                chart.setTouchEnabled(true)
                return chart
            }
            8 -> {
                val str = data as String
                // Logs each remote config event string at debug level; nothing else is done with
                // it.
                android.util.Log.d("SplashViewModelTAG", "initializeRemoteConfig: remote config event " + str)
                return Unit
            }
            9 -> {
                val module = data as ModuleDsl
                val def0 = SingleFactory(BeanDefinition(CoreQualifiers.root, AppContext::class, ModuleLambda(8), BeanKind.Factory, emptyList()))
                module.register(def0)
                val def1 = FactoryDefinition(BeanDefinition(CoreQualifiers.root, AppListLoader::class, DefinitionFactory(26), BeanKind.Singleton, emptyList()), 0)
                module.register(def1)
                // The BeanDeclaration is built from the module and the definition just registered,
                // and the instance is not kept.
                BeanDeclaration(module, def1)
                val def2 = SingleFactory(BeanDefinition(CoreQualifiers.root, DataBlockerViewModel::class, DefinitionFactory(27), BeanKind.Factory, emptyList()))
                module.register(def2)
                BeanDeclaration(module, def2)
                return Unit
            }
            10 -> {
                val e = data as CorruptionException
                // Logs the corruption with its exception at warning level, then returns the static
                // a_2.b as the value to use in place of the unreadable data.
                android.util.Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                return com.google.firebase.sessions.settings.a_2.b
            }
            11 -> {
                val module = data as ModuleDsl
                val def0 = SingleFactory(BeanDefinition(CoreQualifiers.root, AppEnvironment::class, ModuleLambda(10), BeanKind.Factory, emptyList()))
                module.register(def0)
                val def1 = SingleFactory(BeanDefinition(CoreQualifiers.root, RepoCaller::class, DefinitionFactory(28), BeanKind.Factory, emptyList()))
                module.register(def1)
                // Same pattern as kind 9: RepoCaller is registered first, then wrapped in a
                // discarded BeanDeclaration.
                BeanDeclaration(module, def1)
                return Unit
            }
            12 -> {
                return Unit
            }
            13 -> {
                return Unit
            }
            14 -> {
                return Unit
            }
            15 -> {
                return Unit
            }
            16 -> {
                // Distance from the cursor back to the start of the previous character (emoji-aware when available)
                val record = data as TextRecord
                val text = record.content.text
                // Only the low 32 bits of selection are used as the cursor; masking with
                // 0xffffffffL keeps the value non-negative before narrowing.
                val end = (record.selection and 0xffffffffL).toInt()
                val offset = if (end > 0) {
                    val iterator = TextBreaks.breakIterator()
                    if (iterator == null) {
                        // Without an iterator this steps back one code point, so in "a😀" with the
                        // cursor at 3 the offset is 1 and the result is OffsetRange(2, 0),
                        // covering the whole surrogate pair.
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        // A negative start from the iterator falls back to the same code-point
                        // step; a cursor at 0 yields -1 and so a null result.
                        val start = iterator.startOf(text, end - 1)
                        if (start < 0) Character.offsetByCodePoints(text, end, -1) else start
                    }
                } else {
                    -1
                }
                return if (offset != -1) OffsetRange((record.selection and 0xffffffffL).toInt() - offset, 0) else null
            }
            17 -> {
                // Distance from the cursor forward to the end of the next character
                val record = data as TextRecord
                val text = record.content.text
                // A -1 from followingCharOffset means there is no next character; otherwise, for
                // example, cursor 1 in "ab" with next 2 gives OffsetRange(0, 1).
                val next = TextBreaks.followingCharOffset((record.selection and 0xffffffffL).toInt(), text)
                return if (next != -1) OffsetRange(0, next - (record.selection and 0xffffffffL).toInt()) else null
            }
            18 -> {
                val record = data as TextRecord
                // Backward cases put the distance in the first field and 0 in the second; cursor
                // 10 with precedingOffset 6 gives OffsetRange(4, 0), and a null offset gives null.
                val number = record.precedingOffset()
                return if (number != null) OffsetRange((record.selection and 0xffffffffL).toInt() - number.toInt(), 0) else null
            }
            19 -> {
                val record = data as TextRecord
                // Forward cases mirror this; cursor 10 with followingOffset 14 gives
                // OffsetRange(0, 4).
                val number = record.followingOffset()
                return if (number != null) OffsetRange(0, number.toInt() - (record.selection and 0xffffffffL).toInt()) else null
            }
            20 -> {
                val record = data as TextRecord
                // Same arithmetic as kind 18, but measured to precedingBoundary instead of
                // precedingOffset.
                val number = record.precedingBoundary()
                return if (number != null) OffsetRange((record.selection and 0xffffffffL).toInt() - number.toInt(), 0) else null
            }
            21 -> {
                val record = data as TextRecord
                // Same arithmetic as kind 19, but measured to followingBoundary.
                val number = record.followingBoundary()
                return if (number != null) OffsetRange(0, number.toInt() - (record.selection and 0xffffffffL).toInt()) else null
            }
            22 -> {
                val List = data as List<*>
                // Expects a list whose index 0 is a Float and index 1 is a Boolean; for example
                // [1.5f, true] gives TextOrientation(Vertical, 1.5f).
                val isVert = List.get(1) as kotlin.Boolean
                val orientation = if (isVert) Orientation.Vertical else Orientation.Horizontal
                val scale = List.get(0) as kotlin.Float
                return TextOrientation(orientation, scale)
            }
            23 -> {
                // A link with any styles also gets a range carrying its base style
                val range = data as AnnotatedString.Range<*>
                val item0 = range.item
                val ann = item0 as? LinkAnnotation
                if (ann != null) {
                    val styles = ann.styles
                    if (styles != null) {
                        // An extra range is added only if at least one of the four styles is
                        // non-null; a styles object with all four null returns the range alone.
                        val hasStyles = styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null
                        if (hasStyles) {
                            val pStyles = (range.item as LinkAnnotation).styles
                            // When only focused, hovered or pressed styles are set, an empty
                            // SpanStyle is used, so the extra range still spans the link.
                            val styleU = pStyles?.style ?: SpanStyle()
                            val r2 = AnnotatedString.Range(styleU, range.start, range.end)
                            // The original range comes first and the style range second, both
                            // covering the same start and end.
                            return arrayListOf(range, r2)
                        }
                    }
                }
                return arrayListOf(range)
            }
            24 -> {
                val receiver = data as Receiver
                // Stores Unit under Keys.flag, so only the key's presence carries meaning.
                receiver.set<kotlin.Unit>(Keys.flag, Unit)
                return Unit
            }
            25 -> {
                val context = data as android.content.Context
                val intent = android.content.Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                val flags = 0
                // Flags 0 asks for no extra query options. The results are then filtered in their
                // original order.
                val infos = context.getPackageManager().queryIntentActivities(intent, flags)
                val dest = ArrayList<android.content.pm.ResolveInfo>()
                val iter = infos.iterator()
                while (iter.hasNext()) {
                    val info = iter.next()
                    val isSelfOwned = context.getPackageName() == info.activityInfo.packageName
                    // Activities in this app's own package are kept without the exported or
                    // permission checks.
                    if (isSelfOwned) {
                        dest.add(info)
                        continue
                    }
                    val ok = info.activityInfo.exported
                    if (!ok) {
                        // Activities from other packages are skipped unless they are exported.
                        continue
                    }
                    val perm = info.activityInfo.permission
                    if (perm != null) {
                        val grant = context.checkSelfPermission(perm)
                        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other
                        // result drops an activity that declares a permission.
                        val isGranted = if (grant == 0) true else false
                        if (!isGranted) {
                            continue
                        }
                    }
                    dest.add(info)
                }
                return dest as java.util.List<android.content.pm.ResolveInfo>
            }
            26 -> {
                // Wraps the map in a MapWrapper instead of copying entries out of it.
                return MapWrapper(data as kotlin.collections.Map<kotlin.Any?, kotlin.Any?>)
            }
            27 -> {
                // Identity action: the argument is returned as given.
                return data
            }
            28 -> {
                val conn = data as SqlConnection
                // Produces one row per package with the number of table rows for that package. An
                // empty table yields an empty list.
                val stmt = conn.prepare("SELECT pkgName, COUNT(*) as notificationCount FROM block_notification_table GROUP BY pkgName")
                val dest = ArrayList<com.lanrinor.cleaner.junk.phonecleaner.app.persistant.dao.AppNotificationCount>()
                try {
                    while (stmt.step()) {
                        val pkgIdx = 0
                        val pkgName = stmt.getText(pkgIdx)
                        val countIdx = 1
                        // Column 1 is the count, narrowed from Long to Int.
                        val count = stmt.getLong(countIdx).toInt()
                        val obj = com.lanrinor.cleaner.junk.phonecleaner.app.persistant.dao.AppNotificationCount(pkgName, count)
                        dest.add(obj)
                    }
                    return dest
                } finally {
                    // The finally block closes the statement both after the normal return and when
                    // step or a read throws.
                    stmt.close()
                }
            }
            else -> {
                // Forward the value to every registered callback under the registry lock
                synchronized<kotlin.Unit>(CallbackRegistry.lock) {
                    // The size is read once before the loop, so only callbacks present at that
                    // moment are visited, in index order. Each callback runs while
                    // CallbackRegistry.lock is held.
                    val size = CallbackRegistry.callbacks.size
                    for (i in 0 until size) {
                        val cb = CallbackRegistry.callbacks.get(i)
                        cb.invoke(data)
                    }
                    Unit
                }
                // Broadcasting always returns Unit, whatever the callbacks return.
                return Unit
            }
        }
    }
}
