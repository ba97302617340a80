package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class DeletePurpleAiQuery extends BaseSqlStatement {
    public DeletePurpleAiQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // Binds one value, the uid of the row to delete.
        return "DELETE FROM PurpleAIModel WHERE uid = ?";
    }
}
