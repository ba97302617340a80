package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/** Closing a compiled statement once the callables are done with it. */
final class Statements {
    private Statements() {
    }

    // A failed close leaves nothing for the caller to undo, so it is ignored.
    static void closeQuietly(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }
}
