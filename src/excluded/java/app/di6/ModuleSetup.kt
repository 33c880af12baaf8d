/*
 * Holds one dispatcher, DefinitionFactory, whose invoke runs a different single-argument lambda
 * chosen by the kind fixed at construction. Kinds 1 and 20 fill a module: each entry builds a
 * definition from a qualifier, a model or store class, a lambda from DefinitionLambdas,
 * ProviderLambdas or BindingLambdas, and a factory or singleton kind, then hands the wrapped
 * definition to the module. Kind 1 also creates a DefinitionFactory(2) and passes it with its
 * repository entry, so those two kinds work together. The other kinds are small character tests,
 * packing and unpacking of an offset, casts and callbacks that do nothing.
 */
package app.di6

import account.AccountModel
import actions.ActionsModel
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import banner.BannerModel
import bindings.BindingLambdas
import browser.BrowserModel
import controls.ControlsModel
import core.CacheStore
import core.CoreModel
import core.CoreSettingsModel
import core.EventStore
import core.PreferencesStore
import core.StateStore
import dashboard.DashboardModel
import details.DetailsModel
import editor.EditorModel
import effects.DisposeActions
import effects.EffectsModel
import filter.FilterModel
import gallery.GalleryModel
import help.HelpModel
import history.HistoryModel
import info.InfoModel
import intro.IntroModel
import kotlin.coroutines.CoroutineContext
import launcher.LauncherModel
import notices.NoticesModel
import options.OptionsModel
import overview.OverviewModel
import picker.PickerModel
import preview.PreviewModel
import profile.ProfileModel
import progress.ProgressModel
import progress.ProgressStatusModel
import progress.ProgressStore
import providers.ProviderLambdas
import queue.QueueModel
import rating.RatingModel
import reports.ReportsModel
import results.ResultsModel
import schedule.ScheduleModel
import scopes.ScopeQualifiers
import search.SearchRepository
import searchdata.SearchDataSource
import searchdata.SearchMapper
import searchdata.SearchRepositoryImpl
import searchdomain.SearchQueryUseCase
import searchdomain.SearchResultUseCase
import selection.SelectionModel
import session.SessionModel
import setup.DefinitionLambdas
import sorting.SortingModel
import status.StatusModel
import summary.SummaryModel
import tools.ToolsModel
import tracking.HistoryTracker
import util.BooleanHashHelper
import viewer.ViewerModel
import welcome.WelcomeModel

/** Shared single-argument lambdas; [kind] selects which one runs. */
class DefinitionFactory(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The unchecked warning comes from the repository entry, where a DefinitionFactory is cast to
     * a function of rw.a_2. Because invoke accepts any value, each branch casts input itself, and
     * a wrong type fails inside that branch with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The kind is read on every call, but since it never changes, a given instance always
        // takes the same branch. Any kind outside 0 to 23, negative values included, falls through
        // to the else branch.
        return when (kind) {
            0 -> {
                // Only the cast runs. An input of another type throws ClassCastException;
                // otherwise the call has no effect and returns Unit.
                input as h3.j
                Unit
            }

            // Search module: factories for the search layer
            1 -> {
                // Every search entry follows the same steps: build an rw.a_2 from the root
                // qualifier, class, lambda and factory kind, wrap it with sw.a_2, pass it to
                // module.a, then call rw.c_2 with the module and the same wrapped definition. The
                // qualifier and kind are read once and shared by all five entries.
                val module = input as uw.a_2
                // A fresh DefinitionFactory(2) is created on each call. It is passed only with the
                // repository entry, so only that definition gets SearchRepository added to it.
                val bindOptions = DefinitionFactory(2)
                val rootQualifier = zw.a_2.e
                val factoryKind = rw.b_2.Factory

                val repositoryFactory = sw.a_2(rw.a_2(rootQualifier, SearchRepositoryImpl::class, DefinitionLambdas(28), factoryKind, emptyList()))
                module.a(repositoryFactory)
                // Only this entry hands its rw.c_2 result to vw.a_2.k, together with the kind-2
                // lambda; the other four search entries stop after rw.c_2.
                vw.a_2.k(rw.c_2(module, repositoryFactory), bindOptions as (rw.a_2<*>) -> Unit)

                // The data source uses DefinitionLambdas(29) and the mapper ProviderLambdas(0), so
                // the index must stay paired with its class when an entry is moved.
                val dataSourceFactory = sw.a_2(rw.a_2(rootQualifier, SearchDataSource::class, DefinitionLambdas(29), factoryKind, emptyList()))
                module.a(dataSourceFactory)
                rw.c_2(module, dataSourceFactory)

                val mapperFactory = sw.a_2(rw.a_2(rootQualifier, SearchMapper::class, ProviderLambdas(0), factoryKind, emptyList()))
                module.a(mapperFactory)
                rw.c_2(module, mapperFactory)

                val resultUseCaseFactory = sw.a_2(rw.a_2(rootQualifier, SearchResultUseCase::class, ProviderLambdas(1), factoryKind, emptyList()))
                module.a(resultUseCaseFactory)
                rw.c_2(module, resultUseCaseFactory)

                val queryUseCaseFactory = sw.a_2(rw.a_2(rootQualifier, SearchQueryUseCase::class, ProviderLambdas(2), factoryKind, emptyList()))
                module.a(queryUseCaseFactory)
                rw.c_2(module, queryUseCaseFactory)
                // Kind 1 returns Unit, so the caller gets no value back; every effect lands on the
                // module passed in.
                Unit
            }

            // Options of the repository definition: also bind it to its interface
            2 -> {
                // Runs on the repository definition passed in from kind 1. The result of
                // definition.e plus SearchRepository::class goes to definition.a, so
                // SearchRepository is added alongside whatever e already holds.
                val definition = input as rw.a_2<*>
                definition.a(definition.e + SearchRepository::class)
                Unit
            }

            // Kinds 3 and 4 are the same test and are true only for a hyphen. Kinds 6 and 7
            // likewise test only for a colon.
            3 -> (input as Char) == '-'

            4 -> (input as Char) == '-'

            // Accepts the letter T in either case. Any other character, a space included, gives
            // false.
            5 -> {
                val character = input as Char
                character == 'T' || character == 't'
            }

            6 -> (input as Char) == ':'

            7 -> (input as Char) == ':'

            // True for exactly the ten characters '0' to '9'. The colon directly follows '9' in
            // ASCII, so the strict upper bound excludes it. For example, '7' gives true, while ':'
            // and '/' give false.
            8 -> {
                val character = input as Char
                '0' <= character && character < ':'
            }

            // Calls a() on the input, discards any result and returns Unit.
            9 -> {
                (input as r2.h0_2).a()
                Unit
            }

            10 -> {
                input as p2.e1_2
                Unit
            }

            11 -> {
                // This is the same cast-only pattern as kind 0, here for a Long. A null input also
                // throws, because the cast is to a non-null type.
                input as Long
                Unit
            }

            // Builds the overscroll effect from the current composition locals
            12 -> {
                // Three values are read from the scope. Context and density are cast to non-null
                // types, so a null there throws; only the configuration may be null.
                val scope = input as e1.l1_2
                // The value read here is not kept.
                y.k_2.a
                val context = e1.j.v(scope, AndroidCompositionLocals_androidKt.b) as Context
                val density = e1.j.v(scope, s2.f1_2.h) as o3.c_2
                val configuration = e1.j.v(scope, y.l1_2.a) as y.k1_2?
                if (configuration != null) {
                    y.j(context, density, configuration.a, configuration.b)
                } else {
                    null
                }
            }

            13 -> {
                // The key and value come from static fields, not from the input. receiver.b is
                // called with the key first and the value second, and Unit is returned. The array
                // element read just before is not used.
                val receiver = input as z2.x_2
                val value = z2.h_2.c
                val key = z2.t_2.c
                z2.v_2.a[1]
                receiver.b(key, value)
                Unit
            }

            // Wraps the Int in a new y.v1_2 and returns it.
            14 -> y.v1_2(input as Int)

            15 -> {
                input as p2.e1_2
                Unit
            }

            // Returns the input unchanged once the cast succeeds.
            16 -> input as y9.g_2

            // Packed offset to a 2D animation vector; unspecified offsets map to the default vector
            17 -> {
                // The mask clears the top bit of each 32-bit half, so the test ignores the sign of
                // both coordinates. Any packed value that equals the constant after masking takes
                // the default branch.
                val offset = input as y1.b_2
                val packed = offset.a
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // x comes from the upper 32 bits and y from the lower 32, each read back as
                    // raw float bits. For example, 0x3F800000BF800000 gives x = 1.0 and y = -1.0,
                    // the reverse of kind 18.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
                    w.l_2(x, y)
                } else {
                    z0.f0_2.a
                }
            }

            // 2D animation vector back to a packed offset
            18 -> {
                val vector = input as w.l_2
                val x = vector.a
                val y = vector.b
                // y's bits are masked to 32 bits because toLong sign-extends. For y = -1.0f, the
                // raw bits 0xBF800000 would otherwise become 0xFFFFFFFFBF800000 and overwrite x's
                // half. With x = 1.0f (0x3F800000), the result is 0x3F800000BF800000.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                y1.b_2(packed)
            }

            19 -> {
                // This is another cast-only callback; the input is checked and then ignored.
                input as h3.v_2
                Unit
            }

            // App module: screen models and shared stores
            20 -> {
                // Follows the same pattern as kind 1, but no entry gets an options lambda. The
                // entries through the second SelectionModel stop at rw.c_2, while from IntroModel
                // on each rw.c_2 result goes to vw.a_2.k with null.
                val module = input as uw.a_2
                val rootQualifier = zw.a_2.e
                val factoryKind = rw.b_2.Factory

                // Each entry names its lambda by dispatcher and index, and the indices run out of
                // order across ProviderLambdas and BindingLambdas. An index must stay with its
                // class when entries are reordered.
                val dashboardFactory = sw.a_2(rw.a_2(rootQualifier, DashboardModel::class, ProviderLambdas(24), factoryKind, emptyList()))
                module.a(dashboardFactory)
                rw.c_2(module, dashboardFactory)

                val overviewFactory = sw.a_2(rw.a_2(rootQualifier, OverviewModel::class, BindingLambdas(5), factoryKind, emptyList()))
                module.a(overviewFactory)
                rw.c_2(module, overviewFactory)

                val detailsFactory = sw.a_2(rw.a_2(rootQualifier, DetailsModel::class, BindingLambdas(12), factoryKind, emptyList()))
                module.a(detailsFactory)
                rw.c_2(module, detailsFactory)

                val summaryFactory = sw.a_2(rw.a_2(rootQualifier, SummaryModel::class, BindingLambdas(13), factoryKind, emptyList()))
                module.a(summaryFactory)
                rw.c_2(module, summaryFactory)

                val resultsFactory = sw.a_2(rw.a_2(rootQualifier, ResultsModel::class, BindingLambdas(14), factoryKind, emptyList()))
                module.a(resultsFactory)
                rw.c_2(module, resultsFactory)

                val progressFactory = sw.a_2(rw.a_2(rootQualifier, ProgressModel::class, BindingLambdas(15), factoryKind, emptyList()))
                module.a(progressFactory)
                rw.c_2(module, progressFactory)

                val progressStatusFactory = sw.a_2(rw.a_2(rootQualifier, ProgressStatusModel::class, BindingLambdas(16), factoryKind, emptyList()))
                module.a(progressStatusFactory)
                rw.c_2(module, progressStatusFactory)

                val optionsFactory = sw.a_2(rw.a_2(rootQualifier, OptionsModel::class, BindingLambdas(17), factoryKind, emptyList()))
                module.a(optionsFactory)
                rw.c_2(module, optionsFactory)

                val selectionFactory = sw.a_2(rw.a_2(rootQualifier, SelectionModel::class, BindingLambdas(18), factoryKind, emptyList()))
                module.a(selectionFactory)
                rw.c_2(module, selectionFactory)

                val previewFactory = sw.a_2(rw.a_2(rootQualifier, PreviewModel::class, ProviderLambdas(14), factoryKind, emptyList()))
                module.a(previewFactory)
                rw.c_2(module, previewFactory)

                val historyFactory = sw.a_2(rw.a_2(rootQualifier, HistoryModel::class, ProviderLambdas(15), factoryKind, emptyList()))
                module.a(historyFactory)
                rw.c_2(module, historyFactory)

                val reportsFactory = sw.a_2(rw.a_2(rootQualifier, ReportsModel::class, ProviderLambdas(16), factoryKind, emptyList()))
                module.a(reportsFactory)
                rw.c_2(module, reportsFactory)

                val toolsFactory = sw.a_2(rw.a_2(rootQualifier, ToolsModel::class, ProviderLambdas(17), factoryKind, emptyList()))
                module.a(toolsFactory)
                rw.c_2(module, toolsFactory)

                val profileFactory = sw.a_2(rw.a_2(rootQualifier, ProfileModel::class, ProviderLambdas(18), factoryKind, emptyList()))
                module.a(profileFactory)
                rw.c_2(module, profileFactory)

                val welcomeFactory = sw.a_2(rw.a_2(rootQualifier, WelcomeModel::class, ProviderLambdas(19), factoryKind, emptyList()))
                module.a(welcomeFactory)
                rw.c_2(module, welcomeFactory)

                val secondSelectionFactory = sw.a_2(rw.a_2(rootQualifier, SelectionModel::class, ProviderLambdas(20), factoryKind, emptyList()))
                module.a(secondSelectionFactory)
                rw.c_2(module, secondSelectionFactory)

                val introFactory = sw.a_2(rw.a_2(rootQualifier, IntroModel::class, ProviderLambdas(21), factoryKind, emptyList()))
                module.a(introFactory)
                vw.a_2.k(rw.c_2(module, introFactory), null)

                val ratingFactory = sw.a_2(rw.a_2(rootQualifier, RatingModel::class, ProviderLambdas(22), factoryKind, emptyList()))
                module.a(ratingFactory)
                vw.a_2.k(rw.c_2(module, ratingFactory), null)

                val helpFactory = sw.a_2(rw.a_2(rootQualifier, HelpModel::class, ProviderLambdas(23), factoryKind, emptyList()))
                module.a(helpFactory)
                vw.a_2.k(rw.c_2(module, helpFactory), null)

                val infoFactory = sw.a_2(rw.a_2(rootQualifier, InfoModel::class, ProviderLambdas(25), factoryKind, emptyList()))
                module.a(infoFactory)
                vw.a_2.k(rw.c_2(module, infoFactory), null)

                val browserFactory = sw.a_2(rw.a_2(rootQualifier, BrowserModel::class, ProviderLambdas(26), factoryKind, emptyList()))
                module.a(browserFactory)
                vw.a_2.k(rw.c_2(module, browserFactory), null)

                val effectsFactory = sw.a_2(rw.a_2(rootQualifier, EffectsModel::class, ProviderLambdas(27), factoryKind, emptyList()))
                module.a(effectsFactory)
                vw.a_2.k(rw.c_2(module, effectsFactory), null)

                val editorFactory = sw.a_2(rw.a_2(rootQualifier, EditorModel::class, ProviderLambdas(28), factoryKind, emptyList()))
                module.a(editorFactory)
                vw.a_2.k(rw.c_2(module, editorFactory), null)

                val pickerFactory = sw.a_2(rw.a_2(rootQualifier, PickerModel::class, ProviderLambdas(29), factoryKind, emptyList()))
                module.a(pickerFactory)
                vw.a_2.k(rw.c_2(module, pickerFactory), null)

                // From here the factory entries go through BooleanHashHelper.registerFactory,
                // which receives the module itself, so there is no separate module.a call. Its
                // return value is what rw.c_2 receives.
                val viewerFactory = BooleanHashHelper.registerFactory(rw.a_2(rootQualifier, ViewerModel::class, BindingLambdas(0), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, viewerFactory), null)

                // From this entry on, the qualifier comes from ScopeQualifiers.rootQualifier() on
                // each call rather than from the zw.a_2.e value read once above.
                val filterFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), FilterModel::class, BindingLambdas(1), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, filterFactory), null)

                val sortingFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), SortingModel::class, BindingLambdas(2), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, sortingFactory), null)

                val scheduleFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), ScheduleModel::class, BindingLambdas(3), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, scheduleFactory), null)

                val queueFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), QueueModel::class, BindingLambdas(4), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, queueFactory), null)

                val sessionFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), SessionModel::class, BindingLambdas(6), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, sessionFactory), null)

                val accountFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), AccountModel::class, BindingLambdas(7), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, accountFactory), null)

                val statusFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), StatusModel::class, BindingLambdas(8), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, statusFactory), null)

                val galleryFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), GalleryModel::class, BindingLambdas(9), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, galleryFactory), null)

                val actionsFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), ActionsModel::class, BindingLambdas(10), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, actionsFactory), null)

                val coreFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), CoreModel::class, ProviderLambdas(3), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, coreFactory), null)

                // The stores use the singleton kind and the sw.d_2 wrapper instead of sw.a_2, and
                // they still call module.a directly. The singleton kind is read once here and
                // reused by every later store, EventStore included.
                val progressStoreQualifier = ScopeQualifiers.rootQualifier()
                val singletonKind = rw.b_2.Singleton
                val progressStoreSingleton = sw.d_2(rw.a_2(progressStoreQualifier, ProgressStore::class, ProviderLambdas(9), singletonKind, emptyList()))
                module.a(progressStoreSingleton)
                vw.a_2.k(rw.c_2(module, progressStoreSingleton), null)

                val preferencesStoreSingleton = sw.d_2(rw.a_2(ScopeQualifiers.rootQualifier(), PreferencesStore::class, ProviderLambdas(10), singletonKind, emptyList()))
                module.a(preferencesStoreSingleton)
                vw.a_2.k(rw.c_2(module, preferencesStoreSingleton), null)

                val stateStoreSingleton = sw.d_2(rw.a_2(ScopeQualifiers.rootQualifier(), StateStore::class, ProviderLambdas(11), singletonKind, emptyList()))
                module.a(stateStoreSingleton)
                vw.a_2.k(rw.c_2(module, stateStoreSingleton), null)

                val cacheStoreSingleton = sw.d_2(rw.a_2(ScopeQualifiers.rootQualifier(), CacheStore::class, ProviderLambdas(12), singletonKind, emptyList()))
                module.a(cacheStoreSingleton)
                vw.a_2.k(rw.c_2(module, cacheStoreSingleton), null)

                val launcherFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), LauncherModel::class, ProviderLambdas(4), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, launcherFactory), null)

                val historyTrackerFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), HistoryTracker::class, ProviderLambdas(5), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, historyTrackerFactory), null)

                val noticesFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), NoticesModel::class, ProviderLambdas(6), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, noticesFactory), null)

                val bannerFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), BannerModel::class, BindingLambdas(11), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, bannerFactory), null)

                val eventStoreSingleton = sw.d_2(rw.a_2(ScopeQualifiers.rootQualifier(), EventStore::class, ProviderLambdas(13), singletonKind, emptyList()))
                module.a(eventStoreSingleton)
                vw.a_2.k(rw.c_2(module, eventStoreSingleton), null)

                val controlsFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), ControlsModel::class, ProviderLambdas(7), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, controlsFactory), null)

                // CoreSettingsModel is the last entry; like the other factory entries after the
                // viewer, it goes through the helper and then vw.a_2.k with null.
                val coreSettingsFactory = BooleanHashHelper.registerFactory(rw.a_2(ScopeQualifiers.rootQualifier(), CoreSettingsModel::class, ProviderLambdas(8), factoryKind, emptyList()), module)
                vw.a_2.k(rw.c_2(module, coreSettingsFactory), null)
                // Kind 20 returns Unit, so the module passed in is the only place its work shows.
                Unit
            }

            21 -> {
                input as e1.j0_2
                // Ignores the input after the cast and returns a new DisposeActions(2) on every
                // call.
                DisposeActions(2)
            }

            22 -> {
                // This is a cast-only callback for an Int. The two kinds after it return the
                // context element only when it has the wanted type and null otherwise, with any
                // unknown kind taking the second test.
                input as Int
                Unit
            }

            // Picks the element out of a coroutine context when it has the wanted type
            23 -> (input as CoroutineContext.Element) as? zu.z_2

            else -> (input as CoroutineContext.Element) as? zu.d1_2
        }
    }
}
