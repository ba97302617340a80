/*
 * Deletes every SeriesModel row whose connectionId is not in the given list, inside one
 * transaction on the SeriesDao's database.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class SaveSeriesListTransaction implements Callable<Unit> {
    public final SeriesDao seriesDao;
    public final List connectionIds;

    public SaveSeriesListTransaction(SeriesDao seriesDao, List list) {
        this.seriesDao = seriesDao;
        this.connectionIds = list;
    }

    @Override
    public Unit call() {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM SeriesModel WHERE connectionId NOT IN (");
        int size = this.connectionIds.size();
        // Each id gets one placeholder: for ids 4 and 9 the SQL ends NOT IN (?,?), and they are
        // bound at indices 1 and 2.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        SupportSQLiteStatement compileStatement = this.seriesDao.database.compileStatement(sb.toString());
        int i = 1;
        // Elements must be non-null Long values, because each one is unboxed with longValue.
        for (Long l : (List<Long>) this.connectionIds) {
            compileStatement.bindLong(i, l.longValue());
            i++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.seriesDao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.seriesDao.database.endTransaction();
            Statements.closeQuietly(compileStatement);
        }
    }
}
