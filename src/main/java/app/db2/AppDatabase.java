/*
 * Maps LocalTopic objects to and from rows of forum_table, reads LocalLike rows from likes_table,
 * and exposes the work as RxJava Completable, Single and Flowable values. Inserts go through the
 * INSERT OR REPLACE adapter built in the constructor, whose bind method writes each topic field
 * into one of 18 placeholders. Single-row reads take a pooled RoomSQLiteQuery, bind the id and
 * hand it to ForumByIdQueryTask or NullableForumByIdQueryTask, which decode the cursor with this
 * object's converters. The other Completable methods wrap callables that are given this object,
 * and loadLikesInto fills a map keyed by type_id, splitting large maps into batches of 999 keys.
 */
package app.db2;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.feed.model.LocalLike;
import app.feed.model.LocalTopic;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.JsonConverter;

public final class AppDatabase  implements StandingRepository {
    /**
     * Converter for the image, comment and user JSON columns; the insert binding and both forum
     * query tasks reach it through this field, while dates go through the static
     * JsonConverter.Companion helpers instead.
     */
    public final JsonConverter converters = new JsonConverter();
    /**
     * Database used for the transaction in insertBlocking, the cursor in loadLikesInto, Rx
     * observation in observeById and the cursors opened by the query tasks.
     */
    public final RoomDatabase database;
    /**
     * Adapter that insertBlocking passes each topic to; Room compiles createQuery once and calls
     * bind to fill the statement before each insert.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statement for deleting one forum_table row by id; Room reuses its compiled form
     * between acquire and release.
     */
    public final DeleteForumByIdStatement deleteByIdStatement;
    /**
     * Shared statement that deletes every forum_table row, built alongside the by-id one.
     */
    public final DeleteAllForumsStatement deleteAllStatement;

    
    public AppDatabase(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that would break a uniqueness or primary-key constraint
                // is deleted before the new row is written, so a conflict overwrites the stored
                // row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `forum_table` (`id`,`inserted_at`,`created_at`,`liked`,`likes`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`images`,`latest_comments`,`user`,`ordering`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder numbers are 1-based and follow the column order in createQuery; changing
            // one list without the other shifts every later value into the wrong column.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                LocalTopic localTopic = (LocalTopic) entity;
                statement.bindLong(1, localTopic.getId());
                AppDatabase this_ = AppDatabase.this;
                // Dates are stored as the strings dateToString returns; a null result is written
                // as SQL NULL, and the query tasks read such columns back through parseDate.
                String insertedAt = JsonConverter.Companion.dateToString(localTopic.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertedAt);
                }
                JsonConverter jsonConverter = this_.converters;
                String createdAt = JsonConverter.Companion.dateToString(localTopic.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAt);
                }
                // Booleans are stored as 1 or 0, and the readers treat any non-zero integer as
                // true.
                statement.bindLong(4, localTopic.getMLiked() ? 1 : 0);
                statement.bindLong(5, localTopic.getMLikes());
                statement.bindLong(6, localTopic.getMCommentsCount());
                String title = localTopic.getMTitle();
                if (title == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, title);
                }
                String text = localTopic.getMText();
                if (text == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, text);
                }
                statement.bindLong(9, localTopic.getMViews());
                statement.bindLong(10, localTopic.getCommented() ? 1 : 0);
                statement.bindLong(11, localTopic.isPremium() ? 1 : 0);
                statement.bindLong(12, localTopic.getDuration());
                Type type = localTopic.getType();
                // The enum is stored by its constant name and the query tasks rebuild it with
                // Type.valueOf, so renaming a constant makes rows written earlier throw
                // IllegalArgumentException when read.
                String name = type != null ? type.name() : null;
                if (name == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, name);
                }
                // Images, latest comments and user are serialized to JSON text by the shared
                // converter; a null JSON string becomes SQL NULL, which the readers pass back to
                // the converter as null.
                String imagesJson = jsonConverter.imageDescriptionsToJson(localTopic.getMImages());
                if (imagesJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, imagesJson);
                }
                String commentsJson = jsonConverter.commentsToJson(localTopic.getMLatestComments());
                if (commentsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, commentsJson);
                }
                String userJson = jsonConverter.userToJson(localTopic.getMUser());
                if (userJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, userJson);
                }
                // ordering is the sort key of the query that getCache builds, ORDER BY ordering
                // ASC.
                statement.bindLong(17, localTopic.getOrdering());
                String typeId = localTopic.getTypeId();
                if (typeId == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, typeId);
                }
            }
        };
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `forum_table` (`id`,`inserted_at`,`created_at`,`liked`,`likes`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`images`,`latest_comments`,`user`,`ordering`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                LocalTopic localTopic = (LocalTopic) entity;
                statement.bindLong(1, localTopic.getId());
                AppDatabase this_ = AppDatabase.this;
                String insertedAt = JsonConverter.Companion.dateToString(localTopic.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertedAt);
                }
                JsonConverter jsonConverter = this_.converters;
                String createdAt = JsonConverter.Companion.dateToString(localTopic.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, createdAt);
                }
                statement.bindLong(4, localTopic.getMLiked() ? 1 : 0);
                statement.bindLong(5, localTopic.getMLikes());
                statement.bindLong(6, localTopic.getMCommentsCount());
                String title = localTopic.getMTitle();
                if (title == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, title);
                }
                String text = localTopic.getMText();
                if (text == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, text);
                }
                statement.bindLong(9, localTopic.getMViews());
                statement.bindLong(10, localTopic.getCommented() ? 1 : 0);
                statement.bindLong(11, localTopic.isPremium() ? 1 : 0);
                statement.bindLong(12, localTopic.getDuration());
                Type type = localTopic.getType();
                String name = type != null ? type.name() : null;
                if (name == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, name);
                }
                String imagesJson = jsonConverter.imageDescriptionsToJson(localTopic.getMImages());
                if (imagesJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, imagesJson);
                }
                String commentsJson = jsonConverter.commentsToJson(localTopic.getMLatestComments());
                if (commentsJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, commentsJson);
                }
                String userJson = jsonConverter.userToJson(localTopic.getMUser());
                if (userJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, userJson);
                }
                statement.bindLong(17, localTopic.getOrdering());
                String typeId = localTopic.getTypeId();
                if (typeId == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, typeId);
                }
            }
        };
        // Both shared delete statements are created once per AppDatabase and bound to the same
        // database as the insertion adapter.
        this.deleteByIdStatement = new DeleteForumByIdStatement(database);
        this.deleteAllStatement = new DeleteAllForumsStatement(database);
    }

    @Override
    public final Completable deleteById(long id) {
        // Completable.fromCallable defers the work, so nothing touches the database until the
        // Completable is subscribed; the id is only captured here.
        return Completable.fromCallable(new DeleteByIdCallable(this, id));
    }

    @Override
    public final Completable insert(LocalTopic found) {
        // Deferred like deleteById: the topic and this object are handed to LineupSaveTask, and
        // its call runs only on subscription.
        return Completable.fromCallable(new LineupSaveTask(this, found));
    }

    /**
     * Inserts one topic synchronously on the calling thread; the argument must be a LocalTopic, or
     * the cast throws ClassCastException before any transaction starts.
     */
    public final void insertBlocking(Object entity) {
        LocalTopic localTopic = (LocalTopic) entity;
        RoomDatabase db = this.database;
        // setTransactionSuccessful() is reached only when the insert returns without throwing;
        // endTransaction() runs on both paths.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The adapter acquires its statement, fills it through bind above, executes the insert
            // and releases the statement.
            this.insertionAdapter.insert(localTopic);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final Completable insertAll(ArrayList entity) {
        // As with insert, the list is only captured; the callable runs when the Completable is
        // subscribed.
        return Completable.fromCallable(new InsertPlayersCallable(this, entity));
    }

    @Override
    public final Single findByStandingId(long standingId) {
        // The query is taken from Room's pool with one argument slot; it goes back to the pool
        // only through ForumByIdQueryTask.finalize, not when the Single completes.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * from forum_table WHERE id =?", 1);
        sqlQuery.bindLong(1, standingId);
        // When no row matches, the task throws EmptyResultSetException, so the Single fails
        // instead of emitting.
        return Single.fromCallable(new ForumByIdQueryTask(this, sqlQuery));
    }

    @Override
    public final LikesDataSourceFactory getCache() {
        // The query has no arguments and orders rows by ordering ascending; the factory receives
        // both this object and the query.
        return new LikesDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * from forum_table ORDER BY ordering ASC", 0));
    }

    @Override
    public final Flowable observeById(long id) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * from forum_table WHERE id =?", 1);
        sqlQuery.bindLong(1, id);
        // Same lookup as findByStandingId, but RxRoom.createFlowable runs the task again whenever
        // forum_table is reported as changed; this task returns null for a missing row instead of
        // throwing.
        return RxRoom.createFlowable(this.database, new String[]{"forum_table"}, new NullableForumByIdQueryTask(this, sqlQuery));
    }

    @Override
    public final Completable removeAll() {
        return Completable.fromCallable(new DeleteAllRowsCallable(this));
    }

    /**
     * Replaces the values of a map keyed by type_id with LocalLike objects read from likes_table;
     * keys are never added or removed, only their values set, and an empty map returns without a
     * query.
     */
    public final void loadLikesInto(ArrayMap<String, LocalLike> map) {
        Set<String> keys = map.keySet();
        if (!keys.isEmpty()) {
            int mapSize = map.size();
            // 999 keeps each IN list at or below 999 bound parameters, the long-standing default
            // limit on SQLite host parameters.
            int batchLimit = 999;
            int index = 0;
            // Larger maps are loaded in batches of 999 keys, one query per batch.
            if (mapSize > 999) {
                // Each batch holds only keys with null values and is passed back into this method,
                // where its size of at most 999 takes the single-query branch.
                ArrayMap<String, LocalLike> batch = new ArrayMap<>(999);
                int total = map.size();
                int batchCount = 0;
                // Example: 2500 keys give batches of 999, 999 and 502, so three queries; with
                // exactly 1998 keys the counter is 0 after the second full batch, and the method
                // returns without a third query.
                while (true) {
                    if (index < total) {
                        // keyAt walks the map by index, so keys enter batches in the map's own
                        // order.
                        batch.put(map.keyAt(index), null);
                        index++;
                        batchCount++;
                        // A full batch is queried and its values copied back into map, including
                        // null for keys with no matching row, then a fresh batch is started.
                        if (batchCount == batchLimit) {
                            loadLikesInto(batch);
                            map.putAll((java.util.Map) batch);
                            batch = new ArrayMap<>(batchLimit);
                            batchCount = 0;
                        }
                    } else if (batchCount > 0) {
                        loadLikesInto(batch);
                        map.putAll((java.util.Map) batch);
                        return;
                    } else {
                        return;
                    }
                }
            } else {
                // The column order of this SELECT fixes positions 0 to 5 that the LocalLike
                // constructor reads below; the IN list gets one placeholder per key.
                StringBuilder builder = new StringBuilder("SELECT `id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id` FROM `likes_table` WHERE `type_id` IN (");
                int keyCount = map.size();
                // appendPlaceholders writes keyCount comma-separated question marks; for example 3
                // keys give ?,?,?.
                StringUtil.appendPlaceholders(builder, keyCount);
                builder.append(")");
                // The argument count given to acquire must equal the number of placeholders, which
                // is keyCount here.
                RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
                Iterator iterator = keys.iterator();
                int bindIndex = 1;
                while (true) {
                    Iterator keyIterator = iterator;
                    if (!keyIterator.hasNext()) {
                        break;
                    }
                    String key = (String) keyIterator.next();
                    // A null key is bound as NULL, which SQL IN never matches, so that key keeps
                    // its current value.
                    if (key == null) {
                        sqlQuery.bindNull(bindIndex);
                    } else {
                        sqlQuery.bindString(bindIndex, key);
                    }
                    bindIndex++;
                }
                // The cursor is not copied and no cancellation signal is passed; the finally block
                // closes it even when reading throws.
                Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
                try {
                    // type_id is looked up by name; if the result has no such column, the loop is
                    // skipped and no value changes.
                    int columnIndex = CursorUtil.getColumnIndex(query, "type_id");
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            String key = query.getString(columnIndex);
                            // Rows whose type_id is not a key are ignored; when several rows share
                            // a key, the last one read wins.
                            if (map.containsKey(key)) {
                                // Fields come from fixed positions 0 to 5 matching the SELECT
                                // list: is_liked is true for any non-zero value, and
                                // like_fetch_timer is parsed as a date, with SQL NULL passed as
                                // null.
                                LocalLike localLike = new LocalLike(query.getLong(0), query.isNull(1) ? null : query.getString(1), query.getLong(2), query.getInt(3) != 0, JsonConverter.Companion.parseDate(query.isNull(4) ? null : query.getString(4)), query.isNull(5) ? null : query.getString(5));
                                map.put(key, localLike);
                            }
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
    }
}
