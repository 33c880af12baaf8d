package app.codec

import android.app.Notification
import android.app.NotificationManager
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation2.AnimationDefaults
import app.chatlist.ComposeDestination
import app.chatlist.ViewModelWrapper
import app.compat.NotificationHolder
import app.definitions.BeanDeclaration
import app.definitions.BeanKind
import app.definitions.BeanSpec
import app.di.DefinitionFactory
import app.factories.NotificationFactory
import app.fonts.FontWeightTokens
import app.fonts.RotationValue
import app.fonts.ScaleValue
import app.gallery.scan.SmartScanViewModel
import app.graphics.ColorBlendMode
import app.graphics.ColorScheme
import app.graphics.SizeValue
import app.language.LanguageState
import app.locale.ShadowValue
import app.media.MediaStoreUris
import app.modules.ModuleDsl
import app.navigation.BackStackEntry
import app.navigation.BackStackEntryArgs
import app.navigation.NavigationOptions
import app.notification.NotificationManagerWrapper
import app.protocol.ListenerResult
import app.protocol.ProtocolCodec
import app.protocol.ServiceA
import app.di2.ServiceDefinitionInvoker
import app.registry.CoreQualifiers
import app.runtime.ActionHolder
import app.runtime.EffectScope
import app.runtime.Slot
import app.runtime.SlotSource
import app.screens.FactoryDefinition
import app.screens.SingleFactory
import app.state.ValueGroup
import app.state.privacy.DisposableState
import app.textstyle.AlignmentValue
import app.textstyle.AnimationValue
import app.textstyle.BorderValue
import app.textstyle.ColorValue
import app.textstyle.ColorValue2
import app.textstyle.DurationValue
import app.textstyle.LayoutValue
import app.textstyle.PaddingValue
import app.textstyle.PositionValue
import app.textstyle.RadiusValue
import app.textstyle.ShapeValue
import app.transition.TransitionScope
import app.transition.Transitions
import app.ui.lambdas.StateBlock
import app.ui2.AppLogger
import app.ui5.AppSettings
import app.units.TextValue
import app.viewmodels.InitializerViewModel
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel

/**
 * Packs many unrelated one-argument conversions into a single function object: the kind fixed at
 * construction picks which branch of invoke runs on every call, so each instance always performs
 * the same job. A p that is not the type a branch casts to throws ClassCastException.
 */
class ParamConverter(val kind: Int) : (Any?) -> Any? {

    /**
     * The slot source is not read; this constructor only fixes the kind at 20.
     */
    constructor(source: SlotSource) : this(20)

    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 wraps a non-null String; a null p fails at the !! with a NullPointerException.
        0 -> StringWrapper((p as String?)!!)

        // Kind 1 rebuilds a ListConfig from a saved list of at least nine entries, indexes 0 to 8,
        // each run through the saver for the type that sits in that position of the ListConfig
        // constructor.
        1 -> {
            val a = p as List<*>
            val s = a[0]
            // Indexes 0, 1, 2, 6 and 7 are required: a null entry there gives a null wrapper, and
            // the !! that unwraps its value then throws a NullPointerException.
            val k: AnimationValue? = if (s == null) {
                null
            } else {
                (FieldTable.animationValueSaver.restore.invoke(s) as AnimationValue)
            }
            val p0 = k!!.value
            val s2 = a[1]
            val k2: ColorValue2? = if (s2 == null) {
                null
            } else {
                (FieldTable.colorValue2Saver.restore.invoke(s2) as ColorValue2)
            }
            val f = k2!!.value
            val s3 = a[2]
            val k3: TextValue? = if (s3 == null) {
                null
            } else {
                (FieldTable.textValueSaver.restore.invoke(s3) as TextValue)
            }
            val a2 = k3!!.value
            val s4 = a[3]
            // For optional entries, both false and null stand for an absent value, so either
            // marker restores to null and the saver is never called with them.
            val k4: PaddingValue? = when {
                s4 == false || s4 == null -> null
                else -> ((FieldTable.paddingValueSaver.restore as (Any?) -> Any?).invoke(s4) as PaddingValue)
            }
            val s5 = a[4]
            val k5: FlagConfig? = when {
                s5 == false || s5 == null -> null
                else -> ((FlagRegistry.flagConfigSaver.restore as (Any?) -> Any?).invoke(s5) as FlagConfig)
            }
            val s6 = a[5]
            val k6: BorderValue? = when {
                s6 == false || s6 == null -> null
                else -> ((FieldTable.borderValueSaver.restore as (Any?) -> Any?).invoke(s6) as BorderValue)
            }
            val s7 = a[6]
            // Index 6 decodes with the optional false-or-null rule, but the !! below still turns
            // either marker into a NullPointerException.
            val k7: DurationValue? = when {
                s7 == false || s7 == null -> null
                else -> ((FlagRegistry.durationValueSaver.restore as (Any?) -> Any?).invoke(s7) as DurationValue)
            }
            val c2 = k7!!.value
            val s8 = a[7]
            val k8: ColorValue? = if (s8 == null) {
                null
            } else {
                (FieldTable.colorValueSaver.restore.invoke(s8) as ColorValue)
            }
            val f2 = k8!!.value
            val s9 = a[8]
            val k9: ShapeValue? = when {
                s9 == false || s9 == null -> null
                else -> ((FlagRegistry.shapeValueSaver.restore as (Any?) -> Any?).invoke(s9) as ShapeValue)
            }
            // Required entries are passed as their unwrapped value; optional ones (padding, flag
            // config, border, shape) are passed as the wrapper objects or null.
            ListConfig(p0, f, a2, k4, k5, k6, c2, f2, k9)
        }

        // Kind 2 rebuilds a TextStyleSpan from a list of at least fourteen entries; index 5 is
        // never read, and null goes into the sixth constructor slot.
        2 -> {
            val a = p as List<*>
            val s = a[0]
            // Colors decode in three ways: null gives no scheme and the !! below throws, false
            // gives the unspecified scheme, and any other entry must be an Int mapped by
            // ColorBlendMode.fromInt. For example, false at index 0 makes p0 the value of
            // ColorScheme(ColorScheme.unspecified).
            val s2: ColorScheme? = when (s) {
                null -> null
                false -> ColorScheme(ColorScheme.unspecified)
                else -> ColorScheme(ColorBlendMode.fromInt(s as Int))
            }
            val p0 = s2!!.value
            val s3 = a[1]
            val k: TextValue? = if (s3 == null) {
                null
            } else {
                (FieldTable.textValueSaver.restore.invoke(s3) as TextValue)
            }
            val f = k!!.value
            val s4 = a[2]
            val k2: FontWeightTokens? = when {
                s4 == false || s4 == null -> null
                else -> ((FieldTable.fontWeightTokensSaver.restore as (Any?) -> Any?).invoke(s4) as FontWeightTokens)
            }
            val s5 = a[3]
            val k3: ScaleValue? = when {
                s5 == false || s5 == null -> null
                else -> ((FieldTable.scaleValueSaver.restore as (Any?) -> Any?).invoke(s5) as ScaleValue)
            }
            val s6 = a[4]
            val k4: RotationValue? = when {
                s6 == false || s6 == null -> null
                else -> ((FieldTable.rotationValueSaver.restore as (Any?) -> Any?).invoke(s6) as RotationValue)
            }
            // Index 6 is read directly as a nullable String with no saver, so null passes through
            // to the span unchanged.
            val c2 = a[6] as String?
            val s8 = a[7]
            val k5: TextValue? = if (s8 == null) {
                null
            } else {
                (FieldTable.textValueSaver.restore.invoke(s8) as TextValue)
            }
            val a2 = k5!!.value
            val s9 = a[8]
            val k6: AlignmentValue? = when {
                s9 == false || s9 == null -> null
                else -> ((FieldTable.alignmentValueSaver.restore as (Any?) -> Any?).invoke(s9) as AlignmentValue)
            }
            val s10 = a[9]
            val k7: PositionValue? = when {
                s10 == false || s10 == null -> null
                else -> ((FieldTable.positionValueSaver.restore as (Any?) -> Any?).invoke(s10) as PositionValue)
            }
            val s11 = a[10]
            val k8: ShadowValue? = when {
                s11 == false || s11 == null -> null
                else -> ((FieldTable.shadowValueSaver.restore as (Any?) -> Any?).invoke(s11) as ShadowValue)
            }
            val s12 = a[11]
            // Index 11 uses the same three-way color decoding as index 0, and null again throws at
            // the unwrap.
            val s13: ColorScheme? = when (s12) {
                null -> null
                false -> ColorScheme(ColorScheme.unspecified)
                else -> ColorScheme(ColorBlendMode.fromInt(s12 as Int))
            }
            val c3 = s13!!.value
            val s14 = a[12]
            val k9: LayoutValue? = when {
                s14 == false || s14 == null -> null
                else -> ((FieldTable.layoutValueSaver.restore as (Any?) -> Any?).invoke(s14) as LayoutValue)
            }
            val s15 = a[13]
            val k10: SizeValue? = when {
                s15 == false || s15 == null -> null
                else -> ((FieldTable.sizeValueSaver.restore as (Any?) -> Any?).invoke(s15) as SizeValue)
            }
            TextStyleSpan(p0, f, k2, k3, k4, null, c2, a2, k6, k7, k8, c3, k9, k10, 49184)
        }

        // Kind 3 rebuilds a FlagConfig from [flag, counter]: index 0 must be a non-null Boolean,
        // and a false or null counter throws at the unwrap.
        3 -> {
            val a = p as List<*>
            val flag = (a[0] as Boolean?)!!
            val s = a[1]
            val k = if (s == false || s == null) {
                null
            } else {
                (FlagRegistry.counterValueSaver.restore as (Any?) -> Any?).invoke(s) as CounterValue
            }
            // The order is swapped here: the counter value comes first in the constructor call,
            // although the flag is first in the saved list.
            FlagConfig(k!!.value, flag)
        }
        // Kinds 4, 5 and 7 wrap a bare Int; a null or non-Int p makes the cast throw.
        4 -> CounterValue(p as Int)
        5 -> DurationValue(p as Int)
        // Kind 6 rebuilds a ShapeValue from [radius, Boolean]; the radius follows the
        // false-or-null rule but is then unwrapped with !!, and index 1 must be a non-null
        // Boolean.
        6 -> {
            val a = p as List<*>
            val s = a[0]
            val k = if (s == false || s == null) {
                null
            } else {
                (FlagRegistry.radiusValueSaver.restore as (Any?) -> Any?).invoke(s) as RadiusValue
            }
            ShapeValue(k!!.value, a[1] as Boolean)
        }
        7 -> RadiusValue(p as Int)
        // createSavedStateHandle reads the saved-state registry owner and view model store owner
        // from the extras, and it throws if either is missing, so kinds 8 and 22 need extras from
        // a standard owner.
        8 -> ViewModelWrapper((p as CreationExtras).createSavedStateHandle())
        // Kinds 9 and 11 check p only as an optional TransitionScope; the enter and exit
        // transitions are built from identical duration specs, so both directions run on the same
        // timing.
        9 -> {
            p as TransitionScope?
            Transitions.enterTransition(AnimationDefaults.durationSpec(700, 6, null), 2)
        }

        10 -> {
            // Kind 10 requires the scope's entry to be a BackStackEntry whose destination is a
            // ComposeDestination; otherwise a cast throws, and when both casts pass, the branch
            // yields null.
            val b = (p as TransitionScope).entry().let { entry ->
                (entry as BackStackEntry).destination
            }
            val b2 = b as ComposeDestination
            // walks the destination's ancestors without using them
            for (destination in MediaStoreUris.ancestors(b2)) {
            }
            null
        }

        11 -> {
            p as TransitionScope?
            Transitions.exitTransition(AnimationDefaults.durationSpec(700, 6, null), 2)
        }

        12 -> (p as BackStackEntry).id
        13 -> {
            // Kinds 13 to 16 only check the type of p and return Unit.
            p as FullScreenPlacementModel
            Unit
        }

        14, 15, 16 -> {
            p as StateBlock?
            Unit
        }

        // Kinds 17, 18 and 19 each pick one of the three members of a ValueGroup.
        17 -> (p as ValueGroup).primary
        18 -> (p as ValueGroup).secondary
        19 -> (p as ValueGroup).tertiary
        20 -> {
            val c1 = p as Slot?
            throw NullPointerException(null)
        }

        21 -> {
            // Kind 21 runs the holder's action when one is set; a null action does nothing, and
            // Unit is returned either way.
            val a = (p as ActionHolder).action
            if (a != null) a.invoke()
            Unit
        }

        22 -> InitializerViewModel((p as CreationExtras).createSavedStateHandle())
        23 -> (p as BackStackEntryArgs).identity.id
        // Kinds 24 and 25 return the parent only when the parent's start identity id matches this
        // entry's identity id, otherwise null; a missing parent also gives null. For example, a
        // parent whose start identity id is "a", under an entry whose identity id is "a", is
        // returned.
        24, 25 -> (p as BackStackEntryArgs).let { args ->
            val b = args.parent
            if (b != null && b.startIdentity.id == args.identity.id) b else null
        }

        26 -> {
            (p as NavigationOptions).launchFlag = true
            Unit
        }

        // Kind 27 registers five definitions in a ModuleDsl, all under the root qualifier, in the
        // order written. The numeric argument of each DefinitionFactory selects the creation code
        // for that type.
        27 -> {
            val m = p as ModuleDsl
            val a = CoreQualifiers.root
            val k = BeanKind.Singleton
            val e = DefinitionFactory(5)
            val r = BeanSpec(a, ServiceDefinitionInvoker::class, e, k, emptyList())
            val f = FactoryDefinition(r, 0)
            m.register(f)
            BeanDeclaration(m, f)

            val a2 = CoreQualifiers.root
            val k2 = BeanKind.Singleton
            val e2 = DefinitionFactory(6)
            val r2 = BeanSpec(a2, ListenerResult::class, e2, k2, emptyList())
            val f2 = FactoryDefinition(r2, 0)
            m.register(f2)
            BeanDeclaration(m, f2)

            val a3 = CoreQualifiers.root
            val k3 = BeanKind.Singleton
            val e3 = DefinitionFactory(7)
            val r3 = BeanSpec(a3, ServiceA::class, e3, k3, emptyList())
            val f3 = FactoryDefinition(r3, 0)
            m.register(f3)
            BeanDeclaration(m, f3)

            val a4 = CoreQualifiers.root
            // Factory-kind beans are wrapped in SingleFactory, while singleton-kind beans use
            // FactoryDefinition with 0; each branch keeps this pairing between kind and wrapper.
            val k4 = BeanKind.Factory
            val e4 = DefinitionFactory(3)
            val r4 = BeanSpec(a4, ProtocolCodec::class, e4, k4, emptyList())
            val f4 = SingleFactory(r4)
            m.register(f4)
            BeanDeclaration(m, f4)

            val a5 = CoreQualifiers.root
            val k5 = BeanKind.Factory
            val e5 = DefinitionFactory(4)
            val r5 = BeanSpec(a5, SmartScanViewModel::class, e5, k5, emptyList())
            val f5 = SingleFactory(r5)
            m.register(f5)
            BeanDeclaration(m, f5)

            Unit
        }

        28 -> {
            // Kind 28 registers seven definitions for notifications, logging, language and
            // settings under the root qualifier.
            val m = p as ModuleDsl
            val a = CoreQualifiers.root
            val k = BeanKind.Singleton
            // The NotificationManager and Notification definitions are built inline with
            // NotificationFactory selectors 0 and 1 and registered without a BeanDeclaration.
            m.register(
                FactoryDefinition(
                    BeanSpec(
                        a,
                        NotificationManager::class,
                        NotificationFactory(0, 0.toByte()),
                        k,
                        emptyList()
                    ), 0
                )
            )
            val a2 = CoreQualifiers.root
            val k2 = BeanKind.Singleton
            m.register(
                FactoryDefinition(
                    BeanSpec(
                        a2,
                        Notification::class,
                        NotificationFactory(1, 0.toByte()),
                        k2,
                        emptyList()
                    ), 0
                )
            )
            val a3 = CoreQualifiers.root
            val k3 = BeanKind.Singleton
            val e = DefinitionFactory(8)
            val r = BeanSpec(a3, NotificationManagerWrapper::class, e, k3, emptyList())
            val f = FactoryDefinition(r, 0)
            m.register(f)
            BeanDeclaration(m, f)

            val a4 = CoreQualifiers.root
            val k4 = BeanKind.Singleton
            val e2 = DefinitionFactory(9)
            val r2 = BeanSpec(a4, AppLogger::class, e2, k4, emptyList())
            val f2 = FactoryDefinition(r2, 0)
            m.register(f2)
            BeanDeclaration(m, f2)

            val a5 = CoreQualifiers.root
            val k5 = BeanKind.Singleton
            val e3 = DefinitionFactory(10)
            val r3 = BeanSpec(a5, NotificationHolder::class, e3, k5, emptyList())
            val f3 = FactoryDefinition(r3, 0)
            m.register(f3)
            BeanDeclaration(m, f3)

            val a6 = CoreQualifiers.root
            val k6 = BeanKind.Factory
            // The factory numbers follow the type being built, not the order of registration, so
            // LanguageState takes 12 while AppSettings, registered after it, takes 11.
            val e4 = DefinitionFactory(12)
            val r4 = BeanSpec(a6, LanguageState::class, e4, k6, emptyList())
            val f4 = SingleFactory(r4)
            m.register(f4)
            BeanDeclaration(m, f4)

            val a7 = CoreQualifiers.root
            val k7 = BeanKind.Singleton
            val e5 = DefinitionFactory(11)
            val r5 = BeanSpec(a7, AppSettings::class, e5, k7, emptyList())
            val f5 = FactoryDefinition(r5, 0)
            m.register(f5)
            BeanDeclaration(m, f5)

            Unit
        }

        else -> {
            // Every kind without its own branch, including negative values and values above 28,
            // lands here: p must be an EffectScope, and each call returns a new
            // DisposableState(0).
            p as EffectScope
            DisposableState(0)
        }
    }
}
