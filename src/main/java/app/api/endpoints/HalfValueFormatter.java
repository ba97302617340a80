/*
 * Halves a Long and formats it with one decimal using the default locale; null gives "".
 */
package app.api.endpoints;

import java.util.Arrays;

public abstract class HalfValueFormatter {
    public static final String formatHalfValue(Long value) {
        if (value == null) return "";
        double half = (double)value / (double)2L;
        return String.format("%.1f", Arrays.copyOf(new Object[]{half}, 1));
    }
}
