/*
 * Abstract data source: fetchData takes a Kotlin continuation, so subclasses may suspend, register
 * receives a StoreRegistry, and reset takes no arguments.
 */
package app.core;

import app.store.StoreRegistry;

import kotlin.coroutines.Continuation;

public abstract class DataSourceBase {
    public abstract Object fetchData(AdInstance instance, Continuation continuation);

    public abstract void register(StoreRegistry registry);

    public abstract void reset();
}
