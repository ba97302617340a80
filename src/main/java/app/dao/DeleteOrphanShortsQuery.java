package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class DeleteOrphanShortsQuery extends BaseSqlStatement {
    public DeleteOrphanShortsQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // Removes favourites whose shortUID has no matching ShortsDataModel row. NOT IN matches
        // nothing if that subquery yields a NULL uid.
        return "\n    DELETE FROM ShortsFavouriteDataModel\n    WHERE shortUID NOT IN (SELECT uid FROM ShortsDataModel)\n";
    }
}
