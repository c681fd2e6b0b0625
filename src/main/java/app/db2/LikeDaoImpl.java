package app.db2;

import app.feed.model.LocalLike;
import se.velrivik.pitch.utils.JsonConverter;

public final class LikeDaoImpl implements LikeDao {
    public final e5.w_2 database;
    public final JsonConverter converters = new JsonConverter();
    public final e5.d_2 insertStatement;
    public final LikeDeleteAllStatement deleteAllStatement;

    public LikeDaoImpl(e5.w_2 database) {
        this.database = database;
        this.insertStatement = new e5.d_2(database, 1) {
            @Override
            public final String c() {
                // nullif(?, 0) writes an id of 0 as NULL instead of 0, and any other id as given.
                // REPLACE then overwrites a row clashing on a unique key.
                return "INSERT OR REPLACE INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object object) {
                LocalLike value = (LocalLike) object;
                statement.Q0(1, value.id);
                // The type field fills the content_type column.
                if (value.type == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, value.type);
                }
                statement.Q0(3, value.contentId);
                // is_liked is kept as 1 or 0.
                statement.Q0(4, (long) (value.isLiked ? 1 : 0));
                // like_fetch_timer uses the same text date form that LikeQueryCallable parses back
                // with parseDate.
                String likeFetchTimer = JsonConverter.dateToString(value.likeFetchTimer);
                if (likeFetchTimer == null) {
                    statement.f1(5);
                } else {
                    statement.A0(5, likeFetchTimer);
                }
                if (value.typeId == null) {
                    statement.f1(6);
                } else {
                    statement.A0(6, value.typeId);
                }
            }
        };
        new e5.d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR ABORT INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object object) {
                LocalLike value = (LocalLike) object;
                statement.Q0(1, value.id);
                if (value.type == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, value.type);
                }
                statement.Q0(3, value.contentId);
                statement.Q0(4, (long) (value.isLiked ? 1 : 0));
                String likeFetchTimer = JsonConverter.dateToString(value.likeFetchTimer);
                if (likeFetchTimer == null) {
                    statement.f1(5);
                } else {
                    statement.A0(5, likeFetchTimer);
                }
                if (value.typeId == null) {
                    statement.f1(6);
                } else {
                    statement.A0(6, value.typeId);
                }
            }
        };
        new LikeDeleteStatement(database);
        this.deleteAllStatement = new LikeDeleteAllStatement(database);
    }

    @Override
    public final kw.i_2 insert(Object object) {
        LocalLike localLike = (LocalLike) object;
        return new kw.i_2(new LikeInsertCallable(this, localLike));
    }


    @Override
    public final pw.b_2 findByContent(long contentId, String contentType) {
        // If contentType is bound as NULL, the = test is never true in SQL. No row matches then,
        // not even one whose content_type is NULL.
        e5.y_2 query = e5.y_2.d(2, "SELECT * from likes_table where content_id = ? and content_type = ?");
        query.Q0(1, contentId);
        if (contentType == null) {
            query.f1(2);
        } else {
            query.A0(2, contentType);
        }

        // The lookup happens in LikeQueryCallable, where no match ends in EmptyResultSetException
        // instead of a null value.
        return e5.e0_2.b(new LikeQueryCallable(this, query));
    }

    @Override
    public final kw.i_2 removeAll() {
        return new kw.i_2(new LikeDeleteAllTask(this));
    }
}
