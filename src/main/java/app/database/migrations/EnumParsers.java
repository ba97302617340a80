/*
 * Turns stored names back into SDK enum constants and falls back to each enum's DEFAULT constant
 * when a name does not resolve. It also turns a stream type back into its name.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

public final class EnumParsers {
    public static PSConnectionType parseConnectionType(String value) {
        PSConnectionType type = PSConnectionType.DEFAULT;
        new ConnectionTypeLookup(value);
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null. Catching Throwable maps both cases to DEFAULT, so parseConnectionType(null)
        // returns PSConnectionType.DEFAULT.
        try {
            return PSConnectionType.valueOf(value);
        } catch (Throwable e) {
            // unknown name: fall back to DEFAULT
            return type;
        }
    }

    public static PSLoginType parseLoginType(String value) {
        PSLoginType type = PSLoginType.DEFAULT;
        new LoginTypeLookup(value);
        try {
            return PSLoginType.valueOf(value);
        } catch (Throwable e) {
            // unknown name: fall back to DEFAULT
            return type;
        }
    }

    public static PSPlaylistType parsePlaylistType(String value) {
        PSPlaylistType type = PSPlaylistType.DEFAULT;
        new PlaylistTypeLookup(value);
        try {
            return PSPlaylistType.valueOf(value);
        } catch (Throwable e) {
            // unknown name: fall back to DEFAULT
            return type;
        }
    }

    public static PSStreamType parseStreamType(String value) {
        PSStreamType type = PSStreamType.DEFAULT;
        new StreamTypeLookup(value);
        try {
            return PSStreamType.valueOf(value);
        } catch (Throwable e) {
            // unknown name: fall back to DEFAULT
            return type;
        }
    }

    /**
     * Inverse of parseStreamType for every constant: parseStreamType(streamTypeName(t)) returns t.
     * A null argument throws NullPointerException.
     */
    public static String streamTypeName(PSStreamType value) {
        return value.name();
    }
}
