/*
 * Sets activateProfile on every UserProfileModel row: 1 where uid equals the bound value, 0 for
 * all others.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ProfileActivateQuery extends SharedSQLiteStatement {
   public ProfileActivateQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE UserProfileModel SET activateProfile = (uid = ?)";
   }
}
