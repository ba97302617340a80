/*
 * Reads the rows of a prepared, already-bound Room query into a list of PurpleAIModel objects.
 * call resolves the six columns by name, copies each row into a new model, and in a finally block
 * closes the cursor and releases the query, so the query can't be reused.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurpleAiQuery implements Callable {
    public final PurpleAiDao dao;
    public final RoomSQLiteQuery query;

    public PurpleAiQuery(PurpleAiDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String profileId;
        String question;
        RoomSQLiteQuery roomQuery = this.query;
        // false and null: no in-memory copy of the cursor and no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, roomQuery, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int localProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                // profileId, question and answer are nullable text; uid, connectionId and
                // localProfileId are read as longs without a null check.
                if (cursor.isNull(profileIdColumn)) {
                    profileId = null;
                }
                else profileId = cursor.getString(profileIdColumn);
                long localProfileId = cursor.getLong(localProfileIdColumn);
                if (cursor.isNull(questionColumn)) {
                    question = null;
                }
                else question = cursor.getString(questionColumn);
                // Arguments follow the column order, ending with answer read inline.
                arrayList.add(new PurpleAIModel(uid, connectionId, profileId, localProfileId, question, !cursor.isNull(answerColumn) ? cursor.getString(answerColumn) : null));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }}
