/*
 * Wraps a playlist-type name as a Kotlin function with no arguments, which resolves the name to
 * its PSPlaylistType constant when invoked.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistTypeLookup extends Lambda<PSPlaylistType> implements Function0<PSPlaylistType> {
    public final String value;

    public PlaylistTypeLookup(String str) {
        super(0);
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PSPlaylistType invoke() {
        // valueOf throws for a null or unknown name, and nothing here catches it.
        return PSPlaylistType.valueOf(this.value);
    }
}
