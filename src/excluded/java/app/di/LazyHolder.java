package app.di;

import app.common2.AppUtils;
import app.tasks.MultiActionLambda;
import modules.ModuleDsl;

public abstract class LazyHolder {
    /**
     * Built once when the class loads and shared by all readers.
     */
    public static final ModuleDsl lazyValue = AppUtils.module(new MultiActionLambda(23));
}
