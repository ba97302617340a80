package app.epg;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

/**
 * Tabla que asigna a cada PSStreamType su caso en las sentencias switch.
 */
public abstract class StreamTypeSwitchMap {
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType;

    static {
        // Sized by the enum's length so every ordinal can index the array; types not listed keep
        // 0, the default case.
        int[] cases = new int[PSStreamType.values().length];
        // A constant missing at run time is skipped instead of failing class initialisation.
        try {
            cases[PSStreamType.SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PSStreamType.VOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType = cases;
    }
}
