/*
 * Static one-line wrappers around Android platform calls: they clear a BottomAppBar's outline
 * shadow colors, clear an ImageDecoder's post processor, and create builders for text
 * classification and text selection requests; three methods are empty.
 */
package app.bottombar;

import android.graphics.ImageDecoder;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ApiCompat {
    public static void clearSpotShadow(BottomAppBar bottomBar) {
        // Color value 0 is fully transparent, so the spot shadow gets no visible tint.
        bottomBar.setOutlineSpotShadowColor(0);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static TextClassification.Request.Builder newTextClassificationRequest(CharSequence text, int start, int end) {
        // start and end bound the span of text to classify; the builder comes back unbuilt so
        // callers can set further options before build.
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static TextClassificationContext.Builder newTextClassificationContext(String packageName, String widgetType) {
        // Pairs the calling package name with the widget type so classifier requests can carry
        // that context.
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static TextSelection.Request.Builder newTextSelectionRequest(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }

    // Intentionally empty.
    public static void doNothing() {}

    public static void clearPostProcessor(ImageDecoder decoder) {
        // A null post processor removes any earlier one, so decoded images get no extra drawing
        // step.
        decoder.setPostProcessor(null);
    }

    public static void clearAmbientShadow(BottomAppBar bottomBar) {
        // Also transparent, matching the spot shadow call above.
        bottomBar.setOutlineAmbientShadowColor(0);
    }

    // Intentionally empty.
    public static void ignore() {}
}
