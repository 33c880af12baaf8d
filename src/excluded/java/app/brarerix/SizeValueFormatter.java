/*
 * Formats chart values in one of two modes fixed by the constructor used. The Context constructor
 * sends values to FileSizeFormatter as a byte count, and the int constructor builds a grouped
 * DecimalFormat with that many decimals.
 */
package app.brarerix;

import android.content.Context;

import app.animation.FileSizeFormatter;

import java.text.DecimalFormat;

import zb.ValueFormatter;

public final class SizeValueFormatter extends ValueFormatter {
    /**
     * Holds the Context in mode 0 and a DecimalFormat in mode 1; getFormattedValue casts it
     * according to mode.
     */
    public Object formatter;
    public final int mode;

    public SizeValueFormatter(Context context) {
        this.mode = 0;
        this.formatter = context;
    }

    public SizeValueFormatter(int decimalPlaces) {
        this.mode = 1;
        setDecimalPlaces(decimalPlaces);
    }

    // mode 0 formats a byte count, mode 1 a plain number with fixed decimals
    @Override
    public String getFormattedValue(float value) {
        switch (mode) {
            case 0:
                // The cast to long drops the fraction, so 1536.9f is formatted as 1536 bytes.
                return FileSizeFormatter.format((Context) formatter, (long) value);
            default:
                return ((DecimalFormat) formatter).format(value);
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer sb = new StringBuffer();
        // For 2 decimals the loop builds ".00", giving the pattern "###,###,###,##0.00", so 1234.5
        // formats as "1,234.50" in a locale using comma grouping; 0 or a negative count adds no
        // decimal part.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        this.formatter = new DecimalFormat("###,###,###,##0" + sb.toString());
    }
}
