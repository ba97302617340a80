/*
 * Deletes, in one transaction, every UserProfileModel row whose connectionId is absent from the
 * given list, building the NOT IN clause with one placeholder per id.
 */
package app.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteProfilesCallable implements Callable {
   public final ChannelDaoImpl dao;
   public final List connectionIds;

   public DeleteProfilesCallable(ChannelDaoImpl dao, List connectionIds) {
      this.dao = dao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("DELETE FROM UserProfileModel WHERE connectionId NOT IN (");
      // For ids [4, 9] this yields "NOT IN (?,?)", and the loop below binds 4 at index 1 and 9 at
      // index 2.
      StringUtil.appendPlaceholders(builder, connectionIds.size());
      String sql = builder.append(")").toString();
      SupportSQLiteStatement statement = dao.database.compileStatement(sql);
      int index = 1;
      // Each id is unboxed, so a null entry throws before the transaction begins.
      for (Long connectionId : (List<Long>) connectionIds) {
         statement.bindLong(index, connectionId);
         index++;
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
