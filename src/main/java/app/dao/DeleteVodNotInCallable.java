/*
 * Deletes every VodModel row whose connectionId is not in the given list, building the IN clause
 * at run time with one placeholder per id, and runs it in a transaction.
 */
package app.dao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteVodNotInCallable implements Callable {
    public final VodDao dao;

    public final List connectionIds;

    public DeleteVodNotInCallable(VodDao vodDao, List list) {
        this.dao = vodDao;
        this.connectionIds = list;
    }

    @Override
    public final Object call() {
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("DELETE FROM VodModel WHERE connectionId NOT IN (");
        // One ? per element: for ids [4, 9, 12] the SQL ends in NOT IN (?,?,?), and the loop below
        // binds 4, 9 and 12 at positions 1 to 3.
        androidx.room.util.StringUtil.appendPlaceholders(builder, this.connectionIds.size());
        builder.append(")");

        String sql = builder.toString();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.database.compileStatement(sql);
        int _argIndex = 1;
        Iterator iterator = this.connectionIds.iterator();

        while(iterator.hasNext()) {
            Long connectionId = (Long)iterator.next();
            _stmt.bindLong(_argIndex, connectionId);
            _argIndex++;
        }
        this.dao.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            try {
                // The statement is compiled per call, so it is closed rather than released; an
                // IOException from close is ignored.
                _stmt.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
