/*
 * Stores feed items in feed_table through Room, reads them back, and attaches like records from
 * likes_table. Writes go through __upsertionAdapterOfLocalFeed, which binds each LocalFeed field
 * to one of 37 columns of an INSERT OR REPLACE. insertAll and insert wrap that write in callables
 * that a CompletableFromCallable runs only on subscription, while upsert runs it at once on the
 * caller's thread. Reads take pooled RoomSQLiteQuery objects and pass them to a Single or to a
 * paging factory. loadLikes fills a map keyed by type_id and splits large key sets into batches so
 * that no query binds more than 999 parameters.
 */
package app.db2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.LocalFeed;
import app.feed.model.LocalLike;

import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import se.velrivik.pitch.utils.JsonConverter;

public final class FeedDao implements MatchRepository {
    /**
     * INSERT OR REPLACE adapter, also read directly by InsertFeedCallable and InsertFeedsCallable.
     * A row that conflicts with an existing one replaces it instead of failing the insert.
     */
    public final EntityInsertionAdapter<LocalFeed> __upsertionAdapterOfLocalFeed;
    public final RoomDatabase __db;
    /**
     * The delete statements are built in the constructor and shared, so each use must acquire a
     * statement and then release it.
     */
    public final DeleteAllStatement __deleteAll;
    public final DeleteByIdStatement __deleteById;
    /**
     * Instance converter that both adapters use for images, latest comments and user. Date and
     * status conversions go through the static Companion instead.
     */
    public final JsonConverter __converters = new JsonConverter();

    /**
     * Every field is assigned here against the same database, because the callables in this
     * package read these fields directly.
     */
    public FeedDao(RoomDatabase __db) {
        this.__db = __db;
        new EntityInsertionAdapter<LocalFeed>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a conflicting row makes this statement fail and leaves the existing
                // row in place.
                return "INSERT OR ABORT INTO `feed_table` (`id`,`away_team_badge_url`,`away_team_name`,`away_team_score`,`home_team_badge_url`,`home_team_name`,`home_team_score`,`inserted_at`,`created_at`,`kickoff_at`,`liked`,`likes`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`match_time_mins`,`stadium_background_url`,`stadium_name`,`tournament_name`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`status`,`images`,`latest_comments`,`user`,`ordering`,`live`,`type_id`,`seriesLabel`,`isNew`,`productId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the same 37 values, in the same order, as the bind of the upsertion adapter
            // below. Both must stay in step with the column list of their queries.
            @Override
            public void bind(SupportSQLiteStatement stmt, LocalFeed value) {
                stmt.bindLong(1, value.getId());
                if (value.getAwayTeamBadgeUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAwayTeamName());
                }
                stmt.bindLong(4, (long) value.getAwayTeamScore());
                if (value.getHomeTeamBadgeUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHomeTeamName());
                }
                // Home score is nullable. It is stored as NULL when absent, otherwise as its value
                // widened to long.
                if (value.getHomeTeamScore() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) value.getHomeTeamScore());
                }
                final String _tmp = JsonConverter.Companion.dateToString(value.getInsertedAt());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp_1 = JsonConverter.Companion.dateToString(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                final String _tmp_2 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                final int _tmp_3 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(11, (long) _tmp_3);
                stmt.bindLong(12, value.getMLikes());
                if (value.getPlaylistUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPlaylistUrl());
                }
                if (value.getSmallThumbnailUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSmallThumbnailUrl());
                }
                if (value.getLargeThumbnailUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLargeThumbnailUrl());
                }
                if (value.getMatchTimeMins() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, (long) value.getMatchTimeMins());
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStadiumName());
                }
                if (value.getTournamentName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTournamentName());
                }
                stmt.bindLong(20, value.getMCommentsCount());
                if (value.getMTitle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMTitle());
                }
                if (value.getMText() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMText());
                }
                stmt.bindLong(23, value.getMViews());
                final int _tmp_4 = value.getCommented() ? 1 : 0;
                stmt.bindLong(24, (long) _tmp_4);
                final int _tmp_5 = value.isPremium() ? 1 : 0;
                stmt.bindLong(25, (long) _tmp_5);
                stmt.bindLong(26, value.getDuration());
                final String _tmp_6 = value.getType() == null ? null : value.getType().name();
                if (_tmp_6 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_6);
                }
                final String _tmp_7 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_7 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_7);
                }
                final String _tmp_8 = __converters.imageDescriptionsToJson(value.getMImages());
                if (_tmp_8 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_8);
                }
                final String _tmp_9 = __converters.commentsToJson(value.getMLatestComments());
                if (_tmp_9 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_9);
                }
                final String _tmp_10 = __converters.userToJson(value.getMUser());
                if (_tmp_10 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_10);
                }
                stmt.bindLong(32, (long) value.getOrdering());
                final Integer _tmp_11 = value.isLive() == null ? null : (value.isLive() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, (long) _tmp_11);
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getTypeId());
                }
                if (value.getSeriesLabel() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getSeriesLabel());
                }
                final int _tmp_12 = value.isNew() ? 1 : 0;
                stmt.bindLong(36, (long) _tmp_12);
                if (value.getProductId() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getProductId());
                }
            }
        };
        this.__upsertionAdapterOfLocalFeed = new EntityInsertionAdapter<LocalFeed>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indices 1 to 37. Adding or moving a column
                // means renumbering every later index in bind.
                return "INSERT OR REPLACE INTO `feed_table` (`id`,`away_team_badge_url`,`away_team_name`,`away_team_score`,`home_team_badge_url`,`home_team_name`,`home_team_score`,`inserted_at`,`created_at`,`kickoff_at`,`liked`,`likes`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`match_time_mins`,`stadium_background_url`,`stadium_name`,`tournament_name`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`status`,`images`,`latest_comments`,`user`,`ordering`,`live`,`type_id`,`seriesLabel`,`isNew`,`productId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalFeed value) {
                stmt.bindLong(1, value.getId());
                // Nullable strings bind SQL NULL explicitly, because bindString does not accept a
                // null value.
                if (value.getAwayTeamBadgeUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAwayTeamName());
                }
                // Away score is always bound with bindLong, so column 4 never receives NULL from
                // this adapter, unlike home score at index 7.
                stmt.bindLong(4, (long) value.getAwayTeamScore());
                if (value.getHomeTeamBadgeUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHomeTeamName());
                }
                if (value.getHomeTeamScore() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) value.getHomeTeamScore());
                }
                // Each date is first turned into a string by dateToString. A null result is stored
                // as NULL, whatever the input was.
                final String _tmp = JsonConverter.Companion.dateToString(value.getInsertedAt());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp_1 = JsonConverter.Companion.dateToString(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                final String _tmp_2 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // Booleans are stored as integers: 1 for true, 0 for false.
                final int _tmp_3 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(11, (long) _tmp_3);
                stmt.bindLong(12, value.getMLikes());
                if (value.getPlaylistUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPlaylistUrl());
                }
                if (value.getSmallThumbnailUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSmallThumbnailUrl());
                }
                if (value.getLargeThumbnailUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLargeThumbnailUrl());
                }
                // Match minutes are nullable and follow the same NULL-or-long rule as home score.
                if (value.getMatchTimeMins() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, (long) value.getMatchTimeMins());
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStadiumName());
                }
                if (value.getTournamentName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTournamentName());
                }
                stmt.bindLong(20, value.getMCommentsCount());
                if (value.getMTitle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMTitle());
                }
                if (value.getMText() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMText());
                }
                stmt.bindLong(23, value.getMViews());
                final int _tmp_4 = value.getCommented() ? 1 : 0;
                stmt.bindLong(24, (long) _tmp_4);
                final int _tmp_5 = value.isPremium() ? 1 : 0;
                stmt.bindLong(25, (long) _tmp_5);
                stmt.bindLong(26, value.getDuration());
                // The enum is stored by its constant name, so renaming a constant changes what is
                // written for new rows.
                final String _tmp_6 = value.getType() == null ? null : value.getType().name();
                if (_tmp_6 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_6);
                }
                // Match status is converted to a string by statusToString before binding. A null
                // result becomes NULL.
                final String _tmp_7 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_7 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_7);
                }
                // The instance converter turns images, latest comments and user into strings. Each
                // null result is stored as NULL.
                final String _tmp_8 = __converters.imageDescriptionsToJson(value.getMImages());
                if (_tmp_8 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_8);
                }
                final String _tmp_9 = __converters.commentsToJson(value.getMLatestComments());
                if (_tmp_9 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_9);
                }
                final String _tmp_10 = __converters.userToJson(value.getMUser());
                if (_tmp_10 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_10);
                }
                // ordering is bound with no null check. getMatchDetails sorts the feed on this
                // column.
                stmt.bindLong(32, (long) value.getOrdering());
                // isLive is a nullable Boolean stored in three states: NULL when null, 1 for true,
                // 0 for false.
                final Integer _tmp_11 = value.isLive() == null ? null : (value.isLive() ? 1 : 0);
                if (_tmp_11 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, (long) _tmp_11);
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getTypeId());
                }
                if (value.getSeriesLabel() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getSeriesLabel());
                }
                final int _tmp_12 = value.isNew() ? 1 : 0;
                stmt.bindLong(36, (long) _tmp_12);
                if (value.getProductId() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getProductId());
                }
            }
        };
        this.__deleteById = new DeleteByIdStatement(__db);
        this.__deleteAll = new DeleteAllStatement(__db);
    }

    /**
     * Nothing is written until the Completable is subscribed. The whole list then goes into one
     * transaction, so either every row is stored or none is.
     */
    @Override
    public CompletableFromCallable insertAll(ArrayList<LocalFeed> models) {
        return new CompletableFromCallable(new InsertFeedsCallable(this, models));
    }

    /**
     * Hands this DAO and the id to DeletePlayerByIdCallable. The work runs only when the returned
     * Completable is subscribed.
     */
    @Override
    public CompletableFromCallable deleteById(long id) {
        return new CompletableFromCallable(new DeletePlayerByIdCallable(this, id));
    }

    /**
     * Uses the same replace-on-conflict adapter as upsert, but the write waits until the
     * Completable is subscribed.
     */
    @Override
    public CompletableFromCallable insert(LocalFeed localfeed) {
        return new CompletableFromCallable(new InsertFeedCallable(this, localfeed));
    }

    /**
     * Runs synchronously on the caller's thread, in its own transaction. It first asserts through
     * Room that the thread is not inside a suspending transaction.
     */
    public void upsert(LocalFeed model) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__upsertionAdapterOfLocalFeed.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Takes a pooled query with one argument slot and binds id at index 1. The query runs in
     * FirstMatchQuery each time the Single is subscribed, not here.
     */
    @Override
    public Single<LocalFeed> findByMatchId(long id) {
        String _sql = "SELECT * from feed_table WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Single.fromCallable(new FirstMatchQuery(this, _statement));
    }

    /**
     * Hands the work to DeleteAllPlayersCallable, to run when the Completable is subscribed.
     */
    @Override
    public CompletableFromCallable removeAll() {
        return new CompletableFromCallable(new DeleteAllPlayersCallable(this));
    }

    /**
     * Returns a paging factory over all feed rows, sorted by ordering ascending. The query has no
     * arguments, so acquire is given 0.
     */
    @Override
    public FeedDataSourceFactory getMatchDetails() {
        String _sql = "SELECT * from feed_table ORDER BY ordering ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new FeedDataSourceFactory(this, _statement);
    }

    /**
     * Fills the given map in place. The keys are type_id values, and each key that matches a
     * likes_table row gets a LocalLike built from that row. When several rows share a type_id, the
     * last one read wins, because each match overwrites the value with put.
     */
    public final void loadLikes(ArrayMap<String, LocalLike> map) {
        Set<String> keySet = map.keySet();
        // With no keys there is nothing to look up, so no query is run.
        if (keySet.isEmpty()) {
            return;
        }
        // Example of the split: 2,500 keys go out in batches of 999, 999 and 502. Each batch goes
        // through the single-query path below.
        if (map.size() > 999) {
            // load likes in chunks of at most 999 keys, recursing for each chunk
            ArrayMap<String, LocalLike> mapCopy = new ArrayMap<>(999);
            int i = 0;
            int queueSize = 0;
            int fetchedSize = map.size();
            while (i < fetchedSize) {
                // Each batch starts with null values. After the recursive call, putAll copies the
                // batch back, so in this path a key with no row in likes_table ends up mapped to
                // null.
                mapCopy.put(map.keyAt(i), null);
                queueSize++;
                i++;
                if (queueSize == 999) {
                    loadLikes(mapCopy);
                    map.putAll((java.util.Map) mapCopy);
                    mapCopy = new ArrayMap<>(999);
                    queueSize = 0;
                }
            }
            // Sends the final partial batch, such as the last 502 keys out of 2,500.
            if (queueSize > 0) {
                loadLikes(mapCopy);
                map.putAll((java.util.Map) mapCopy);
            }
            // Returns here so the oversized map is never bound into a single query.
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id` FROM `likes_table` WHERE `type_id` IN (");
        final int size = map.size();
        // Adds one placeholder per key, so the number of bound parameters equals the map size,
        // which is at most 999 on this path.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final int _inputSize = 0 + size;
        final String _sql = sb.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : keySet) {
            // A null key is bound as NULL. In SQL an IN test against NULL never matches, so that
            // key gets no LocalLike.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in finally on every path, including the early return below.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "type_id");
            // Without a type_id column there is nothing to match keys against, so the map is left
            // unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions hold only because the SELECT names the six columns in exactly
            // this order. They must change if that list changes.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfContentType = 1;
            final int _cursorIndexOfContentId = 2;
            final int _cursorIndexOfIsLiked = 3;
            final int _cursorIndexOfLikeFetchTimer = 4;
            final int _cursorIndexOfTypeId = 5;
            while (_cursor.moveToNext()) {
                final java.lang.String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only rows whose type_id is one of the requested keys are stored.
                if (map.containsKey(_tmpKey)) {
                    final LocalLike _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpContentType;
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmpContentType = null;
                    } else {
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                    }
                    final long _tmpContentId;
                    _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
                    final boolean _tmpIsLiked;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                    // is_liked is stored as an integer, and any nonzero value reads as true.
                    _tmpIsLiked = _tmp != 0;
                    final String _tmpLikeFetchTimer;
                    if (_cursor.isNull(_cursorIndexOfLikeFetchTimer)) {
                        _tmpLikeFetchTimer = null;
                    } else {
                        _tmpLikeFetchTimer = _cursor.getString(_cursorIndexOfLikeFetchTimer);
                    }
                    // The timer column is stored as a string and converted to a Date by parseDate.
                    // A NULL column passes null into parseDate.
                    final Date _tmp_1 = JsonConverter.Companion.parseDate(_tmpLikeFetchTimer);
                    final String _tmpTypeId;
                    if (_cursor.isNull(_cursorIndexOfTypeId)) {
                        _tmpTypeId = null;
                    } else {
                        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                    }
                    _item_1 = new LocalLike(_tmpId, _tmpContentType, _tmpContentId, _tmpIsLiked, _tmp_1, _tmpTypeId);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
