package app.epg;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import ww.Intrinsics;

/**
 * The database is passed to Intrinsics.p but never stored, so instances hold no state.
 */
public final class DatabaseGuard {
    public DatabaseGuard(PSDatabase psDatabase) {
        Intrinsics.p(psDatabase, "psDatabase");
    }
}
