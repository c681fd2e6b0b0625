/*
 * Runs the lookup that LikeDaoImpl.findByIdAndName builds and turns the first row into a
 * LocalLike, as the callable behind its Single. It opens a cursor on the DAO's database, resolves
 * the six column indexes by name, maps at most one row and closes the cursor in finally. When no
 * row matches it throws EmptyResultSetException, so the Single delivers an error instead of a null
 * value.
 */
package app.db2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.LocalLike;
import se.velrivik.pitch.utils.JsonConverter;

public final class LikeQueryCallable implements Callable {
    public final LikeDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LikeQueryCallable(LikeDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.dao = daoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        LocalLike localLike;
        // The query runs on the calling thread with no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index lookup throws if the column is missing, so a schema mismatch fails before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_liked");
            int likeFetchTimerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_fetch_timer");
            int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
            // Only the first row is mapped; any further matches are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                long contentId = cursor.getLong(contentIdIndex);
                // Any nonzero value reads as liked, matching the 1 or 0 written by the insert
                // adapter.
                boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                String likeFetchTimer = cursor.isNull(likeFetchTimerIndex) ? null : cursor.getString(likeFetchTimerIndex);
                // parseDate is the reverse of the dateToString call used when the row was written.
                Date likeFetchDate = JsonConverter.Companion.parseDate(likeFetchTimer);
                String typeId = cursor.isNull(typeIdIndex) ? null : cursor.getString(typeIdIndex);
                localLike = new LocalLike(id, contentType, contentId, isLiked, likeFetchDate, typeId);
            } else {
                localLike = null;
            }
            if (localLike != null) {
                return localLike;
            }
            // The SQL text is appended so the error shows which query came back empty.
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.getSql()));
        } finally {
            cursor.close();
        }
    }

    /**
     * release() runs only when this callable is garbage-collected, not when call() finishes. The JVM may
     * also never run finalize.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
