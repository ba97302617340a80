package app.epg;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The database is passed to Intrinsics.checkNotNullParameter but never stored, so instances hold no state.
 */
public final class DatabaseGuard {
    public DatabaseGuard(PSDatabase psDatabase) {
        Intrinsics.checkNotNullParameter(psDatabase, "psDatabase");
    }
}
