package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodQueryCallable implements Callable {
    public final VodDao dao;

    public final hg.z1_2 statement;

    // call() releases this query in its finally block. Do not run the query again after call().
    public VodQueryCallable(VodDao vodDao, hg.z1_2 query) {
        this.dao = vodDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = lg.b_2.f(this.dao.database, this.statement, false, null);
        try {
            // Column positions are resolved once, before the row loop, so the SELECT may list
            // columns in any order.
            int uidIndex = lg.a_2.e(cursor, "uid");
            int connectionIdIndex = lg.a_2.e(cursor, "connectionId");
            int numIndex = lg.a_2.e(cursor, "num");
            int channelCountPerGroupIndex = lg.a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = lg.a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdIndex = lg.a_2.e(cursor, "categoryId");
            int categoryNameIndex = lg.a_2.e(cursor, "categoryName");
            int streamTypeIndex = lg.a_2.e(cursor, "streamType");
            int streamIdIndex = lg.a_2.e(cursor, "streamId");
            int nameIndex = lg.a_2.e(cursor, "name");
            int streamIconIndex = lg.a_2.e(cursor, "streamIcon");
            int yearIndex = lg.a_2.e(cursor, "year");
            int ratingIndex = lg.a_2.e(cursor, "rating");
            int rating5basedIndex = lg.a_2.e(cursor, "rating5based");
            int addedIndex = lg.a_2.e(cursor, "added");
            int customSidIndex = lg.a_2.e(cursor, "customSid");
            int containerExtensionIndex = lg.a_2.e(cursor, "containerExtension");
            int directSourceIndex = lg.a_2.e(cursor, "directSource");
            int userAgentIndex = lg.a_2.e(cursor, "userAgent");
            int isAdultIndex = lg.a_2.e(cursor, "isAdult");
            int tmdbIdIndex = lg.a_2.e(cursor, "tmdbId");
            int tmdbLogoIndex = lg.a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropIndex = lg.a_2.e(cursor, "tmdbBackdrop");
            int genreIndex = lg.a_2.e(cursor, "genre");
            int releaseDateIndex = lg.a_2.e(cursor, "releaseDate");
            int favouriteIndex = lg.a_2.e(cursor, "favourite");
            int favouriteUpdatedAtIndex = lg.a_2.e(cursor, "favouriteUpdatedAt");
            int lockIndex = lg.a_2.e(cursor, "lock");
            int hiddenIndex = lg.a_2.e(cursor, "hidden");
            int archiveIndex = lg.a_2.e(cursor, "archive");
            // Pre-sized to the cursor's row count.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each nullable text column is checked with isNull first, so SQL NULL becomes Java
                // null instead of depending on getString.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // Flags are stored as integers, and any nonzero value reads as true.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtIndex);
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                // The argument order differs from the column order: releaseDate comes before
                // tmdbId, tmdbLogo, tmdbBackdrop and genre. The null slots are not filled by this
                // query, and favouriteUpdatedAt goes last.
                Vod vod = new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt);
                result.add(vod);
            }
            return result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is always closed and the query
            // released.
            cursor.close();
            this.statement.release();
        }
    }
}
