/*
 * Writes the TMDB logo and genre of one title in one statement, matched by connection and row uid.
 * Runs once.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TmdbLogoAndGenreCallable implements Callable<Unit> {
    public final VodDao dao;
    public final String tmdbLogo;
    public final String tmdbGenre;
    public final long connectionId;
    public final long uid;

    public TmdbLogoAndGenreCallable(VodDao dao, String tmdbLogo, String tmdbGenre, long connectionId, long uid) {
        this.dao = dao;
        this.tmdbLogo = tmdbLogo;
        this.tmdbGenre = tmdbGenre;
        this.connectionId = connectionId;
        this.uid = uid;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("UPDATE VodModel SET tmdbLogo = ?, tmdbGenre = ? WHERE connectionId = ? AND uid = ?");
        try {
            statement.bindString(1, tmdbLogo);
            statement.bindString(2, tmdbGenre);
            statement.bindLong(3, connectionId);
            statement.bindLong(4, uid);
            statement.executeUpdateDelete();
        } finally {
            Statements.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }
}
