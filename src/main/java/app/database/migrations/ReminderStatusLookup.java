/*
 * Wraps a reminder-status name as a Kotlin function with no arguments, which resolves the name to
 * its PSReminderStatus constant when invoked.
 */
package app.database.migrations;

import com.dorvobex.purplesdk.sdknums.PSReminderStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReminderStatusLookup extends Lambda<PSReminderStatus> implements Function0<PSReminderStatus> {
    public final String value;

    public ReminderStatusLookup(String str) {
        super(0);
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PSReminderStatus invoke() {
        // valueOf throws for a null or unknown name, and nothing here catches it.
        return PSReminderStatus.valueOf(this.value);
    }
}
