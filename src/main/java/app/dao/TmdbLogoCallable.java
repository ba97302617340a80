/*
 * Writes the TMDB logo of one title, matched by connection and row uid. Runs once.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TmdbLogoCallable implements Callable<Unit> {
    public final VodDao dao;
    public final String tmdbLogo;
    public final long connectionId;
    public final long uid;

    public TmdbLogoCallable(VodDao dao, String tmdbLogo, long connectionId, long uid) {
        this.dao = dao;
        this.tmdbLogo = tmdbLogo;
        this.connectionId = connectionId;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("UPDATE VodModel SET tmdbLogo = ? WHERE connectionId = ? AND uid = ?");
        try {
            statement.bindString(1, tmdbLogo);
            statement.bindLong(2, connectionId);
            statement.bindLong(3, uid);
            statement.executeUpdateDelete();
        } finally {
            Statements.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }
}
