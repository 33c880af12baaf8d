/*
 * Two-argument callback that stores the arguments of one of two screens and replays them when
 * invoked. The first constructor sets kind 0 and feeds CompressScreens.ImageListContent; the
 * second sets kind 1 and feeds CongratulationsScreen. The three callback slots have fixed types,
 * and the other slots are Object and are cast back in invoke. A change to a constructor therefore
 * needs the matching branch updated.
 */
package app.callbacks2;

import android.content.Context;

import app.congratulations.CongratulationsScreenKt;
import app.congratulations.CongratulationsViewModel;
import app.animation.FileManager;
import app.imagepreview.ImagePreviewUiState;
import app.navigation.NavigationAction;
import app.remoteconfig2.RemoteConfigHolder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    /**
     * In both kinds, seventh and eighth are Function1 and fifth is Function0. The ninth slot holds
     * a Function0 for kind 0 but the view model for kind 1.
     */
    public final Function1 eighth;
    public final int kind;
    public final Object ninth;
    public final Object second;
    public final Function1 seventh;
    public final Object sixth;
    public final Object third;
    public final Function0 fifth;
    public final Object fourth;
    public final Object first;

    /**
     * Slots follow parameter order, first through ninth, and the trailing int is not stored.
     */
    public ScreenComposable(Context context, ImagePreviewUiState compressImageState, app.compress.CompressImageState compressImageState2, Pair pair, Function0 function0, FileManager fileManager, Function1 function1, Function1 function12, Function0 function02, int i) {
        this.kind = 0;
        this.first = context;
        this.second = compressImageState;
        this.third = compressImageState2;
        this.fourth = pair;
        this.fifth = function0;
        this.sixth = fileManager;
        this.seventh = function1;
        this.eighth = function12;
        this.ninth = function02;
    }

    /**
     * Here the order is shuffled: the Function0 goes to fifth, the view model to ninth and the
     * config holder to sixth. The trailing int is not stored.
     */
    public ScreenComposable(String str, MutableState mutableState, MutableState mutableState2, NavigationAction navigationAction, Function1 function1, Function1 function12, Function0 function0, CongratulationsViewModel congratulationsViewModel, RemoteConfigHolder remoteConfigHolder, int i) {
        this.kind = 1;
        this.first = str;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = navigationAction;
        this.seventh = function1;
        this.eighth = function12;
        this.fifth = function0;
        this.ninth = congratulationsViewModel;
        this.sixth = remoteConfigHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // Only this call passes 266241 to updateChangedFlags, and every other case passes 1.
                CompressScreens.ImageListContent((Context) this.first, (ImagePreviewUiState) this.second, (app.compress.CompressImageState) this.third, (Pair) this.fourth, this.fifth, (FileManager) this.sixth, this.seventh, this.eighth, (Function0) this.ninth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(266241));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // CongratulationsScreen takes an extra trailing 0 after the flags argument, which
                // ImageListContent does not.
                CongratulationsScreenKt.CongratulationsScreen((String) this.first, (MutableState) this.second, (MutableState) this.third, (NavigationAction) this.fourth, this.seventh, this.eighth, this.fifth, (CongratulationsViewModel) this.ninth, (RemoteConfigHolder) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
