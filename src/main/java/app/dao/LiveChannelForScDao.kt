package app.dao

import androidx.room.RoomDatabase
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

/**
 * Room DAO for LiveChannelModelForSc rows: the channels a profile keeps in its own list, one row
 * per channel uid and profile. deleteStatement removes one channel from a profile's list.
 */
class LiveChannelForScDao(psDatabase: PSDatabase) {
    @JvmField
    val database: RoomDatabase = psDatabase

    @JvmField
    val deleteStatement = LiveChannelScDeleteQuery(psDatabase)
}
