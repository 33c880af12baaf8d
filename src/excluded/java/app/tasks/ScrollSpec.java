package app.tasks;

import app.ui2.MainScreenUtils;

/**
 * Node with an enabled flag whose d() returns one shared MainScreenUtils built with argument 1.
 */
public final class ScrollSpec extends s1.p_2 implements r2.z1_2 {
    public static final MainScreenUtils UTILS = new MainScreenUtils(1);
    public boolean enabled;

    @Override
    public final Object d() {
        return UTILS;
    }
}
