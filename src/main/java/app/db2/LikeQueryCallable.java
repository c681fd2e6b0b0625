package app.db2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.LocalLike;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Reads the first row of query as a LocalLike. Any further rows are ignored.
 */
public final class LikeQueryCallable implements Callable {
    public final LikeDaoImpl dao;
    public final e5.y_2 query;

    public LikeQueryCallable(LikeDaoImpl daoImpl, e5.y_2 query) {
        this.dao = daoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        LocalLike localLike;
        Cursor cursor = com.google.android.gms.internal.cast.j0_2.e(this.dao.database, this.query);
        try {
            int idIndex = lh.f_2.m(cursor, "id");
            int contentTypeIndex = lh.f_2.m(cursor, "content_type");
            int contentIdIndex = lh.f_2.m(cursor, "content_id");
            int isLikedIndex = lh.f_2.m(cursor, "is_liked");
            int likeFetchTimerIndex = lh.f_2.m(cursor, "like_fetch_timer");
            int typeIdIndex = lh.f_2.m(cursor, "type_id");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                long contentId = cursor.getLong(contentIdIndex);
                boolean isLiked = cursor.getInt(isLikedIndex) != 0;
                String likeFetchTimer = cursor.isNull(likeFetchTimerIndex) ? null : cursor.getString(likeFetchTimerIndex);
                Date likeFetchDate = JsonConverter.parseDate(likeFetchTimer);
                String typeId = cursor.isNull(typeIdIndex) ? null : cursor.getString(typeIdIndex);
                localLike = new LocalLike(id, contentType, contentId, isLiked, likeFetchDate, typeId);
            } else {
                localLike = null;
            }
            // An empty result surfaces as an EmptyResultSetException rather than as a null result,
            // so callers must handle the exception.
            if (localLike != null) {
                return localLike;
            }
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.b()));
        } finally {
            cursor.close();
        }
    }

    /**
     * g() runs only when this callable is garbage-collected, not when call() finishes. The JVM may
     * also never run finalize.
     */
    @Override
    public final void finalize() {
        this.query.g();
    }
}
