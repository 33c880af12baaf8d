/*
 * Composable pieces that each take the composer as e1.o_2 and cast it to e1.s_2. ActionSection
 * calls RequestOnStart with the current Context as an Activity, then lays out an image, two texts
 * and an ActionCard that receives its onClick. Each function merges its changed mask with
 * per-argument checks into a dirty mask. It runs its body only when S returns true, and otherwise
 * calls V(). It ends by storing a restart object, built from the resolved arguments, on the result
 * of t() when that result is not null.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.tasks.LambdaDispatcher
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * Builds a card through b1.i2_2.a whose content is an ActionCardContent. textStyle, endColor,
 * trackColor, minWidth and maxWidth are replaced by fixed defaults unless the lowest bit of
 * changed is set and B() is false.
 */
fun ActionCard(
    title: String?,
    textStyle: g3.t_2?,
    modifier: s1.q_2?,
    startColor: Long,
    endColor: Long,
    trackColor: Long,
    minWidth: Int,
    maxWidth: Int,
    onClick: Function0<*>,
    composer: e1.o_2?,
    changed: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(1197410976)
    // title adds 4 or 2, depending on f(title), only when changed has no bits in 6; 0x30 is always
    // added. Example: changed 0 with f true gives 4 or 0x30 = 0x34.
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.e(startColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.d(35)) 16384 else 8192
    }
    var dirtyAll = 0x6c00000 or (if ((0x180000 and changed) == 0) (0xb0000 or dirty) else (0x30000 or dirty))
    if ((0x30000000 and changed) == 0) {
        dirtyAll = dirtyAll or if (composerImpl.h(onClick)) 536870912 else 268435456
    }
    var currentEndColor = endColor
    var currentTrackColor = trackColor
    var currentMinWidth = minWidth
    var currentMaxWidth = maxWidth
    val currentTextStyle: g3.t_2?
    if (composerImpl.S(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
        composerImpl.X()
        val effectiveTextStyle: g3.t_2?
        val maskedDirty: Int
        // ActionSection passes a changed with the lowest bit clear, so its 0L and 0 arguments
        // become end color 500L, ColorPalette.Background, min width 5 and max width 12.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            effectiveTextStyle = textStyle
            maskedDirty = dirtyAll and 0x380000.inv()
        } else {
            // Default values
            effectiveTextStyle = g3.t_2.e
            currentTrackColor = ColorPalette.Background
            currentMaxWidth = 12
            maskedDirty = dirtyAll and 0x380000.inv()
            currentEndColor = 500L
            currentMinWidth = 5
        }
        composerImpl.q()
        b1.i2_2.a(
            e0.p1_2.e(modifier, app.network.DimensionTokens.scaledDp(35)),
            n0.e_2.a(app.network.DimensionTokens.scaledDp(24)),
            b1.i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13),
            b1.i2_2.h(app.network.DimensionTokens.scaledDp(currentMinWidth), 62),
            m1.i_2.c(
                345670546,
                ActionCardContent(startColor, currentEndColor, onClick, title, currentMaxWidth, currentTrackColor, effectiveTextStyle),
                composerImpl
            ),
            composerImpl,
            196608,
            16
        )
        currentTextStyle = effectiveTextStyle
    } else {
        composerImpl.V()
        currentTextStyle = textStyle
    }
    // The restart object gets the values after defaults, together with the original changed mask;
    // the safe call stores nothing when t() returns null.
    composerImpl.t()?.d = ActionCardRestart(
        title,
        currentTextStyle,
        modifier,
        startColor,
        currentEndColor,
        currentTrackColor,
        currentMinWidth,
        currentMaxWidth,
        onClick,
        changed
    )
}

/**
 * Makes ActivityEffect(activity, 0) and passes it to e1.j.d with Unit. A new effect is built only
 * when h(activity) is true or P() returns e1.n_2.a; otherwise the object from P() is reused.
 */
fun RequestOnStart(activity: Activity, composer: e1.o_2?, changed: Int) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(-2117235584)
    val dirty = (if (composerImpl.h(activity)) 4 else 2) or changed
    if (composerImpl.S(dirty and 1, (dirty and 3) != 2)) {
        val activityChanged = composerImpl.h(activity)
        var effect = composerImpl.P()
        if (activityChanged || effect === e1.n_2.a) {
            effect = ActivityEffect(activity, 0)
            composerImpl.l0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        e1.j.d(Unit, effect as Function1<Any?, Any?>, composerImpl)
    } else {
        composerImpl.V()
    }
    composerImpl.t()?.d = LambdaDispatcher(activity, changed, 3)
}

/**
 * minWidth goes to vi.a_2.j in the same way as the fixed numbers used for the heading and the
 * button title, and maxWidth goes to v8.a_2.g.
 */
fun ActionSection(
    onClick: Function0<*>,
    minWidth: Int,
    maxWidth: Int,
    modifier: s1.q_2?,
    composer: e1.o_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(-566293504)
    var dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed or
        (if (composerImpl.d(minWidth)) 32 else 16) or
        (if (composerImpl.d(maxWidth)) 256 else 128)
    val modifierDefault = defaults and 8
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
    }
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            currentModifier = e0.p1_2.c
        }
        // This Context must be an Activity; any other Context makes the cast throw
        // ClassCastException before anything is laid out.
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        RequestOnStart(context as Activity, composerImpl, 0)
        val paddedModifier = e0.b_2.t(currentModifier, app.network.DimensionTokens.scaledDp(20), 0.0f, 2)
        val horizontal = s1.c_2.n
        val columnPolicy = e0.t_2.a(e0.h_2.e, horizontal, composerImpl, 54)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = s1.a_2.c(composerImpl, paddedModifier)
        val constructor = r2.f_2.b
        // Column node
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, columnPolicy, r2.f_2.e)
        e1.j.z(composerImpl, localMap, r2.f_2.d)
        e1.j.t(composerImpl, compositeKeyHash, r2.f_2.f)
        e1.j.w(composerImpl, r2.f_2.g)
        e1.j.z(composerImpl, materialized, r2.f_2.c)
        // The maxWidth check set 128 or 256 in dirty; shifting right by 6 and masking with 0xe
        // gives 2 or 4, e.g. 256 becomes 4.
        val painter = v8.a_2.g(maxWidth, (dirty shr 6) and 0xe, composerImpl)
        val imageSize = app.network.DimensionTokens.scaledDp(120)
        val companion = s1.n_2.a
        y.n_2.b(painter, null, e0.p1_2.i(companion, imageSize), null, null, 0.0f, null, composerImpl, d2.b_2.`$stable` or 0x30, 120)
        VerticalSpacer(0, composerImpl, 0, 1)
        AppText(
            vi.a_2.j(composerImpl, 2131886741), 14, 0L, false, g3.t_2.h, 0,
            pf.g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, composerImpl, 24624, 0, 4012
        )
        VerticalSpacer(0, composerImpl, 0, 1)
        AppText(
            vi.a_2.j(composerImpl, minWidth), 12, ColorPalette.Honey, false, null, 3, null, 0, null, 0.0, 0,
            e0.p1_2.c(companion, 1.0f), composerImpl, 3120, 48, 2000
        )
        val buttonModifier = e0.b_2.v(
            e0.b_2.t(companion, app.network.DimensionTokens.scaledDp(60), 0.0f, 2), 0.0f, app.network.DimensionTokens.scaledDp(12), 0.0f,
            app.network.DimensionTokens.scaledDp(50), 5
        )
        // The 2 and 4 bits of dirty, which come from the onClick check, and the 8 bit, which comes
        // only from the caller's changed, move up 27 places into 0x70000000; e.g. 4 becomes
        // 0x20000000. Since a bit of 0x30000000 is then always set, ActionCard does not call
        // h(onClick) again.
        ActionCard(
            vi.a_2.j(composerImpl, 2131886122), null, buttonModifier, ColorPalette.primary, 0L, 0L, 0, 0, onClick,
            composerImpl, ((dirty shl 27) and 0x70000000) or 0x6000
        )
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    // With the 8 bit of defaults set, the restart object gets e0.p1_2.c if the body ran, but the
    // modifier as passed, possibly null, if the body was skipped.
    composerImpl.t()?.d = ActionSectionRestart(onClick, minWidth, maxWidth, currentModifier, changed, defaults)
}
