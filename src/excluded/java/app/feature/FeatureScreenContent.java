/*
 * Defers drawing one of three screens until Compose calls it with a Composer and an Integer. The
 * mode chosen at construction decides the screen: 0 calls ScreenUtils.cleanerScreen, 1 calls
 * AppUtils.SimilarPhotosScreen, and any other value calls
 * app.compose.util.AppUtils.CleanerHomeContent. Every branch passes the same nine captured values
 * in the same order: title, subtitle, both states, options, the three callbacks and the view
 * model. Only the target function differs between branches.
 */
package app.feature;

import app.common3.AppUtils;
import app.jalnerel.JalneRelViewModel;
import app.screens.ScreenUtils;
import app.tasks3.ActionFactory;

import e1.ComposeUtils;
import e1.Composer;
import e1.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureScreenContent implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final MutableState titleState;
    public final MutableState enabledState;
    public final ActionFactory options;
    public final Function1 onClick;
    public final Function1 onBack;
    public final Function1 onToggle;
    public final JalneRelViewModel viewModel;

    /**
     * Only i2 is stored, as mode. For example i2 = 1 draws SimilarPhotosScreen, and i2 = 7 falls
     * to the default branch and draws CleanerHomeContent.
     */
    public FeatureScreenContent(String str, String str2, MutableState mutableState, MutableState mutableState2, ActionFactory actionFactory, Function1 function1, Function1 function12, Function1 function13, JalneRelViewModel jalneRelViewModel, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.titleState = mutableState;
        this.enabledState = mutableState2;
        this.options = actionFactory;
        this.onClick = function1;
        this.onBack = function12;
        this.onToggle = function13;
        this.viewModel = jalneRelViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and obj2 to Integer. A null second argument throws
        // NullPointerException, and a non-Integer one throws ClassCastException, before anything
        // is drawn.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same fixed constant goes through ComposeUtils.B in all three branches. It
                // does not depend on the incoming Integer, which is only checked for null.
                int B = ComposeUtils.B(134217729);
                ScreenUtils.cleanerScreen(this.title, this.subtitle, this.titleState, this.enabledState, this.options, this.onClick, this.onBack, this.onToggle, this.viewModel, composer, B);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int B2 = ComposeUtils.B(134217729);
                AppUtils.SimilarPhotosScreen(this.title, this.subtitle, this.titleState, this.enabledState, this.options, this.onClick, this.onBack, this.onToggle, this.viewModel, composer2, B2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int B3 = ComposeUtils.B(134217729);
                app.compose.util.AppUtils.CleanerHomeContent(this.title, this.subtitle, this.titleState, this.enabledState, this.options, this.onClick, this.onBack, this.onToggle, this.viewModel, composer3, B3);
                break;
        }
        return Unit.INSTANCE;
    }
}
