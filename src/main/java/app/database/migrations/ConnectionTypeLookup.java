/*
 * Wraps a connection-type name as a Kotlin function with no arguments, which resolves the name to
 * its PSConnectionType constant when invoked.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionTypeLookup extends Lambda<PSConnectionType> implements Function0<PSConnectionType> {
    public final String value;

    public ConnectionTypeLookup(String str) {
        super(0);
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PSConnectionType invoke() {
        // valueOf throws for a null or unknown name, and nothing here catches it.
        return PSConnectionType.valueOf(this.value);
    }
}
