package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import sqlbase.BaseSqlStatement;

public final class UpdateCatchupCategoryQuery extends BaseSqlStatement {
    public UpdateCatchupCategoryQuery(PSDatabase db) {
        super(db);
    }

    @Override // sqlbase.BaseSqlStatement
    public final String createQuery() {
        // Bind order: 1 = isCatchupCategory, then connectionId, categoryId and streamType as 2 to
        // 4.
        return "UPDATE CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
