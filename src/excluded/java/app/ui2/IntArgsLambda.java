/*
 * Passes three stored ints and the composer it receives to UiComponents.VerticalSpacer; both kinds
 * make the same call, so kind does not change the result.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgsLambda implements Function2 {
    public final int kind;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;

    public IntArgsLambda(int remoteConfig, int index, int spacing, int kindCode) {
        this.kind = kindCode;
        this.firstInt = remoteConfig;
        this.secondInt = index;
        this.thirdInt = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $composer;
        int i = this.kind;
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Number) changed).intValue();
        switch (i) {
            case 0:
                // secondInt has its low bit set before e1.j.B (4 becomes 5); firstInt is passed
                // first and thirdInt last, after the composer and the derived value.
                $composer = e1.j.B(this.secondInt | 1);
                UiComponents.VerticalSpacer(this.firstInt, composer2, $composer, this.thirdInt);
                return Unit.INSTANCE;

            default:
                $composer = e1.j.B(this.secondInt | 1);
                UiComponents.VerticalSpacer(this.firstInt, composer2, $composer, this.thirdInt);
                return Unit.INSTANCE;

        }
    }
}
