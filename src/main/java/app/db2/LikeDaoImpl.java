/*
 * Provides Room-backed access to likes_table. Each public method returns an RxJava Completable or
 * Single built from a callable (LikeInsertCallable, LikeQueryCallable, LikeDeleteAllTask), and
 * that callable reads this object's database and statement fields. Inserts bind a LocalLike
 * through the INSERT OR REPLACE adapter. Lookups bind a content id and type into a pooled
 * RoomSQLiteQuery that is handed to the callable. Clearing runs the shared delete-all statement.
 * No SQL runs until the returned Completable or Single is subscribed.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import app.feed.model.LocalLike;
import se.velrivik.pitch.utils.JsonConverter;

public final class LikeDaoImpl implements ReferenceRepository {
    /**
     * The callables open their transactions and cursors on this database, so it must be the same
     * instance that created the statements below.
     */
    public final RoomDatabase database;
    public final JsonConverter converters = new JsonConverter();
    /**
     * LikeInsertCallable calls insert() on this adapter inside its own transaction.
     */
    public final EntityInsertionAdapter insertStatement;
    /**
     * LikeDeleteAllTask acquires this shared statement, executes it and releases it.
     */
    public final LikeDeleteAllStatement deleteAllStatement;

    public LikeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertStatement = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL and passes any other id through. For
                // example, id 0 binds NULL and id 7 binds 7. OR REPLACE deletes any row that
                // conflicts on a key before inserting the new one.
                return "INSERT OR REPLACE INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object object) {
                LocalLike value = (LocalLike) object;
                // Placeholder 1 is the nullif argument, so the id is bound here as is and the zero
                // check happens in SQL.
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                statement.bindLong(3, value.getContentId());
                // The boolean is stored as 1 or 0. LikeQueryCallable reads any nonzero value back
                // as true.
                statement.bindLong(4, (long) (value.isLiked() ? 1 : 0));
                // The Date becomes text through JsonConverter, and a null result is stored as SQL
                // NULL. LikeQueryCallable reverses this with parseDate.
                String likeFetchTimer = JsonConverter.Companion.dateToString(value.getLikeFetchTimer());
                if (likeFetchTimer == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, likeFetchTimer);
                }
                if (value.getTypeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTypeId());
                }
            }
        };
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object object) {
                LocalLike value = (LocalLike) object;
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                statement.bindLong(3, value.getContentId());
                statement.bindLong(4, (long) (value.isLiked() ? 1 : 0));
                String likeFetchTimer = JsonConverter.Companion.dateToString(value.getLikeFetchTimer());
                if (likeFetchTimer == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, likeFetchTimer);
                }
                if (value.getTypeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTypeId());
                }
            }
        };
        new LikeDeleteStatement(database);
        this.deleteAllStatement = new LikeDeleteAllStatement(database);
    }

    @Override
    public final Completable insert(LocalLike localLike) {
        // Wraps the insert so it runs only on subscription. The Completable completes once the
        // transaction in LikeInsertCallable ends normally.
        return Completable.fromCallable(new LikeInsertCallable(this, localLike));
    }


    @Override
    public final Single findByIdAndName(long contentId, String contentType) {
        // The query is acquired from Room's pool with room for 2 arguments. From here on it
        // belongs to the LikeQueryCallable it is passed to.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from likes_table where content_id = ? and content_type = ?", 2);
        query.bindLong(1, contentId);
        // A null contentType binds NULL. In SQL, `content_type = NULL` is never true, so such a
        // lookup matches no row and the Single fails with EmptyResultSetException.
        if (contentType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contentType);
        }

        // Emits the first matching row as a LocalLike, or an error when no row matches.
        return Single.fromCallable(new LikeQueryCallable(this, query));
    }

    @Override
    public final Completable removeAll() {
        // Deletes every like row in one transaction when subscribed. It completes even if the
        // table was already empty.
        return Completable.fromCallable(new LikeDeleteAllTask(this));
    }
}
