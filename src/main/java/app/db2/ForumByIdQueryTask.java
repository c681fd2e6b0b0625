package app.db2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.LocalTopic;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Reads the first row of the given query as a LocalTopic. An empty result raises
 * EmptyResultSetException instead of returning null.
 */
public final class ForumByIdQueryTask implements Callable {
    public final AppDatabase dao;
    public final e5.y_2 query;

    public ForumByIdQueryTask(AppDatabase appDatabase, e5.y_2 sqlQuery) {
        this.dao = appDatabase;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        LocalTopic localTopic;
        Cursor c = com.google.android.gms.internal.cast.j0_2.e(this.dao.database, this.query);
        try {
            int idIndex = lh.f_2.m(c, "id");
            int insertedAtIndex = lh.f_2.m(c, "inserted_at");
            int createdAtIndex = lh.f_2.m(c, "created_at");
            int likedIndex = lh.f_2.m(c, "liked");
            int likesIndex = lh.f_2.m(c, "likes");
            int commentsCountIndex = lh.f_2.m(c, "comments_count");
            int titleIndex = lh.f_2.m(c, "title");
            int textIndex = lh.f_2.m(c, "text");
            int viewsIndex = lh.f_2.m(c, "views");
            int commentedIndex = lh.f_2.m(c, "is_commented");
            int premiumIndex = lh.f_2.m(c, "premium");
            int durationIndex = lh.f_2.m(c, "duration");
            int typeIndex = lh.f_2.m(c, "type");
            int imagesIndex = lh.f_2.m(c, "images");
            int latestCommentsIndex = lh.f_2.m(c, "latest_comments");
            int userIndex = lh.f_2.m(c, "user");
            int orderingIndex = lh.f_2.m(c, "ordering");
            int typeIdIndex = lh.f_2.m(c, "type_id");
            // Only the first row is read; any further rows the query returns are ignored.
            if (c.moveToFirst()) {
                long id = c.getLong(idIndex);
                // A NULL text column is passed to parseDate as null rather than as a string.
                Date insertedAt = JsonConverter.parseDate(c.isNull(insertedAtIndex) ? null : c.getString(insertedAtIndex));
                Date createdAt = JsonConverter.parseDate(c.isNull(createdAtIndex) ? null : c.getString(createdAtIndex));
                // Booleans are stored as integers, and any nonzero value reads as true.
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
                // A stored type name with no matching Type constant makes valueOf throw
                // IllegalArgumentException, which fails the whole read.
                localTopic = new LocalTopic(id, insertedAt, createdAt, liked, likes, commentsCount, title, text, views, commented, premium, duration, typeName != null ? Type.valueOf(typeName) : null, this.dao.converters.imageDescriptionsFromJson(c.isNull(imagesIndex) ? null : c.getString(imagesIndex)), this.dao.converters.commentsFromJson(c.isNull(latestCommentsIndex) ? null : c.getString(latestCommentsIndex)), this.dao.converters.userFromJson(c.isNull(userIndex) ? null : c.getString(userIndex)), c.getInt(orderingIndex), c.isNull(typeIdIndex) ? null : c.getString(typeIdIndex));
            } else {
                localTopic = null;
            }
            if (localTopic != null) {
                return localTopic;
            }
            // Reached only when the cursor had no row, because a built LocalTopic is never null.
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.b()));
        } finally {
            // The cursor is closed on every path, including the exception above.
            c.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.g();
    }
}
