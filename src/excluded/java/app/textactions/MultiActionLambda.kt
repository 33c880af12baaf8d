/*
 * Holds one Function2 class that picks one of eight behaviours from caseIndex. The untyped state
 * and payload are cast to the types that branch needs. Six branches pass state, payload, the p1
 * argument as o_2 and an e1.j.B value to a rendering function. One branch selects a premium offer.
 * The last one fills a q0.a_2 builder with text-classification actions before handing it to
 * p0.b_2.a.
 */
package app.textactions

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import app.ui2.AppLogger
import app.optimized.OptimizedModel
import app.network.DimensionTokens
import app.billing.Offer
import app.premium.events.PremiumOfferSelected
import app.manager.ui.AppList
import app.cleaner.model.WaCleanerCategoryModel
import premium.PremiumViewModel
import premium.PremiumScreenState
import ads.ui.MediaGrid
import app.codec.f0_2
import app.codec.n0_2
import e1.o_2
import e1.p2_2
import s1.q_2
import z0.i0_2
import z0.q0_2
import z0.r_2
import z0.x_2
import zu.d0_2

/**
 * Any caseIndex outside 0 to 6 falls through to the else branch. A state or payload of the wrong
 * type for its branch throws ClassCastException when invoked.
 */
class MultiActionLambda(val caseIndex: Int, val state: Any?, val payload: Any?) :Function2<Any?,Any?,Unit>{

    // The second argument is not stored.
    constructor(state: Any?, unused: Int, caseIndex: Int, payload: Any?) : this(caseIndex, state, payload)

    /**
     * Only branch 1 and the else branch read p2.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(caseIndex){
            0 -> {
        val entry = state as OptimizedModel
        val cardContent = payload as () -> Unit
        val composer = p1 as o_2
        DimensionTokens.OptimizedCard(entry, cardContent, composer, e1.j.B(1))
    }
            1 -> {
        val viewModel = state as PremiumViewModel
        val logEventATT = payload as AppLogger
        val offer = p1 as Offer
        val index = p2 as Int
        // The offer is selected by its position p2, while the event carries the Offer object p1.
        // The logging call runs after both.
        viewModel.selectOffer(index)
        viewModel.onEvent(PremiumOfferSelected(offer))
        logEventATT.logEvent("iap_subscribe_btn_clck")
    }
            2 -> {
        val state = this.state as PremiumScreenState
        val productList = payload as (Any?, Any?) -> Unit
        val composer = p1 as o_2
        AppList(state, productList, composer, e1.j.B(1))
    }
            3 -> {
        val state = this.state as WaCleanerCategoryModel
        val cardContent = payload as () -> Unit
        val composer = p1 as o_2
        MediaGrid(state, cardContent, composer, e1.j.B(71))
    }
            4 -> {
        val state = this.state as q_2
        val offClick = payload as (Any?) -> Unit
        val composer = p1 as o_2
        y.n_2.a(state, offClick, composer, e1.j.B(1))
    }
            5 -> {
        val registry = state as z.e_2
        val item = payload as z.c_2
        val composer = p1 as o_2
        registry.a(item, composer, e1.j.B(1))
    }
            6 -> {
        val pagerState = state as q_2
        val cardContent = payload as m1.d_2
        val composer = p1 as o_2
        w8.a_2.b(pagerState, cardContent, composer, e1.j.B(49))
    }
            else -> {
        val classificationRequest = state as q0_2
        val coroutineScope = payload as d0_2
        val builder = p1 as q0.a_2
        val context = p2 as Context
        val sequence = classificationRequest.l()
        val phoneText = classificationRequest.o()?.b
        var classification: TextClassification? = null
        val hintText = classificationRequest.v
            ?.let { hintText ->
                val pair = hintText.a
                val pair2 = classificationRequest.b
                // The Long packs two Ints. The upper 32 bits give one end and the lower 32 bits
                // the other, each mapped through pair2.b. For example, 0x0000000500000009 splits
                // into 5 and 9.
                val textInputService = f0_2.b(pair2.b((pair shr 32).toInt()), pair2.b((pair and 0xFFFFFFFFL).toInt()))
                n0_2(textInputService)
            }
        val textInput = classificationRequest.i
        // In every path, this x_2 runs on the builder exactly once.
        val state = x_2(classificationRequest, coroutineScope, context, 1)
        val classifier = r_2.a
        // The classification path needs API level 28 or higher, non-null phoneText, hintText and
        // textInput, and a textInput of type z0.p_2. Anything else goes to the plain path below.
        if (Build.VERSION.SDK_INT >= 28 && phoneText != null && hintText != null && textInput != null && textInput is z0.p_2) {
            val pair3 = hintText.a
            val generation = textInput.h
            val readyFlag = textInput.e
            // A cached entry is used only when n0_2.b accepts its b against the current range and
            // its a equals phoneText. readyFlag.d(null) is called once an entry has been read,
            // whether or not it matched.
            if (readyFlag.g()) {
                val classificationEntry = (textInput.g as p2_2).value as i0_2?
                classification =
                    if (classificationEntry != null && n0_2.b(pair3,
                            classificationEntry.b) && phoneText == classificationEntry.a) classificationEntry.c
                    else null
                readyFlag.d(null)
            }
            if (classification == null) {
                state.invoke(builder)
            } else {
                // When actions exist, action 0 is added before the state's own items, so it comes
                // first. Without actions, one entry with index -1 is added, but only if there is
                // an icon or label and also an intent or click listener.
                if (!classification.actions.isEmpty()) {
                    val action = r0.h_2(generation, classification, 0)
                    builder.a.a(action)
                } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                    && (classification.intent != null || classification.onClickListener != null)) {
                    val action = r0.h_2(generation, classification, -1)
                    builder.a.a(action)
                }
                state.invoke(builder)
                // t1.o_2.A runs for every action, but only indices from 1 up are added here,
                // because index 0 was added earlier. With three actions, 0 goes before the state's
                // items and 1 and 2 go after.
                var i = 0
                for (remoteAction in classification.actions) {
                    t1.o_2.A(remoteAction)
                    if (i > 0) {
                        val action = r0.h_2(generation, classification, i)
                        builder.a.a(action)
                    }
                    i++
                }
            }
            // The if guarantees hintText is non-null here, so this call always runs on this path.
            p0.b_2.a(builder,
                context,
                sequence,
                phoneText,
                hintText.a)
        } else {
            state.invoke(builder)
            // On the plain path, the builder still gets the state's items, but p0.b_2.a runs only
            // when both phoneText and hintText are present.
            if (phoneText != null && hintText != null) {
                p0.b_2.a(builder,
                    context,
                    sequence,
                    phoneText,
                    hintText.a)
            }
        }
    }
        }
    }
}
