/*
 * Holds a reusable DELETE on LiveChannelModelForSc matching channelUid, localProfileId and
 * profileId; profileId has to be bound at both 3 and 4 so that null matches a NULL column.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

@SuppressWarnings("unchecked")
public final class LiveChannelScDeleteQuery extends androidx.room.SharedSQLiteStatement {
  public LiveChannelScDeleteQuery(PSDatabase psDatabase) {
    super(psDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM LiveChannelModelForSc WHERE channelUid = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)";
  }
}
