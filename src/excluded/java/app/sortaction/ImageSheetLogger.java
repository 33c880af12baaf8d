package app.sortaction;

import android.util.Log;

import fu.a_2;

import app.coroutines2.h_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zu.d0_2;

public final class ImageSheetLogger extends h_2 implements Function2 {
    public final boolean selected;

    public ImageSheetLogger(boolean selected, Continuation continuation) {
        super(2, continuation);
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageSheetLogger(selected, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is created per call and run immediately with Unit. No step suspends, so
        // the call returns Unit.
        return ((ImageSheetLogger) create((d0_2) scope, (Continuation) continuation))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // The resumed result goes through ResultKt.a before logging.
        ResultKt.a(result);
        Log.d("checked", "ContentsImageBottomSheet: isSelectedisSelectedisSelected " + this.selected);
        return Unit.a;
    }
}
