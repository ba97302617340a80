package app.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the user-data rows whose uid is in the list, one placeholder per id, in a transaction.
 */
public final class DeleteAllByIdsCallable implements Callable<Unit> {
    public final UserDataManageDao dao;
    public final List ids;

    public DeleteAllByIdsCallable(UserDataManageDao dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM UserDataManageModel WHERE uid IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        SupportSQLiteStatement statement = dao.database.compileStatement(builder.append(")").toString());
        int index = 1;
        for (Object id : ids) {
            statement.bindLong(index++, ((Number) id).longValue());
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            Statements.closeQuietly(statement);
        }
    }
}
