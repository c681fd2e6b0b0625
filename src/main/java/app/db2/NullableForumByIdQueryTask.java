/*
 * Reads the first forum_table row of its bound query into a LocalTopic and returns null when the
 * cursor is empty. AppDatabase.observeById passes it to RxRoom.createFlowable, which can call it
 * again whenever forum_table changes, so the same pooled query is reused on every call and
 * released only in finalize. Decoding matches ForumByIdQueryTask column for column; only the empty
 * case differs.
 */
package app.db2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.LocalTopic;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.JsonConverter;

public final class NullableForumByIdQueryTask implements Callable {
    public final AppDatabase dao;
    public final RoomSQLiteQuery query;

    public NullableForumByIdQueryTask(AppDatabase appDatabase, RoomSQLiteQuery sqlQuery) {
        this.dao = appDatabase;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        LocalTopic localTopic;
        // A new cursor is opened on each call and closed in finally, even when decoding throws.
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Looking columns up by name keeps the mapping right however SELECT * orders them; a
            // missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(c, "inserted_at");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(c, "created_at");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(c, "liked");
            int likesIndex = CursorUtil.getColumnIndexOrThrow(c, "likes");
            int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(c, "comments_count");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(c, "title");
            int textIndex = CursorUtil.getColumnIndexOrThrow(c, "text");
            int viewsIndex = CursorUtil.getColumnIndexOrThrow(c, "views");
            int commentedIndex = CursorUtil.getColumnIndexOrThrow(c, "is_commented");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(c, "premium");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(c, "duration");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(c, "type");
            int imagesIndex = CursorUtil.getColumnIndexOrThrow(c, "images");
            int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(c, "latest_comments");
            int userIndex = CursorUtil.getColumnIndexOrThrow(c, "user");
            int orderingIndex = CursorUtil.getColumnIndexOrThrow(c, "ordering");
            int typeIdIndex = CursorUtil.getColumnIndexOrThrow(c, "type_id");
            // Only the first row is used.
            if (c.moveToFirst()) {
                long id = c.getLong(idIndex);
                Date insertedAt = JsonConverter.Companion.parseDate(c.isNull(insertedAtIndex) ? null : c.getString(insertedAtIndex));
                Date createdAt = JsonConverter.Companion.parseDate(c.isNull(createdAtIndex) ? null : c.getString(createdAtIndex));
                boolean liked = c.getInt(likedIndex) != 0;
                long likes = c.getLong(likesIndex);
                long commentsCount = c.getLong(commentsCountIndex);
                String title = c.isNull(titleIndex) ? null : c.getString(titleIndex);
                String text = c.isNull(textIndex) ? null : c.getString(textIndex);
                long views = c.getLong(viewsIndex);
                boolean commented = c.getInt(commentedIndex) != 0;
                boolean premium = c.getInt(premiumIndex) != 0;
                long duration = c.getLong(durationIndex);
                String typeName = c.isNull(typeIndex) ? null : c.getString(typeIndex);
                // Flags are true for any non-zero integer, type goes through Type.valueOf on the
                // stored name, and the JSON columns are decoded by the AppDatabase's converters.
                localTopic = new LocalTopic(id, insertedAt, createdAt, liked, likes, commentsCount, title, text, views, commented, premium, duration, typeName != null ? Type.valueOf(typeName) : null, this.dao.converters.imageDescriptionsFromJson(c.isNull(imagesIndex) ? null : c.getString(imagesIndex)), this.dao.converters.commentsFromJson(c.isNull(latestCommentsIndex) ? null : c.getString(latestCommentsIndex)), this.dao.converters.userFromJson(c.isNull(userIndex) ? null : c.getString(userIndex)), c.getInt(orderingIndex), c.isNull(typeIdIndex) ? null : c.getString(typeIdIndex));
            } else {
                localTopic = null;
            }
            // Returning null, rather than throwing, is how this task signals that no row matched.
            return localTopic;
        } finally {
            c.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is shared by every run of call, so it is released only when this object is
        // collected.
        this.query.release();
    }
}
