package app.core;

import ads_mobile_sdk.bs0;

import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A ContentLoader that can also run a suspending action against the bs0 state returned by
 * getState.
 */
public interface StatefulRunner extends ContentLoader
{
    default Object runWithState(Function2 action, ContinuationImpl continuation)
    {
        Object result = action.invoke(getState(), continuation);
        // The suspend marker is passed back so the caller suspends too; any other result is
        // dropped and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return result;
        }
        return Unit.INSTANCE;

    }

    bs0 getState();
}
