/*
 * Wraps a login-type name as a Kotlin function with no arguments, which resolves the name to its
 * PSLoginType constant when invoked.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginTypeLookup extends Lambda<PSLoginType> implements Function0<PSLoginType> {
    public final String value;

    public LoginTypeLookup(String str) {
        super(0);
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PSLoginType invoke() {
        // valueOf throws for a null or unknown name. There is no DEFAULT fallback here.
        return PSLoginType.valueOf(this.value);
    }
}
