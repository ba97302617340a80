/*
 * Deletes the connections that a device code (stored as their login code) created. Runs once, in the transaction CoroutinesRoom opens for it.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteConnectionByDeviceCodeCallable implements Callable<Unit> {
    public final ConnectionInfoDaoImpl dao;
    public final String deviceCode;

    public DeleteConnectionByDeviceCodeCallable(ConnectionInfoDaoImpl dao, String deviceCode) {
        this.dao = dao;
        this.deviceCode = deviceCode;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.database.compileStatement("DELETE FROM ConnectionInfoModel WHERE loginCode = ?");
        try {
            statement.bindString(1, deviceCode);
            statement.executeUpdateDelete();
        } finally {
            Statements.closeQuietly(statement);
        }
        return Unit.INSTANCE;
    }
}
