/*
 * Maps each PSStreamType ordinal to a case number from 1 to 6, so a switch can branch on a fixed
 * int.
 */
package app.config;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

/** Switch table over {@link PSStreamType} ordinals. */
public abstract class StreamTypeMapping {
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType;

    static {
        int[] table = new int[PSStreamType.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot at 0,
        // which no case matches; constants not listed also stay 0.
        try {
            table[PSStreamType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PSStreamType.EPG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PSStreamType.VOD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PSStreamType.SERIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[PSStreamType.CATCHUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[PSStreamType._247.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType = table;
    }
}
