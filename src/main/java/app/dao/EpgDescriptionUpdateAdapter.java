/*
 * Room adapter that writes an EPGModelDescription back to its row: createQuery supplies the UPDATE
 * keyed on uid, and bind fills its nine placeholders from the entity.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

public final class EpgDescriptionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public EpgDescriptionUpdateAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation abort this statement and undo its changes, rather
      // than ignore or replace.
      return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connectionId` = ?,`epgChannelId` = ?,`programmeDate` = ?,`startTime` = ?,`endTime` = ?,`programmeTitle` = ?,`programmeDesc` = ? WHERE `uid` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      EPGModelDescription entity = (EPGModelDescription) value;
      // uid fills both the SET at 1 and the WHERE at 9, so the key is rewritten to itself; e.g.
      // uid 42 updates the row with uid 42.
      statement.bindLong(1, entity.getUid());
      statement.bindLong(2, entity.getConnectionId());
      // Null text fields are bound as SQL NULL, since bindString rejects null.
      if (entity.getEpgChannelId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getEpgChannelId());
      }

      if (entity.getProgrammeDate() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getProgrammeDate());
      }

      statement.bindLong(5, entity.getStartTime());
      statement.bindLong(6, entity.getEndTime());
      if (entity.getProgrammeTitle() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getProgrammeTitle());
      }

      if (entity.getProgrammeDesc() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getProgrammeDesc());
      }

      statement.bindLong(9, entity.getUid());
   }
}
