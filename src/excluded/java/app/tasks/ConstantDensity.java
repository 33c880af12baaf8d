/*
 * Supplies a fixed density and a fixed second scale factor, both 1.0.
 */
package app.tasks;

public final class ConstantDensity implements o3.c_2 {
        @Override
        public final float getDensity() {
            return 1.0f;
        }

        @Override
        public final float X() {
            return 1.0f;
        }
    }
