/*
 * Shared UPDATE that sets endTime on ReelModel rows matching connectionId, contentId and
 * localProfileId, with profileId, season and episode each compared null-safe.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ReelEndTimeUpdateQuery extends SharedSQLiteStatement {
   public ReelEndTimeUpdateQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Each null-safe filter takes its value twice, ten placeholders in all.
      return "UPDATE ReelModel SET endTime = ? WHERE connectionId = ? AND contentId =? AND localProfileId = ?  AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?)";
   }
}
