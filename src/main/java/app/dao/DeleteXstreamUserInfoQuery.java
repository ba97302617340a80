package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class DeleteXstreamUserInfoQuery extends BaseSqlStatement {
    public DeleteXstreamUserInfoQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // No WHERE clause, so every row in the table is deleted.
        return "DELETE FROM XstreamUserInfoModel";
    }
}
