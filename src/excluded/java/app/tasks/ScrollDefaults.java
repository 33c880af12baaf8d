/*
 * Holds the shared singleton along with the default spring spec and the default DecaySpec.
 */
package app.tasks;

public final class ScrollDefaults {
        public static final ScrollDefaults INSTANCE = new ScrollDefaults();
        public static final w.z0_2 DefaultSpring = w.c_2.r(0.0f, 0.0f, null, 7);
        public static final DecaySpec DefaultDecay = new DecaySpec();
}
