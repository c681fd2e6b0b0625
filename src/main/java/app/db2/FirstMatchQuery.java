/*
 * Runs one Room query against the FeedDao's database and turns the first row of the result into a
 * LocalFeed, or throws EmptyResultSetException when there is no row. Every column index is looked
 * up by name before any row is read, and then each column is copied into a local variable.
 * Nullable columns are checked with isNull first. Date columns go through
 * JsonConverter.Companion.parseDate. Nested objects stored as JSON text go through the FeedDao's
 * __converters instance. The cursor is closed in a finally block on every path, but the statement
 * is released only in finalize, so one instance can run call() more than once.
 */
package app.db2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;


import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.LocalFeed;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Reads the first row of the given statement's result into a LocalFeed. Despite the names, dao
 * holds the RoomSQLiteQuery statement and converters holds the FeedDao.
 */
public final class FirstMatchQuery implements Callable {
    /**
     * The statement that call() executes on each run. Its SQL text also goes into the message when
     * the result is empty.
     */
    public final RoomSQLiteQuery dao;
    /**
     * Supplies the database (__db) the query runs on and the converter instance (__converters)
     * that decodes the images, latest_comments and user columns.
     */
    public final FeedDao converters;
    /**
     * The FeedDao comes first and the statement second. Swapping the arguments at a call site does
     * not compile, because the two types differ.
     */
    public FirstMatchQuery(FeedDao dao , RoomSQLiteQuery statement) {
        this.converters = dao;
        this.dao = statement;
    }

    /**
     * The Callable is raw, so callers receive Object and must cast it to LocalFeed. The method
     * either returns a LocalFeed or throws.
     */
    @Override
    public Object call() throws Exception {
        final LocalFeed _result;
        // The false argument means the cursor is not copied before use, and null means no
        // cancellation signal is attached. The cursor stays open until the finally block below.
        final Cursor _cursor = DBUtil.query(converters.__db, dao, false, null);

        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
            // Because all lookups run before moveToFirst, a schema mismatch surfaces as that
            // exception even when the result has no rows, not as EmptyResultSetException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");

            final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "away_team_badge_url");
            final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
            final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_score");

            final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "home_team_badge_url");
            final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
            final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_score");

            final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");

            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");

            final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");

            final int _cursorIndexOfSmallThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "small_thumbnail_url");

            final int _cursorIndexOfLargeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "large_thumbnail_url");

            final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_mins");

            final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "stadium_background_url");


            final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_name");
            final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "latest_comments");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            // These three names are camelCase, unlike the snake_case columns above. Each string
            // must match the stored column name exactly, or the lookup throws.
            final int _cursorIndexOfSeriesLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesLabel");
            final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");


            // Only the first row is mapped, and any further rows are ignored. moveToFirst returns
            // false on an empty result, which leads to the null path below.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Primitive fields are read directly with no isNull check, so this value can never
                // come out as null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpAwayTeamBadgeUrl;
                if (_cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
                    _tmpAwayTeamBadgeUrl = null;
                } else {
                    _tmpAwayTeamBadgeUrl = _cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
                }
                final String _tmpAwayTeamName;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                    _tmpAwayTeamName = null;
                } else {
                    _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final int _tmpAwayTeamScore;
                // The away score is read as a primitive int with no null check. The home score
                // below is a boxed Integer that keeps a NULL column as null, so the two scores can
                // differ in nullability.
                _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
                final String _tmpHomeTeamBadgeUrl;
                if (_cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
                    _tmpHomeTeamBadgeUrl = null;
                } else {
                    _tmpHomeTeamBadgeUrl = _cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
                }
                final String _tmpHomeTeamName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                    _tmpHomeTeamName = null;
                } else {
                    _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final Integer _tmpHomeTeamScore;
                if (_cursor.isNull(_cursorIndexOfHomeTeamScore)) {
                    _tmpHomeTeamScore = null;
                } else {
                    _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
                }
                final Date _tmpInsertedAt;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
                }
                // A NULL column reaches parseDate as null unchanged. What the Date becomes in that
                // case is left to JsonConverter. The same holds for created_at and kickoff_at
                // below.
                _tmpInsertedAt = JsonConverter.Companion.parseDate(_tmp);
                final Date _tmpCreatedAt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = JsonConverter.Companion.parseDate(_tmp_1);
                final Date _tmpKickoffAt;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfKickoffAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfKickoffAt);
                }
                _tmpKickoffAt = JsonConverter.Companion.parseDate(_tmp_2);
                final boolean _tmpLiked;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
                // Booleans are stored as integers and any nonzero value counts as true. For
                // example, 1 or 2 gives true and 0 gives false. The same rule applies to
                // is_commented, premium and isNew.
                _tmpLiked = _tmp_3 != 0;
                final long _tmpLikes;
                _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
                final String _tmpPlaylistUrl;
                if (_cursor.isNull(_cursorIndexOfPlaylistUrl)) {
                    _tmpPlaylistUrl = null;
                } else {
                    _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
                }
                final String _tmpSmallThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfSmallThumbnailUrl)) {
                    _tmpSmallThumbnailUrl = null;
                } else {
                    _tmpSmallThumbnailUrl = _cursor.getString(_cursorIndexOfSmallThumbnailUrl);
                }
                final String _tmpLargeThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfLargeThumbnailUrl)) {
                    _tmpLargeThumbnailUrl = null;
                } else {
                    _tmpLargeThumbnailUrl = _cursor.getString(_cursorIndexOfLargeThumbnailUrl);
                }
                final Integer _tmpMatchTimeMins;
                if (_cursor.isNull(_cursorIndexOfMatchTimeMins)) {
                    _tmpMatchTimeMins = null;
                } else {
                    _tmpMatchTimeMins = _cursor.getInt(_cursorIndexOfMatchTimeMins);
                }
                final String _tmpStadiumBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfStadiumBackgroundUrl)) {
                    _tmpStadiumBackgroundUrl = null;
                } else {
                    _tmpStadiumBackgroundUrl = _cursor.getString(_cursorIndexOfStadiumBackgroundUrl);
                }

                final String _tmpStadiumName;
                if (_cursor.isNull(_cursorIndexOfStadiumName)) {
                    _tmpStadiumName = null;
                } else {
                    _tmpStadiumName = _cursor.getString(_cursorIndexOfStadiumName);
                }

                final String _tmpTournamentName;
                if (_cursor.isNull(_cursorIndexOfTournamentName)) {
                    _tmpTournamentName = null;
                } else {
                    _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
                }

                // comments_count, views and duration are read as longs without null checks, like
                // likes above.
                final long _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);

                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }

                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }

                final long _tmpViews;
                _tmpViews = _cursor.getLong(_cursorIndexOfViews);

                final boolean _tmpCommented;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfCommented);
                _tmpCommented = _tmp_9 != 0;

                final boolean _tmpPremium;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfPremium);
                _tmpPremium = _tmp_10 != 0;
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);

                final Type _tmpType;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfType);
                }
                // The null check is needed because Enum.valueOf throws NullPointerException on
                // null. For non-null text, valueOf is case-sensitive and throws
                // IllegalArgumentException unless the string is exactly a Type constant name, so a
                // stored "video" would fail where "VIDEO" would match.
                if (_tmp_11 != null) {
                    _tmpType = Type.valueOf(_tmp_11);
                } else {
                    _tmpType = null;
                }
                final MatchStatus _tmpStatus;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfStatus);
                }
                // The raw text, or null, is passed to a static helper on JsonConverter.Companion,
                // which decides the MatchStatus. Type above uses Enum.valueOf instead.
                _tmpStatus = JsonConverter.Companion.statusFromString(_tmp_12);

                final List<ImageDescription> _tmpImages;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfImages);
                }
                // This column, latest_comments and user are decoded by the FeedDao's __converters
                // instance rather than the static Companion helpers, so their JSON format is
                // whatever that instance expects.
                _tmpImages = converters.__converters.imageDescriptionsFromJson(_tmp_13);

                final List<Comment> _tmpLatestComments;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfLatestComments);
                }
                _tmpLatestComments = converters.__converters.commentsFromJson(_tmp_14);

                final User _tmpUser;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfUser);
                }
                _tmpUser = converters.__converters.userFromJson(_tmp_15);

                final int _tmpOrdering;
                _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);

                // live is tri-state: a NULL column gives null, 0 gives FALSE, and any other
                // integer gives TRUE. That is why it is read into a boxed Integer before the
                // comparison.
                final Boolean _tmpLive;
                final Integer _tmp_16;
                if (_cursor.isNull(_cursorIndexOfLive)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getInt(_cursorIndexOfLive);
                }
                if (_tmp_16 == null) {
                    _tmpLive = null;
                } else {
                    _tmpLive = _tmp_16 != 0;
                }

                final String _tmpTypeId;
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                }

                final String _tmpSeriesLabel;
                if (_cursor.isNull(_cursorIndexOfSeriesLabel)) {
                    _tmpSeriesLabel = null;
                } else {
                    _tmpSeriesLabel = _cursor.getString(_cursorIndexOfSeriesLabel);
                }

                // The value comes from the isNew column, whose index was looked up as
                // _cursorIndexOfNew.
                final boolean _tmpIsNew;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfNew);
                _tmpIsNew = _tmp_17 != 0;

                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                // The arguments are positional and must follow the LocalFeed constructor's
                // parameter order. Many neighbours share a type, for example likes and
                // comments_count are both long and the URL fields are all String, so a swap still
                // compiles but stores values in the wrong fields.
                _result = new LocalFeed(_tmpId, _tmpAwayTeamBadgeUrl, _tmpAwayTeamName, _tmpAwayTeamScore, _tmpHomeTeamBadgeUrl, _tmpHomeTeamName, _tmpHomeTeamScore, _tmpInsertedAt, _tmpCreatedAt, _tmpKickoffAt, _tmpLiked, _tmpLikes, _tmpPlaylistUrl, _tmpSmallThumbnailUrl, _tmpLargeThumbnailUrl, _tmpMatchTimeMins, _tmpStadiumBackgroundUrl, _tmpStadiumName, _tmpTournamentName, _tmpCommentsCount, _tmpTitle, _tmpText, _tmpViews, _tmpCommented, _tmpPremium, _tmpDuration, _tmpType, _tmpStatus, _tmpImages, _tmpLatestComments, _tmpUser, _tmpOrdering, _tmpLive, _tmpTypeId, _tmpSeriesLabel, _tmpIsNew, _tmpProductId);
            } else {
                // The no-row case; it is turned into an exception just below instead of being
                // returned.
                _result = null;
            }
            // An empty result is thrown as EmptyResultSetException rather than returned, so
            // callers never receive null from call(). The message appends dao.getSql().
            if (_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: "
                        .concat(dao.getSql()));
            }
            return _result;
        } finally {
            // This runs on every exit, including the empty-result throw and any exception from
            // valueOf or the converters, so the cursor never outlives call().
            _cursor.close();
        }
    }

    /**
     * call() does not release the statement, so the same instance can be executed repeatedly until
     * it is collected.
     */
    @Override
    public final void finalize() {
        // Runs only when the garbage collector reclaims this object, so dao.release() has no fixed
        // timing relative to call().
        dao.release();
    }
}
