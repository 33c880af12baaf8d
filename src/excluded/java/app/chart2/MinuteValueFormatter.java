/*
 * Formats a chart value by casting the float to int, which truncates toward zero (12.9 gives 12,
 * -0.5 gives 0), then adding " min" through withSuffix.
 */
package app.chart2;

import app.charting.ValueLabelFormatter;
import app.text.BooleanHashHelper;

public final class MinuteValueFormatter extends ValueLabelFormatter {
    @Override
    public final String formatValue(float value) {
        return BooleanHashHelper.withSuffix((int) value, " min");
    }
}
