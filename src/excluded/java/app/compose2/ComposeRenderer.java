/*
 * Captures a state block, two longs and three ints so a composable can be run later as a
 * two-argument function of a composer and a change value. Invoke forwards all stored values plus
 * the composer to MediaStoreUris.g.
 */
package app.compose2;

import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.ComposeBlock;

import wg.MediaStoreUris;

public final class ComposeRenderer implements Function2 {

    public final ComposeBlock state;
    public final long start;
    public final long end;
    public final int count;
    public final int size;
    public final int mask;

    public ComposeRenderer(ComposeBlock state, long start, long end, int count, int size, int mask) {
        this.state = state;
        this.start = start;
        this.end = end;
        this.count = count;
        this.size = size;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        o_2 composer = (o_2) obj;
        ((Integer) changed).getClass();
        // The stored mask has bit 0 forced on before going through j.B. The incoming change
        // argument is only cast and plays no part in the call.
        int i = j.B(this.mask | 1);
        MediaStoreUris.g(state, this.start, this.end, this.count, this.size, composer, i);
        return Unit.a;
    }
}
