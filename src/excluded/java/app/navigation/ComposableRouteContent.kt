/*
 * Builds the content for one navigation destination, with kind choosing among four screens: 0 the
 * media store screen, 1 similar photos, 2 cleaner, and any other value cleaner home. Each call
 * casts its four untyped arguments and takes or stores a view model owner entry through the
 * composer. It then looks up the view model in that entry's store and reads the selected action
 * from the current back stack entry. Finally it wraps actions in RouteCallback objects and passes
 * everything to the screen function. The constructor fields are shared by every branch and are
 * only read.
 */
package app.navigation

import android.os.BaseBundle
import b8.e_2
import b8.x_2
import e1.b1_2
import e1.n_2
import e1.o_2
import e1.s_2
import e1.x2_2
import app.tasks3.ActionFactory
import app.compose.util.CleanerHome
import app.jalnerel.JalneRelViewModel
import app.common3.AppUtils
import app.screens.ScreenUtils
import app.items.WhatsAppCleanerViewModel
import wg.MediaStoreUris
import app.devinfo.ui.CleanerDestination
import app.devinfo.ui.CleanerHomeDestination
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.Routes
import app.devinfo.ui.SimilarPhotosDestination

/**
 * kind picks the branch in invoke. startContent and endContent are handed unchanged to whichever
 * screen runs, and navigator is only asked for an owner entry when the stored value equals n_2.a.
 */
class ComposableRouteContent(val backStackEntryState: x2_2,
                             val startContent: b1_2,
                             val endContent: b1_2,
                             val actions: NavHolder,
                             val navigator: x_2,
                             val kind: Int)

    : ou.c_2 {

    /**
     * Takes actions before the two content values and reorders them for the primary constructor,
     * fixing kind at 0, so an instance built this way always renders the media store branch.
     */
    constructor(backStackEntryState: x2_2,
                actions: NavHolder,
                startContent: b1_2,
                endContent: b1_2,
                navigator: x_2) : this(backStackEntryState, startContent, endContent, actions, navigator, 0)

    /**
     * Every branch returns Unit. receiver is cast to v.k_2 in all branches (through p1Check for
     * kind 0), backStackEntry to e_2 and composerArg to o_2 then s_2, so a call with other types
     * throws before any screen function runs. Kind 0 reads no bundle from its entry, while the
     * other kinds read isFromTools from it.
     */
    override fun invoke(receiver: Any?, backStackEntry: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Only checks the receiver's type; kind 0 does not use the receiver afterwards,
                // while the other branches keep it as scope for the detail callback.
                p1Check(receiver)
                backStackEntry as e_2
                val composer = composerArg as o_2
                changed as Int
                val composerImpl = composer as s_2
                // The WhatsApp entry is remembered across recompositions
                var whatsAppEntry = composerImpl.P()
                val empty = n_2.a
                // Only when the stored value equals n_2.a is the entry looked up by the fixed
                // route GoWhatsApp and handed to l0; otherwise the earlier entry is reused and
                // navigator.a is not called.
                if (whatsAppEntry == empty) {
                    whatsAppEntry = navigator.a("GoWhatsApp")
                    composerImpl.l0(whatsAppEntry)
                }
                // The owner is the GoWhatsApp entry, not backStackEntry, so the view model is
                // looked up in that entry's viewModelStore rather than in the store of the entry
                // being drawn.
                val viewModelOwner = whatsAppEntry as e_2
                // a0 with this fixed key and p(false) enclose the extras, scope and model lookup
                // in every branch, so keep them paired when moving these lines.
                composerImpl.a0(-1614864554)
                val extras = MediaStoreUris.defaultExtras(viewModelOwner)
                val koinScope = nw.a_2.a(composerImpl)
                val model = a.a_2.J(WhatsAppCleanerViewModel::class, viewModelOwner.viewModelStore, extras, koinScope)
                composerImpl.p(false)
                // A result of any other type makes this cast throw ClassCastException.
                val whatsAppCleanerViewModel = model as WhatsAppCleanerViewModel
                val current = backStackEntryState.value as e_2?
                val destination = current?.b
                // For example, no current entry, or a current entry whose b is null, gives null.
                // Otherwise the value at b.b.e is used, and a non-null value that is not a String
                // makes the cast throw.
                val selectedAction: String? = if (current != null && destination != null) {
                    destination.b.e as String?
                } else {
                    null
                }
                val holder = actions
                // Passed through unwrapped, unlike the home and back actions, so it is not stored
                // through l0 and is read from the holder on every call.
                val detailAction = holder.onDetailClick
                val homeChanged = composerImpl.h(holder)
                var homeCallback = composerImpl.P()
                // A new RouteCallback with code 18 is stored when h(holder) returns true or
                // nothing has been stored yet. Otherwise the stored callback is reused, so the
                // screen receives the same object across calls.
                if (homeChanged || homeCallback == empty) {
                    homeCallback = RouteCallback(holder, 18)
                    composerImpl.l0(homeCallback)
                }
                // h is called again for the same holder because each callback keeps its own check
                // and its own P and l0 pair; code 19 marks the back callback.
                val backChanged = composerImpl.h(holder)
                var backCallback = composerImpl.P()
                if (backChanged || backCallback == empty) {
                    backCallback = RouteCallback(holder, 19)
                    composerImpl.l0(backCallback)
                }

                MediaStoreUris.mediaStoreScreen(
                    selectedAction,
                    startContent,
                    endContent,
                    homeCallback as Function1<*, *>,
                    backCallback as Function1<*, *>,
                    detailAction,
                    whatsAppCleanerViewModel,
                    composerImpl,
                    16777216
                )
                Unit
            }
            1 -> {
                val scope = receiver as v.k_2
                val entry = backStackEntry as e_2
                val composer = composerArg as o_2
                changed as Int
                val bundle: BaseBundle? = entry.h.i()
                // getString yields null for a missing key, and the elvis turns that, or a null
                // bundle, into an empty string. valueOf therefore runs only for a non-empty value,
                // and an entry without isFromTools gives toolsDeepAction null.
                val action = bundle?.getString("isFromTools") ?: ""
                var selectedAction: String? = null
                val toolsDeepAction = if (action != "") ActionFactory.valueOf(action) else null
                val composerImpl = composer as s_2
                // The deep cleaner entry is remembered across recompositions
                var jalneRelEntry = composerImpl.P()
                val empty = n_2.a
                if (jalneRelEntry == empty) {
                    // The route is built with Routes.appendPath, unlike the fixed string
                    // GoWhatsApp in kind 0, and only when the stored value equals n_2.a.
                    val entryRoute = Routes.appendPath(JalneRelDestination.DESTINATION)
                    // Kinds 1, 2 and the rest all resolve JalneRelViewModel from the
                    // JalneRelDestination entry, not from their own entry.
                    jalneRelEntry = navigator.a(entryRoute)
                    composerImpl.l0(jalneRelEntry)
                }
                val viewModelOwner = jalneRelEntry as e_2
                composerImpl.a0(-1614864554)
                val extras = MediaStoreUris.defaultExtras(viewModelOwner)
                val koinScope = nw.a_2.a(composerImpl)
                val model = a.a_2.J(JalneRelViewModel::class, viewModelOwner.viewModelStore, extras, koinScope)
                composerImpl.p(false)
                val jalneRelViewModel = model as JalneRelViewModel
                // Rebuilt on every call and not stored through l0; apart from the callback codes
                // and the screen function, this destination is the only difference between kinds
                // 1, 2 and the rest.
                val route = Routes.appendPath(SimilarPhotosDestination.DESTINATION)
                val current = backStackEntryState.value as e_2?
                if (current != null) {
                    // selectedAction stays null unless both the current entry and its b are
                    // non-null, giving the same result as the expression form in kind 0.
                    val destination = current.b
                    if (destination != null) {
                        selectedAction = destination.b.e as String?
                    }
                }
                val holder = actions
                val homeChanged = composerImpl.h(holder)
                var homeCallback = composerImpl.P()
                if (homeChanged || homeCallback == empty) {
                    homeCallback = RouteCallback(holder, 15)
                    composerImpl.l0(homeCallback)
                }
                val settingsChanged = composerImpl.h(holder)
                var settingsCallback = composerImpl.P()
                if (settingsChanged || settingsCallback == empty) {
                    settingsCallback = RouteCallback(holder, 16)
                    composerImpl.l0(settingsCallback)
                }
                // or is evaluated eagerly, so h runs for both holder and scope on every call even
                // when the first returns true; with || the scope check would be skipped in that
                // case.
                val detailChanged = composerImpl.h(holder) or composerImpl.h(scope)
                var detailCallback = composerImpl.P()
                if (detailChanged || detailCallback == empty) {
                    // Only the detail callback also captures scope, which is why its check
                    // includes h(scope); codes 15, 16 and 17 tell this branch's three callbacks
                    // apart.
                    detailCallback = RouteCallback(scope, holder, 17)
                    composerImpl.l0(detailCallback)
                }

                // Unlike kind 0, this screen also gets the route and the tools action, and all
                // three actions arrive wrapped.
                AppUtils.SimilarPhotosScreen(
                    route,
                    selectedAction,
                    startContent,
                    endContent,
                    toolsDeepAction,
                    homeCallback as Function1<*, *>,
                    settingsCallback as Function1<*, *>,
                    detailCallback as Function1<*, *>,
                    jalneRelViewModel,
                    composerImpl,
                    134217728
                )
                Unit
            }
            // Same steps as kind 1, differing only in the route destination, the callback codes
            // 12, 13 and 14, and the screen function called.
            2 -> {
                val scope = receiver as v.k_2
                val entry = backStackEntry as e_2
                val composer = composerArg as o_2
                changed as Int
                val bundle: BaseBundle? = entry.h.i()
                val action = bundle?.getString("isFromTools") ?: ""
                var selectedAction: String? = null
                val toolsDeepAction = if (action != "") ActionFactory.valueOf(action) else null
                val composerImpl = composer as s_2
                // The deep cleaner entry is remembered across recompositions
                var jalneRelEntry = composerImpl.P()
                val empty = n_2.a
                if (jalneRelEntry == empty) {
                    val entryRoute = Routes.appendPath(JalneRelDestination.DESTINATION)
                    jalneRelEntry = navigator.a(entryRoute)
                    composerImpl.l0(jalneRelEntry)
                }
                val viewModelOwner = jalneRelEntry as e_2
                composerImpl.a0(-1614864554)
                val extras = MediaStoreUris.defaultExtras(viewModelOwner)
                val koinScope = nw.a_2.a(composerImpl)
                val model = a.a_2.J(JalneRelViewModel::class, viewModelOwner.viewModelStore, extras, koinScope)
                composerImpl.p(false)
                val jalneRelViewModel = model as JalneRelViewModel
                // CleanerDestination replaces SimilarPhotosDestination here, while the owner entry
                // is still the JalneRelDestination one.
                val route = Routes.appendPath(CleanerDestination.DESTINATION)
                val current = backStackEntryState.value as e_2?
                if (current != null) {
                    val destination = current.b
                    if (destination != null) {
                        selectedAction = destination.b.e as String?
                    }
                }
                val holder = actions
                val homeChanged = composerImpl.h(holder)
                var homeCallback = composerImpl.P()
                if (homeChanged || homeCallback == empty) {
                    homeCallback = RouteCallback(holder, 12)
                    composerImpl.l0(homeCallback)
                }
                val settingsChanged = composerImpl.h(holder)
                var settingsCallback = composerImpl.P()
                if (settingsChanged || settingsCallback == empty) {
                    settingsCallback = RouteCallback(holder, 13)
                    composerImpl.l0(settingsCallback)
                }
                val detailChanged = composerImpl.h(holder) or composerImpl.h(scope)
                var detailCallback = composerImpl.P()
                if (detailChanged || detailCallback == empty) {
                    detailCallback = RouteCallback(scope, holder, 14)
                    composerImpl.l0(detailCallback)
                }

                // Receives the same argument list, in the same order, as SimilarPhotosScreen in
                // kind 1.
                ScreenUtils.cleanerScreen(
                    route,
                    selectedAction,
                    startContent,
                    endContent,
                    toolsDeepAction,
                    homeCallback as Function1<*, *>,
                    settingsCallback as Function1<*, *>,
                    detailCallback as Function1<*, *>,
                    jalneRelViewModel,
                    composerImpl,
                    134217728
                )
                Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2, for example 3 or -1, lands here, using
                // CleanerHomeDestination and callback codes 3, 4 and 5.
                val scope = receiver as v.k_2
                val entry = backStackEntry as e_2
                val composer = composerArg as o_2
                changed as Int
                val bundle: BaseBundle? = entry.h.i()
                val action = bundle?.getString("isFromTools") ?: ""
                var selectedAction: String? = null
                val toolsDeepAction = if (action != "") ActionFactory.valueOf(action) else null
                val composerImpl = composer as s_2
                // The deep cleaner entry is remembered across recompositions
                var jalneRelEntry = composerImpl.P()
                val empty = n_2.a
                if (jalneRelEntry == empty) {
                    val entryRoute = Routes.appendPath(JalneRelDestination.DESTINATION)
                    jalneRelEntry = navigator.a(entryRoute)
                    composerImpl.l0(jalneRelEntry)
                }
                val viewModelOwner = jalneRelEntry as e_2
                composerImpl.a0(-1614864554)
                val extras = MediaStoreUris.defaultExtras(viewModelOwner)
                val koinScope = nw.a_2.a(composerImpl)
                val model = a.a_2.J(JalneRelViewModel::class, viewModelOwner.viewModelStore, extras, koinScope)
                composerImpl.p(false)
                val jalneRelViewModel = model as JalneRelViewModel
                val route = Routes.appendPath(CleanerHomeDestination.DESTINATION)
                val current = backStackEntryState.value as e_2?
                if (current != null) {
                    val destination = current.b
                    if (destination != null) {
                        selectedAction = destination.b.e as String?
                    }
                }
                val holder = actions
                val homeChanged = composerImpl.h(holder)
                var homeCallback = composerImpl.P()
                if (homeChanged || homeCallback == empty) {
                    // Codes 3, 4 and 5 overlap none of the codes used by the other branches (18
                    // and 19, 15 to 17, 12 to 14).
                    homeCallback = RouteCallback(holder, 3)
                    composerImpl.l0(homeCallback)
                }
                val settingsChanged = composerImpl.h(holder)
                var settingsCallback = composerImpl.P()
                if (settingsChanged || settingsCallback == empty) {
                    settingsCallback = RouteCallback(holder, 4)
                    composerImpl.l0(settingsCallback)
                }
                val detailChanged = composerImpl.h(holder) or composerImpl.h(scope)
                var detailCallback = composerImpl.P()
                if (detailChanged || detailCallback == empty) {
                    detailCallback = RouteCallback(scope, holder, 5)
                    composerImpl.l0(detailCallback)
                }

                // The composer passed here is the same s_2 instance used for every P and l0 call
                // in this branch.
                CleanerHome.CleanerHomeContent(
                    route,
                    selectedAction,
                    startContent,
                    endContent,
                    toolsDeepAction,
                    homeCallback as Function1<*, *>,
                    settingsCallback as Function1<*, *>,
                    detailCallback as Function1<*, *>,
                    jalneRelViewModel,
                    composerImpl,
                    134217728
                )
                Unit
            }
        }
    }

    /**
     * Casts and discards the receiver, so a null or mistyped receiver throws and kind 0 fails the
     * same way as the other branches without keeping a scope value.
     */
    private fun p1Check(receiver: Any?) {
        receiver as v.k_2
    }
}
