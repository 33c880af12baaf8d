/*
 * Carries flow, index, value and collector fields for SearchQuery.collect. When resumed, it stores
 * the value in result, sets the sign bit of state and calls collect again with itself.
 */
package coroutines;

import cv.c1_2;

import app.coroutines2.c_2;

public final class StateContinuation extends c_2 {

    public c1_2 flow;
    public int index;
    public final SearchQuery owner;
    public Object result;
    public int state;
    public Object value;
    public InstanceFactory collector;

    public StateContinuation(SearchQuery query, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.collect(this);
    }
}
