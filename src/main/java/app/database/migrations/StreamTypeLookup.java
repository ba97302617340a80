/*
 * Wraps a stream-type name as a Kotlin function with no arguments, which resolves the name to its
 * PSStreamType constant when invoked.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreamTypeLookup extends Lambda<PSStreamType> implements Function0<PSStreamType> {
    public final String value;

    public StreamTypeLookup(String str) {
        super(0);
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PSStreamType invoke() {
        // valueOf throws for a null or unknown name. There is no DEFAULT fallback here.
        return PSStreamType.valueOf(this.value);
    }
}
