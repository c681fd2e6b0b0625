/*
 * Reads every row returned by its query into LocalWomenMatch objects. Stored text is turned back
 * into typed values: JSON into team, comment, score and livestream objects through the DAO's
 * JsonConverter, and text into a date, match status and status detail through static converters.
 * Integers become booleans wherever the value is nonzero. call() opens the cursor with DBUtil,
 * resolves each column index by name once, walks the rows in cursor order and closes the cursor in
 * finally. The RoomSQLiteQuery belongs to this object and is given back only from finalize().
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.AttachedLivestream;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.JsonConverter;
import app.feed.model.LocalWomenMatch;

/**
 * Keeps no state between calls except the DAO and the query, so each call() runs the query afresh
 * and builds a new list.
 */
public final class QueryMatchesCallable implements Callable {
  /**
   * Only its database and converters fields are read.
   */
  public final WomenMatchDaoImpl dao;
  /**
   * The query whose result must contain every column name looked up in call(); otherwise call()
   * throws before mapping any row.
   */
  public final RoomSQLiteQuery statement;

  public QueryMatchesCallable(WomenMatchDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  /**
   * Returns an ArrayList of LocalWomenMatch in cursor order, empty when no row matches. An
   * exception from a converter or a missing column propagates after the cursor has been closed.
   */
  @Override
  public final Object call() throws Exception {
    final WomenMatchDaoImpl dao = this.dao;
    final RoomDatabase database = dao.database;
    // Team, comment, score and livestream JSON use this instance. The date and status conversions
    // further down are static Companion methods and need no instance.
    final JsonConverter converters = dao.converters;
    // false asks DBUtil not to copy the cursor first, and the null gives the query no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    final ArrayList<LocalWomenMatch> _result;
    try {
      // Indices are resolved by name, so the column order of the result does not matter. A missing
      // name throws IllegalArgumentException here, and the finally below still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwayTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team");
      final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_badge_url");
      final int _cursorIndexOfAwayTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_url");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
      final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_score");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
      final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
      final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_badge_url");
      final int _cursorIndexOfHomeTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_url");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_score");
      final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
      final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
      final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
      final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_mins");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_background_url");
      final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_name");
      final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "status_detail");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfAttachedLivestream = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_livestream");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      // Only the 33 columns looked up above are read; any other column in the result is ignored.
      // The list is presized to the row count, so an empty result gives an empty list, never null.
      _result = new ArrayList<LocalWomenMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpMatchId;
        // id, the two scores, comment count, likes, team id, views and external id are read with
        // no NULL check; Android's SQLite cursor gives 0 for a NULL in those reads.
        _tmpMatchId = _cursor.getLong(_cursorIndexOfId);
        final Team _tmpAwayTeam;
        final String _tmp;
        // A NULL JSON column becomes a null string, and teamFromJson still receives that null.
        // What it returns for null is up to JsonConverter.
        if (_cursor.isNull(_cursorIndexOfAwayTeam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAwayTeam);
        }
        _tmpAwayTeam = converters.teamFromJson(_tmp);
        final String _tmpAwayTeamBadgeUrl;
        if (_cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
          _tmpAwayTeamBadgeUrl = null;
        } else {
          _tmpAwayTeamBadgeUrl = _cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
        }
        final String _tmpAwayTeamLogoUrl;
        if (_cursor.isNull(_cursorIndexOfAwayTeamLogoUrl)) {
          _tmpAwayTeamLogoUrl = null;
        } else {
          _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
          _tmpAwayTeamName = null;
        } else {
          _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final int _tmpAwayTeamScore;
        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
        final long _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
        final boolean _tmpHome;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHome);
        // Booleans come back from their stored integers: 1 gives true, 0 gives false, and any
        // other nonzero value also gives true.
        _tmpHome = _tmp_1 != 0;
        final Team _tmpHomeTeam;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHomeTeam)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHomeTeam);
        }
        _tmpHomeTeam = converters.teamFromJson(_tmp_2);
        final String _tmpHomeTeamBadgeUrl;
        if (_cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
          _tmpHomeTeamBadgeUrl = null;
        } else {
          _tmpHomeTeamBadgeUrl = _cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
        }
        final String _tmpHomeTeamLogoUrl;
        if (_cursor.isNull(_cursorIndexOfHomeTeamLogoUrl)) {
          _tmpHomeTeamLogoUrl = null;
        } else {
          _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
          _tmpHomeTeamName = null;
        } else {
          _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final int _tmpHomeTeamScore;
        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
        final String _tmpInsertedAt;
        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
          _tmpInsertedAt = null;
        } else {
          _tmpInsertedAt = _cursor.getString(_cursorIndexOfInsertedAt);
        }
        final boolean _tmpIsCommented;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCommented);
        _tmpIsCommented = _tmp_3 != 0;
        final Date _tmpKickoffAt;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfKickoffAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfKickoffAt);
        }
        // The kickoff text goes through the static parseDate. A NULL column passes null rather
        // than being skipped.
        _tmpKickoffAt = JsonConverter.Companion.parseDate(_tmp_4);
        final List<Comment> _tmpLatestComments;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLatestComments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLatestComments);
        }
        // The comments column holds a JSON list, turned back into a List of Comment by the
        // instance converter.
        _tmpLatestComments = converters.commentsFromJson(_tmp_5);
        final boolean _tmpLiked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_6 != 0;
        final long _tmpLikes;
        _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
        final Integer _tmpMatchTimeMins;
        // match_time_mins keeps NULL as a null Integer instead of 0, so a missing match time stays
        // distinct from minute zero.
        if (_cursor.isNull(_cursorIndexOfMatchTimeMins)) {
          _tmpMatchTimeMins = null;
        } else {
          _tmpMatchTimeMins = _cursor.getInt(_cursorIndexOfMatchTimeMins);
        }
        final boolean _tmpPinned;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_7 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Score _tmpScore;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfScore);
        }
        // The score JSON is converted like the team columns; a NULL column hands null to
        // scoreFromJson.
        _tmpScore = converters.scoreFromJson(_tmp_8);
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
        final MatchStatus _tmpMatchStatus;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfMatchStatus);
        }
        // Status and status detail come from separate text columns and are converted
        // independently, so one can be set while the other is null.
        _tmpMatchStatus = JsonConverter.Companion.statusFromString(_tmp_9);
        final MatchStatus.Detail _tmpStatusDetail;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfStatusDetail)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfStatusDetail);
        }
        _tmpStatusDetail = JsonConverter.Companion.detailFromString(_tmp_10);
        final long _tmpTeamId;
        _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
        final String _tmpTournamentName;
        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
          _tmpTournamentName = null;
        } else {
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpViews;
        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
        final AttachedLivestream _tmpAttachedLivestream;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAttachedLivestream)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAttachedLivestream);
        }
        // A NULL livestream column reaches livestreamFromJson as null, following the same pattern
        // as the other JSON columns.
        _tmpAttachedLivestream = converters.livestreamFromJson(_tmp_11);
        final long _tmpExternalId;
        _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
        final LocalWomenMatch _item;
        // Values are passed positionally in the constructor's order. Many neighbours share a type
        // (String, long, boolean), so two swapped arguments of the same type would compile and
        // silently put values in the wrong fields.
        _item = new LocalWomenMatch(_tmpMatchId,_tmpAwayTeam,_tmpAwayTeamBadgeUrl,_tmpAwayTeamLogoUrl,_tmpAwayTeamName,_tmpAwayTeamScore,_tmpCommentsCount,_tmpHome,_tmpHomeTeam,_tmpHomeTeamBadgeUrl,_tmpHomeTeamLogoUrl,_tmpHomeTeamName,_tmpHomeTeamScore,_tmpInsertedAt,_tmpIsCommented,_tmpKickoffAt,_tmpLatestComments,_tmpLiked,_tmpLikes,_tmpMatchTimeMins,_tmpPinned,_tmpResult,_tmpScore,_tmpStadiumBackgroundUrl,_tmpStadiumName,_tmpMatchStatus,_tmpStatusDetail,_tmpTeamId,_tmpTournamentName,_tmpType,_tmpViews,_tmpAttachedLivestream,_tmpExternalId);
        _result.add(_item);
      }
    } finally {
      // Runs after the loop ends normally and after any exception during mapping, so the cursor
      // does not outlive call().
      _cursor.close();
    }
    // Returned only after the cursor is closed. The objects were built from values already copied
    // out of the cursor.
    return _result;
  }

  /**
   * Java gives no promise when, or whether, finalize runs, so statement.release() has no fixed point in
   * time.
   */
  @Override
  public final void finalize() {
    // Gives the query back to RoomSQLiteQuery's shared pool, where a later acquire() can hand it
    // out again.
    statement.release();
  }
}
