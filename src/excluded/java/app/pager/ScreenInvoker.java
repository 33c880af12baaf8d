/*
 * Wraps one screen's navigation call as a Kotlin two-argument callback that takes a composer and a
 * flags value. The constructor captures the tag, two b1_2 states, seven callbacks, the
 * PrefViewModel, the MonetizationInstall and the HistoryTracker. Each invoke passes all of them,
 * unchanged, to ScreenUtils.mainNavigation along with the composer it receives and returns Unit.
 */
package app.pager;

import e1.b1_2;
import e1.j;
import e1.o_2;

import app.ads.timer.MonetizationInstall;
import app.screens.ScreenUtils;

import history.HistoryTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {

    public final String tag;

    public final MonetizationInstall resolver;

    public final b1_2 sourceState;

    public final b1_2 targetState;

    public final Function0 onStart;

    public final Function0 onStop;

    public final Function1 onItem;

    public final Function1 onError;

    public final Function1 onResult;

    public final Function0 onCancel;

    public final Function0 onDone;

    public final PrefViewModel options;

    public final HistoryTracker host;

      /**
       * Stores every captured value as given, so each later invoke replays the same inputs; the
       * trailing int is not kept.
       */
      public ScreenInvoker(String tag, b1_2 sourceState, b1_2 targetState, Function0 onStart, Function0 onStop, Function1 onItem, Function1 onError, Function1 onResult, Function0 onCancel, Function0 onDone, PrefViewModel options, MonetizationInstall resolver, HistoryTracker host, int changed) {
        this.tag = tag;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onItem = onItem;
        this.onError = onError;
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.options = options;
        this.resolver = resolver;
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // The first argument must be an o_2, or the cast throws ClassCastException.
        o_2 composer = (o_2) composerValue;
        ((Integer) flagsValue).getClass();
        // The flags passed on come from j.B(1) on every call, not from flagsValue.
        int changed = j.B(1);
        // Only the composer can differ between calls; all other arguments are the fields set in
        // the constructor.
        ScreenUtils.mainNavigation(this.tag, this.sourceState, this.targetState, this.onStart, this.onStop, this.onItem, this.onError, this.onResult, this.onCancel, this.onDone, this.options, this.resolver, this.host, composer, changed);
        return Unit.INSTANCE;
    }
}
