/*
 * Renders one page of a horizontal pager, and the pageType fixed at construction picks the layout:
 * 0 draws a photo and every other value draws an onboarding page. invoke reads items[position] and
 * casts it to PhotoItem or OnboardingDefaults, so the list contents must agree with pageType. Both
 * branches drive the s_2 composer directly with one repeated sequence: hash T, call l(),
 * materialize the modifier, call e0(), run k(factory) or o0(), then the five j setter calls. The
 * onboarding branch nests a second node inside the first and emits a 64 spacer after the inner
 * block.
 */
package app.tasks2

import app.ui2.AppColors
import app.ui2.TitleText
import app.ui2.VerticalSpacer
import app.ui2.CommonComponents
import app.ui2.ImageComponents
import app.ui2.LottieComponents

import app.media.PhotoItem

import com.lanrinor.cleaner.junk.phonecleaner.app.R

import e0.h_2
import e0.p1_2
import e0.t_2
import e0.w_2

import e1.j
import e1.o_2
import e1.s_2

import k0.r_2

import kotlin.Unit

import n3.k_2

import qo.OnboardingDefaults

import s1.n_2

import vi.StringResolver
import app.network.DimensionTokens

import z1.b0_2

/**
 * items is star-projected, so element types are checked only by the casts inside invoke.
 */
class HorizontalPagerContent(
    private val items: MutableList<*>,
    private val pageType: Int
) : ou.c_2<r_2, Int, o_2, Int, Unit> {
    override fun invoke(
        pageItem: r_2,
        position: Int,
        composer: o_2,
        combined: Int
    ) {
        // Negative values also fall to the onboarding branch, because only 0 is matched.
        when (pageType) {
            0 -> {
                // Photo page: the picture inside a rounded box
                val boxModifier = p1_2.c(n_2.a, 1f)
                val background = AppColors.pageBackground
                val shapedModifier = y.n_2.f(
                    boxModifier,
                    background,
                    n0.e_2.a(DimensionTokens.scaledDp(8))
                )
                val measurePolicy = e0.n_2.d(s1.c_2.e, false)
                // This cast means invoke accepts only an s_2 composer; any other o_2
                // implementation throws ClassCastException.
                val composerImpl = composer as s_2
                // Computed before e0(), like l() and the materialized modifier, then handed to j.t
                // after the node is set up.
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = s1.a_2.c(composer, shapedModifier)
                val factory = r2.f_2.b
                // Emit the layout node and apply its measure policy, locals and modifier
                composerImpl.e0()
                // Exactly one of k(factory) or o0() runs, chosen by S; the setter calls that
                // follow run in both cases.
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                j.z(composer, measurePolicy, r2.f_2.e)
                j.z(composer, localMap, r2.f_2.d)
                j.t(composer, keyHash, r2.f_2.f)
                j.w(composer, r2.f_2.g)
                j.z(composer, materialized, r2.f_2.c)
                // Reuses the box background for the image.
                val imageModifier = y.n_2.f(p1_2.c, background, b0_2.b)
                // Throws IndexOutOfBoundsException if position is outside items, or
                // ClassCastException if the element is not a PhotoItem.
                val path = (items[position] as PhotoItem).path
                // A null path is passed as an empty string, so PathImage always receives a
                // non-null String.
                ImageComponents.PathImage(
                    imageModifier,
                    path ?: "",
                    false,
                    composer, 0, 4
                )
                // Matches the single e0() in this branch.
                composerImpl.p(true)
            }

            else -> {
                // Onboarding page: animation, title and description
                val item = items[position] as OnboardingDefaults
                val fillModifier = p1_2.c
                val arrangement = h_2.c
                // The outer policy uses s1.c_2.m with 0, while the inner policy uses s1.c_2.n with
                // 48; both share arrangement h_2.c.
                val columnPolicy = t_2.a(arrangement, s1.c_2.m, composer, 0)
                val composerImpl = composer as s_2
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = s1.a_2.c(composer, fillModifier)
                val factory = r2.f_2.b
                // Emit the outer layout node
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                // Kept in locals so the inner node can repeat the same five setters in the same
                // order.
                val setMeasurePolicy = r2.f_2.e
                j.z(composer, columnPolicy, setMeasurePolicy)
                val setLocals = r2.f_2.d
                j.z(composer, localMap, setLocals)
                val setKeyHash = r2.f_2.f
                j.t(composer, keyHash, setKeyHash)
                val applyKeyHash = r2.f_2.g
                j.w(composer, applyKeyHash)
                val setModifier = r2.f_2.c
                j.z(composer, materialized, setModifier)
                val modifierCompanion = n_2.a
                val innerModifier = e0.b_2.s(w_2.a(modifierCompanion).then(fillModifier), 24, 8)
                val innerPolicy = t_2.a(arrangement, s1.c_2.n, composer, 48)
                // Recomputed for the inner node instead of reusing the outer values.
                val innerKeyHash = composerImpl.T.hashCode()
                val innerLocalMap = composerImpl.l()
                val innerMaterialized = s1.a_2.c(composer, innerModifier)
                // Emit the inner layout node
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                j.z(composer, innerPolicy, setMeasurePolicy)
                j.z(composer, innerLocalMap, setLocals)
                j.t(composer, innerKeyHash, setKeyHash)
                j.w(composer, applyKeyHash)
                j.z(composer, innerMaterialized, setModifier)
                val animationModifier = w_2.a(e0.b_2.f(modifierCompanion, 1f)).then(fillModifier)
                // Every onboarding page shows this same raw animation; only the title and
                // description change with item.
                LottieComponents.RawAnimation(
                    animationModifier,
                    R.raw.lottie_ai_wa_animation,
                    false, null, composer, 0, 12
                )
                VerticalSpacer(0, composer, 0, 1)
                // titleRes and descriptionRes are resolved through StringResolver with the current
                // composer.
                TitleText(
                    StringResolver.resolve(composer, item.titleRes),
                    0L,
                    null,
                    false, composer, 0
                )
                VerticalSpacer(0, composer, 0, 1)
                CommonComponents.DescriptionText(
                    StringResolver.resolve(composer, item.descriptionRes),
                    0L,
                    3,
                    k_2(3),
                    composer, 384
                )
                // First of two p(true) calls, matching this branch's two e0() calls; the 64 spacer
                // is emitted between them.
                composerImpl.p(true)
                VerticalSpacer(64, composer, 6, 0)
                // Second p(true), matching the outer e0().
                composerImpl.p(true)
            }
        }
    }
}
