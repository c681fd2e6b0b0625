package app.db2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.feed.model.LocalLike;
import app.feed.model.LocalTopic;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Access to forum_table over one database handle. It holds the upsert adapter, the shared delete
 * statements and the converters used by every row mapping.
 */
public final class AppDatabase  implements StandingRepository {
    public final JsonConverter converters = new JsonConverter();
    public final e5.w_2 database;
    public final e5.d_2 insertionAdapter;
    public final DeleteForumByIdStatement deleteByIdStatement;
    public final DeleteAllForumsStatement deleteAllStatement;

    
    public AppDatabase(e5.w_2 database) {
        this.database = database;
        // With INSERT OR REPLACE, writing a topic whose id already exists replaces the stored row
        // instead of failing.
        this.insertionAdapter = new e5.d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR REPLACE INTO `forum_table` (`id`,`inserted_at`,`created_at`,`liked`,`likes`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`images`,`latest_comments`,`user`,`ordering`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object entity) {
                LocalTopic localTopic = (LocalTopic) entity;
                // Placeholders are 1-based and follow the column list in the SQL above. Reordering
                // columns means renumbering every index here and in the readers.
                statement.Q0(1, localTopic.topicId);
                AppDatabase this_ = AppDatabase.this;
                // Dates are stored as text from dateToString and read back through parseDate in
                // the query tasks. A null date takes the separate branch.
                String insertedAt = JsonConverter.dateToString(localTopic.insertedAt);
                if (insertedAt == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, insertedAt);
                }
                JsonConverter jsonConverter = this_.converters;
                String createdAt = JsonConverter.dateToString(localTopic.createdAt);
                if (createdAt == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, createdAt);
                }
                // Booleans are written as 1 or 0; readers treat any nonzero value as true.
                statement.Q0(4, localTopic.liked ? 1 : 0);
                statement.Q0(5, localTopic.likes);
                statement.Q0(6, localTopic.commentsCount);
                String title = localTopic.title;
                if (title == null) {
                    statement.f1(7);
                } else {
                    statement.A0(7, title);
                }
                String text = localTopic.text;
                if (text == null) {
                    statement.f1(8);
                } else {
                    statement.A0(8, text);
                }
                statement.Q0(9, localTopic.views);
                statement.Q0(10, localTopic.commented ? 1 : 0);
                statement.Q0(11, localTopic.premium ? 1 : 0);
                statement.Q0(12, localTopic.duration);
                Type type = localTopic.type;
                // Only the enum name is stored, so renaming a Type constant breaks reading
                // existing rows through valueOf.
                String name = type != null ? type.name() : null;
                if (name == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, name);
                }
                // Images, comments and user are stored as JSON text and decoded by the matching
                // converters on read.
                String imagesJson = jsonConverter.imageDescriptionsToJson(localTopic.images);
                if (imagesJson == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, imagesJson);
                }
                String commentsJson = jsonConverter.commentsToJson(localTopic.latestComments);
                if (commentsJson == null) {
                    statement.f1(15);
                } else {
                    statement.A0(15, commentsJson);
                }
                String userJson = jsonConverter.userToJson(localTopic.user);
                if (userJson == null) {
                    statement.f1(16);
                } else {
                    statement.A0(16, userJson);
                }
                // getCache orders rows by this column.
                statement.Q0(17, localTopic.ordering);
                String typeId = localTopic.typeId;
                if (typeId == null) {
                    statement.f1(18);
                } else {
                    statement.A0(18, typeId);
                }
            }
        };
        new e5.d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR ABORT INTO `forum_table` (`id`,`inserted_at`,`created_at`,`liked`,`likes`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`images`,`latest_comments`,`user`,`ordering`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object entity) {
                LocalTopic localTopic = (LocalTopic) entity;
                statement.Q0(1, localTopic.topicId);
                AppDatabase this_ = AppDatabase.this;
                String insertedAt = JsonConverter.dateToString(localTopic.insertedAt);
                if (insertedAt == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, insertedAt);
                }
                JsonConverter jsonConverter = this_.converters;
                String createdAt = JsonConverter.dateToString(localTopic.createdAt);
                if (createdAt == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, createdAt);
                }
                statement.Q0(4, localTopic.liked ? 1 : 0);
                statement.Q0(5, localTopic.likes);
                statement.Q0(6, localTopic.commentsCount);
                String title = localTopic.title;
                if (title == null) {
                    statement.f1(7);
                } else {
                    statement.A0(7, title);
                }
                String text = localTopic.text;
                if (text == null) {
                    statement.f1(8);
                } else {
                    statement.A0(8, text);
                }
                statement.Q0(9, localTopic.views);
                statement.Q0(10, localTopic.commented ? 1 : 0);
                statement.Q0(11, localTopic.premium ? 1 : 0);
                statement.Q0(12, localTopic.duration);
                Type type = localTopic.type;
                String name = type != null ? type.name() : null;
                if (name == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, name);
                }
                String imagesJson = jsonConverter.imageDescriptionsToJson(localTopic.images);
                if (imagesJson == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, imagesJson);
                }
                String commentsJson = jsonConverter.commentsToJson(localTopic.latestComments);
                if (commentsJson == null) {
                    statement.f1(15);
                } else {
                    statement.A0(15, commentsJson);
                }
                String userJson = jsonConverter.userToJson(localTopic.user);
                if (userJson == null) {
                    statement.f1(16);
                } else {
                    statement.A0(16, userJson);
                }
                statement.Q0(17, localTopic.ordering);
                String typeId = localTopic.typeId;
                if (typeId == null) {
                    statement.f1(18);
                } else {
                    statement.A0(18, typeId);
                }
            }
        };
        this.deleteByIdStatement = new DeleteForumByIdStatement(database);
        this.deleteAllStatement = new DeleteAllForumsStatement(database);
    }

    @Override
    public final kw.i_2 deleteById(long id) {
        return new kw.i_2(new DeleteByIdCallable(this, id));
    }

    @Override
    public final kw.i_2 findById(Object found) {
        return new kw.i_2(new LineupSaveTask(this, (LocalTopic) found));
    }

    @Override
    public final void insertBlocking(Object entity) {
        LocalTopic localTopic = (LocalTopic) entity;
        e5.w_2 db = this.database;
        // o() is reached only when the insert returns without throwing; k() runs on both paths.
        db.b();
        db.c();
        try {
            this.insertionAdapter.f(localTopic);
            db.o();
        } finally {
            db.k();
        }
    }

    @Override
    public final kw.i_2 insertAll(ArrayList entity) {
        return new kw.i_2(new InsertPlayersCallable(this, entity));
    }

    @Override
    public final pw.b_2 findByStandingId(long standingId) {
        // The query takes one argument, the id at index 1. A missing id surfaces as
        // EmptyResultSetException from ForumByIdQueryTask.
        e5.y_2 sqlQuery = e5.y_2.d(1, "SELECT * from forum_table WHERE id =?");
        sqlQuery.Q0(1, standingId);
        return e5.e0_2.b(new ForumByIdQueryTask(this, sqlQuery));
    }

    @Override
    public final LikesDataSourceFactory getCache() {
        // Rows are listed by ordering, ascending.
        return new LikesDataSourceFactory(this, e5.y_2.d(0, "SELECT * from forum_table ORDER BY ordering ASC"));
    }

    @Override
    public final lw.v_2 observeById(long id) {
        e5.y_2 sqlQuery = e5.y_2.d(1, "SELECT * from forum_table WHERE id =?");
        sqlQuery.Q0(1, id);
        // Uses the nullable task, so a missing id yields null rather than EmptyResultSetException.
        return e5.e0_2.a(this.database, new String[]{"forum_table"}, new NullableForumByIdQueryTask(this, sqlQuery));
    }

    @Override
    public final kw.i_2 removeAll() {
        return new kw.i_2(new DeleteAllRowsCallable(this));
    }

    /**
     * Fills the map's values with the likes_table rows whose type_id equals each key. With an
     * empty map, nothing is queried.
     */
    public final void loadLikesInto(v.a_2<String, LocalLike> map) {
        Set<String> keys = map.keySet();
        if (!keys.isEmpty()) {
            int mapSize = map.d;
            int batchLimit = 999;
            int index = 0;
            // Larger maps are loaded in batches of 999 keys, one query per batch.
            if (mapSize > 999) {
                v.a_2<String, LocalLike> batch = new v.a_2<>(999);
                int total = map.d;
                int batchCount = 0;
                while (true) {
                    if (index < total) {
                        // Keys are taken by position. Each full batch is queried recursively and
                        // then copied back into the map.
                        batch.put(map.h(index), null);
                        index++;
                        batchCount++;
                        if (batchCount == batchLimit) {
                            loadLikesInto(batch);
                            // Copying back overwrites the map entry for every key in the batch,
                            // including keys that found no row.
                            map.putAll(batch);
                            batch = new v.a_2<>(batchLimit);
                            batchCount = 0;
                        }
                    } else if (batchCount > 0) {
                        loadLikesInto(batch);
                        map.putAll(batch);
                        return;
                    } else {
                        return;
                    }
                }
            } else {
                StringBuilder builder = androidx.activity.t_2.c("SELECT `id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id` FROM `likes_table` WHERE `type_id` IN (");
                int keyCount = map.d;
                // The number of placeholders must equal keyCount, which is also the number of
                // arguments bound in the loop below.
                ay.v_2.a(keyCount, builder);
                builder.append(")");
                e5.y_2 sqlQuery = e5.y_2.d(keyCount + 0, builder.toString());
                Iterator iterator = keys.iterator();
                int bindIndex = 1;
                while (true) {
                    v.d_2 keyIterator = (v.d_2) iterator;
                    if (!keyIterator.hasNext()) {
                        break;
                    }
                    String key = (String) keyIterator.next();
                    // A null key matches no row, because IN never compares equal to NULL.
                    if (key == null) {
                        sqlQuery.f1(bindIndex);
                    } else {
                        sqlQuery.A0(bindIndex, key);
                    }
                    bindIndex++;
                }
                Cursor query = com.google.android.gms.internal.cast.j0_2.e(this.database, sqlQuery);
                try {
                    int columnIndex = lh.f_2.l(query, "type_id");
                    // When the lookup gives -1, no rows are read and the map is left as it was.
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            String key = query.getString(columnIndex);
                            // Rows whose type_id is not a requested key are skipped.
                            if (map.containsKey(key)) {
                                // The remaining columns are read by fixed position, so they must
                                // keep the order of the SELECT list above.
                                LocalLike localLike = new LocalLike(query.getLong(0), query.isNull(1) ? null : query.getString(1), query.getLong(2), query.getInt(3) != 0, JsonConverter.parseDate(query.isNull(4) ? null : query.getString(4)), query.isNull(5) ? null : query.getString(5));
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
