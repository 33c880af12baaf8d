/*
 * Logs one analytics event through AppLogger as a coroutine body, with kind choosing the event
 * name. invoke follows the Kotlin suspend-lambda pattern. It calls create to build a fresh
 * instance bound to the given Continuation, then runs invokeSuspend on that instance with Unit.
 * invokeSuspend never suspends: it rethrows a failed result, logs the event and returns Unit.
 */
package app.permission;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui2.AppLogger;

public final class PermissionReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which analytics event this coroutine logs
    public final int kind;
    /**
     * Every copy made in create receives this same logger, so all instances spawned from one
     * coroutine log to the same AppLogger.
     */
    public final AppLogger logger;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, and create ignores it, so the scope does not
        // affect what is logged. Every branch makes the same call.
        switch (this.kind) {
            case 0:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PermissionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0 to 4 are copied unchanged and any other value becomes 5. For example, kind 7
        // yields an instance with kind 5, which invokeSuspend still sends to its default branch,
        // so the logged event stays the same.
        switch (this.kind) {
            case 0:
                return new PermissionReportCoroutine(this.logger, continuation, 0);
            case 1:
                return new PermissionReportCoroutine(this.logger, continuation, 1);
            case 2:
                return new PermissionReportCoroutine(this.logger, continuation, 2);
            case 3:
                return new PermissionReportCoroutine(this.logger, continuation, 3);
            case 4:
                return new PermissionReportCoroutine(this.logger, continuation, 4);
            default:
                return new PermissionReportCoroutine(this.logger, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        AppLogger appLogger = this.logger;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception when the resumed value is a failed Result,
                // so nothing is logged in that case. With the Unit passed by invoke it returns
                // normally.
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("apps_report_back_clck_req_permission");
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("notification_blocker_back_clck_req_permission");
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("hi_scr_launch");
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("photo_compressor_back_clck_req_permission");
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("data_usage_back_clck_req_permission");
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                appLogger.logEvent("onboarding_screen_appear");
                return Unit.INSTANCE;
        }
    }

    public PermissionReportCoroutine(AppLogger appLogger, Continuation continuation, int i) {
        // The 2 is the arity handed to SuspendLambda, matching the two arguments of invoke. The
        // continuation is the one that create passes in.
        super(2, continuation);
        this.kind = i;
        this.logger = appLogger;
    }
}
