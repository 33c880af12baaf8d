/*
 * Static wrappers that return the scaled vertical and horizontal scroll factors from a given
 * ViewConfiguration.
 */
package app.tasks;

import android.view.ViewConfiguration;

public abstract class ViewScrollFactors {
    public static float verticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    public static float horizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }
}
