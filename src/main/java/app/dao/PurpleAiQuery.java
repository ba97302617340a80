package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import sqlbase.RoomSqlQuery;
import sqlutil.CancellationSignalFactory;
import sqlutil.CursorColumns;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a PurpleAIModel and returns an ArrayList. The query is
 * released when call() ends.
 */
public final class PurpleAiQuery implements Callable {
    public final PurpleAiDao dao;
    public final RoomSqlQuery query;

    public PurpleAiQuery(PurpleAiDao dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String profileId;
        String question;
        RoomSqlQuery roomQuery = this.query;
        Cursor cursor = CancellationSignalFactory.query(this.dao.database, roomQuery, false, null);
        try {
            // Indices are resolved by column name once, before the loop.
            int uidColumn = CursorColumns.indexOf(cursor, "uid");
            int connectionIdColumn = CursorColumns.indexOf(cursor, "connectionId");
            int profileIdColumn = CursorColumns.indexOf(cursor, "profileId");
            int localProfileIdColumn = CursorColumns.indexOf(cursor, "localProfileId");
            int questionColumn = CursorColumns.indexOf(cursor, "question");
            int answerColumn = CursorColumns.indexOf(cursor, "answer");
            // No rows gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                // profileId is nullable text, while localProfileId is a separate long column read
                // without a null check.
                if (cursor.isNull(profileIdColumn)) {
                    profileId = null;
                }
                else profileId = cursor.getString(profileIdColumn);
                long localProfileId = cursor.getLong(localProfileIdColumn);
                if (cursor.isNull(questionColumn)) {
                    question = null;
                }
                else question = cursor.getString(questionColumn);
                // answer is read inline here; a SQL NULL answer becomes null, just like profileId
                // and question.
                arrayList.add(new PurpleAIModel(uid, connectionId, profileId, localProfileId, question, !cursor.isNull(answerColumn) ? cursor.getString(answerColumn) : null));
            }
            return arrayList;
        } finally {
            // Runs even if building a row throws, so the cursor and query are always freed.
            cursor.close();
            roomQuery.release();
        }
    }}
