/*
 * Writes one login type into the database through the dao's shared loginTypeStatement, inside a
 * transaction, returning Kotlin's Unit.
 */
package app.dao;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateLoginTypeTask implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final PSLoginType loginType;

    public UpdateLoginTypeTask(ConnectionInfoDaoImpl dao, PSLoginType loginType) {
        this.dao = dao;
        this.loginType = loginType;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement writableStatement = this.dao.loginTypeStatement.acquire();
        // Only checks that the converter is non-null; the text bound below is the enum's name.
        this.dao.converter.getClass();
        PSLoginType value = this.loginType;
        // A null loginType throws NullPointerException here, before any transaction starts.
        String name = value.name();
        if (name == null) {
            writableStatement.bindNull(1);
        } else {
            writableStatement.bindString(1, name);
        }
        // Placeholder 1 is bound before the transaction; if the update throws, endTransaction
        // rolls it back and the statement is still released.
        this.dao.database.beginTransaction();
        try {
            writableStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.loginTypeStatement.release(writableStatement);
        }
    }}
