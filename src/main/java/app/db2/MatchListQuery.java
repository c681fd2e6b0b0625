/*
 * Runs a prepared Room query on the holder's database and turns every result row into a
 * LocalBasketballMatch, keeping cursor order. Column positions are looked up once by name, then
 * each row is read field by field. Nullable text is null-checked, integer flags become booleans,
 * and JSON or date text goes through the holder's converters or JsonConverter. The 35 values are
 * then passed by position to the entity constructor. The cursor lives only for one call(), while
 * the query stays usable until this object is finalized.
 */
package app.db2;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.LocalBasketballMatch;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.AttachedLivestream;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.JsonConverter;

public final class MatchListQuery implements Callable<List<LocalBasketballMatch>> {
  /**
   * Prepared query with its bindings. call() never releases it, so the same object can serve
   * repeated calls until finalize() runs.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies both the database the query runs against and the converters used for the JSON
   * columns.
   */
  public final BasketballMatchDaoImpl holder;

  public MatchListQuery(BasketballMatchDaoImpl holder, RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  // Frees the query when this callable is garbage-collected.
  @Override
  public final void finalize() {
    // release() hands the RoomSQLiteQuery back to Room's shared pool, so nothing may use the query
    // after this. Releasing here rather than at the end of call() is what lets call() run more
    // than once.
    query.release();
  }

  @Override
  public List<LocalBasketballMatch> call() throws Exception {
    List<LocalBasketballMatch> list;
    // maybeCopy is false and no cancellation signal is passed. The cursor is read as returned, and
    // the query cannot be cancelled from here.
    Cursor receiver = DBUtil.query(holder.database, query, false, null);
    try {
      // Each name is resolved to a position once, before the loop, so rows are read by index
      // rather than by name. CursorUtil.getColumnIndex yields -1 instead of throwing when a name
      // is absent.
      int internal_id = CursorUtil.getColumnIndex(receiver, "id");
      int away_team = CursorUtil.getColumnIndex(receiver, "away_team");
      int away_team_badge_url = CursorUtil.getColumnIndex(receiver, "away_team_badge_url");
      int away_team_logo_url = CursorUtil.getColumnIndex(receiver, "away_team_logo_url");
      int away_team_name = CursorUtil.getColumnIndex(receiver, "away_team_name");
      int away_team_score = CursorUtil.getColumnIndex(receiver, "away_team_score");
      int comments_count = CursorUtil.getColumnIndex(receiver, "comments_count");
      int home = CursorUtil.getColumnIndex(receiver, "home");
      int home_team = CursorUtil.getColumnIndex(receiver, "home_team");
      int home_team_badge_url = CursorUtil.getColumnIndex(receiver, "home_team_badge_url");
      int home_team_logo_url = CursorUtil.getColumnIndex(receiver, "home_team_logo_url");
      int home_team_name = CursorUtil.getColumnIndex(receiver, "home_team_name");
      int home_team_score = CursorUtil.getColumnIndex(receiver, "home_team_score");
      int inserted_at = CursorUtil.getColumnIndex(receiver, "inserted_at");
      int is_commented = CursorUtil.getColumnIndex(receiver, "is_commented");
      int kickoff_at = CursorUtil.getColumnIndex(receiver, "kickoff_at");
      int latest_comments = CursorUtil.getColumnIndex(receiver, "latest_comments");
      int liked = CursorUtil.getColumnIndex(receiver, "liked");
      int likes = CursorUtil.getColumnIndex(receiver, "likes");
      int matchTime_mins = CursorUtil.getColumnIndex(receiver, "match_time_mins");
      int pinned = CursorUtil.getColumnIndex(receiver, "pinned");
      int result = CursorUtil.getColumnIndex(receiver, "result");
      int score = CursorUtil.getColumnIndex(receiver, "score");
      int stadiumBackground_url = CursorUtil.getColumnIndex(receiver, "stadium_background_url");
      int stadium_name = CursorUtil.getColumnIndex(receiver, "stadium_name");
      int status = CursorUtil.getColumnIndex(receiver, "status");
      int statusDetail = CursorUtil.getColumnIndex(receiver, "status_detail");
      int team_id = CursorUtil.getColumnIndex(receiver, "team_id");
      int tournament_name = CursorUtil.getColumnIndex(receiver, "tournament_name");
      int competition = CursorUtil.getColumnIndex(receiver, "competition");
      int tournament_calendar = CursorUtil.getColumnIndex(receiver, "tournament_calendar");
      int type = CursorUtil.getColumnIndex(receiver, "type");
      int views = CursorUtil.getColumnIndex(receiver, "views");
      int attached_livestream = CursorUtil.getColumnIndex(receiver, "attached_livestream");
      int external_id = CursorUtil.getColumnIndex(receiver, "external_id");
      // getCount() sizes the list to the row count up front. An empty result gives an empty list,
      // not null.
      list = new ArrayList<LocalBasketballMatch>(receiver.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. The loop
      // stops when moveToNext returns false after the last row.
      while(receiver.moveToNext()) {
        final long _item_internal_id;
        _item_internal_id = receiver.getLong(internal_id);
        final Team _item_awayTeam;
        final String _tmp;
        // A NULL column is passed on as a null string instead of being read with getString. What
        // teamFromJson makes of null is up to the converter.
        if(receiver.isNull(away_team)) {
          _tmp = null;
        }
        else {
          _tmp = receiver.getString(away_team);
        }
        _item_awayTeam = holder.converters.teamFromJson(_tmp);
        final String _item_awayTeamBadgeUrl;
        if(receiver.isNull(away_team_badge_url)) {
          _item_awayTeamBadgeUrl = null;
        }
        else {
          _item_awayTeamBadgeUrl = receiver.getString(away_team_badge_url);
        }
        final String _item_awayTeamLogoUrl;
        if(receiver.isNull(away_team_logo_url)) {
          _item_awayTeamLogoUrl = null;
        }
        else {
          _item_awayTeamLogoUrl = receiver.getString(away_team_logo_url);
        }
        final String _item_awayTeamName;
        if(receiver.isNull(away_team_name)) {
          _item_awayTeamName = null;
        }
        else {
          _item_awayTeamName = receiver.getString(away_team_name);
        }
        final int _item_awayTeamScore;
        // Scores, counts, ids and views are read as primitives with no isNull check, matching the
        // primitive constructor parameters they feed.
        _item_awayTeamScore = receiver.getInt(away_team_score);
        final long _item_commentsCount;
        _item_commentsCount = receiver.getLong(comments_count);
        final boolean _item_isHome;
        final int _tmp_1;
        _tmp_1 = receiver.getInt(home);
        // The flag is stored as an integer and any non-zero value counts as true, e.g. 1 or 2 give
        // true and 0 gives false. The same rule applies to is_commented, liked and pinned.
        _item_isHome = _tmp_1 != 0;
        final Team _item_homeTeam;
        final String _tmp_2;
        if(receiver.isNull(home_team)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = receiver.getString(home_team);
        }
        _item_homeTeam = holder.converters.teamFromJson(_tmp_2);
        final String _item_homeTeamBadgeUrl;
        if(receiver.isNull(home_team_badge_url)) {
          _item_homeTeamBadgeUrl = null;
        }
        else {
          _item_homeTeamBadgeUrl = receiver.getString(home_team_badge_url);
        }
        final String _item_homeTeamLogoUrl;
        if(receiver.isNull(home_team_logo_url)) {
          _item_homeTeamLogoUrl = null;
        }
        else {
          _item_homeTeamLogoUrl = receiver.getString(home_team_logo_url);
        }
        final String _item_homeTeamName;
        if(receiver.isNull(home_team_name)) {
          _item_homeTeamName = null;
        }
        else {
          _item_homeTeamName = receiver.getString(home_team_name);
        }
        final int _item_homeTeamScore;
        _item_homeTeamScore = receiver.getInt(home_team_score);
        final String _item_insertedAt;
        if(receiver.isNull(inserted_at)) {
          _item_insertedAt = null;
        }
        else {
          _item_insertedAt = receiver.getString(inserted_at);
        }
        final boolean _item_isCommented;
        final int _tmp_3;
        _tmp_3 = receiver.getInt(is_commented);
        _item_isCommented = _tmp_3 != 0;
        final Date _item_kickoffAt;
        final String _tmp_4;
        if(receiver.isNull(kickoff_at)) {
          _tmp_4 = null;
        }
        else {
          _tmp_4 = receiver.getString(kickoff_at);
        }
        // Kickoff text is parsed by the shared JsonConverter rather than the holder's converters.
        // inserted_at, by contrast, stays a raw string.
        _item_kickoffAt = JsonConverter.Companion.parseDate(_tmp_4);
        final List<Comment> _item_latestComments;
        final String _tmp_5;
        if(receiver.isNull(latest_comments)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = receiver.getString(latest_comments);
        }
        // latest_comments holds JSON text that the holder's converter turns into a List of
        // Comment.
        _item_latestComments = holder.converters.commentsFromJson(_tmp_5);
        final boolean _item_isLiked;
        final int _tmp_6;
        _tmp_6 = receiver.getInt(liked);
        _item_isLiked = _tmp_6 != 0;
        final long _item_likesCount;
        _item_likesCount = receiver.getLong(likes);
        final Integer _item_matchTimeMinus;
        // Unlike the other integer columns, match time is nullable. The isNull check keeps a NULL
        // as a null Integer instead of producing a number.
        if(receiver.isNull(matchTime_mins)) {
          _item_matchTimeMinus = null;
        }
        else {
          _item_matchTimeMinus = receiver.getInt(matchTime_mins);
        }
        final boolean _item_isPinned;
        final int _tmp_7;
        _tmp_7 = receiver.getInt(pinned);
        _item_isPinned = _tmp_7 != 0;
        final String _item_result;
        if(receiver.isNull(result)) {
          _item_result = null;
        }
        else {
          _item_result = receiver.getString(result);
        }
        final Score _item_score;
        final String _tmp_8;
        if(receiver.isNull(score)) {
          _tmp_8 = null;
        }
        else {
          _tmp_8 = receiver.getString(score);
        }
        // The score column is decoded from JSON into a Score on its own, separately from the two
        // integer team score columns read earlier.
        _item_score = holder.converters.scoreFromJson(_tmp_8);
        final String _item_stadiumBackgroundUrl;
        if(receiver.isNull(stadiumBackground_url)) {
          _item_stadiumBackgroundUrl = null;
        }
        else {
          _item_stadiumBackgroundUrl = receiver.getString(stadiumBackground_url);
        }
        final String _item_stadiumName;
        if(receiver.isNull(stadium_name)) {
          _item_stadiumName = null;
        }
        else {
          _item_stadiumName = receiver.getString(stadium_name);
        }
        final MatchStatus _item_status;
        final String _tmp_9;
        if(receiver.isNull(status)) {
          _tmp_9 = null;
        }
        else {
          _tmp_9 = receiver.getString(status);
        }
        // status and status_detail are stored as plain strings and mapped by JsonConverter to
        // MatchStatus and MatchStatus.Detail.
        _item_status = JsonConverter.Companion.statusFromString(_tmp_9);
        final MatchStatus.Detail _item_statusDetail;
        final String _tmp_10;
        if(receiver.isNull(statusDetail)) {
          _tmp_10 = null;
        }
        else {
          _tmp_10 = receiver.getString(statusDetail);
        }
        _item_statusDetail = JsonConverter.Companion.detailFromString(_tmp_10);
        final long _item_teamId;
        _item_teamId = receiver.getLong(team_id);
        final String _item_tournamentName;
        if(receiver.isNull(tournament_name)) {
          _item_tournamentName = null;
        }
        else {
          _item_tournamentName = receiver.getString(tournament_name);
        }
        final String _item_competition;
        if(receiver.isNull(competition)) {
          _item_competition = null;
        }
        else {
          _item_competition = receiver.getString(competition);
        }
        final String _item_tournamentCalendar;
        if(receiver.isNull(tournament_calendar)) {
          _item_tournamentCalendar = null;
        }
        else {
          _item_tournamentCalendar = receiver.getString(tournament_calendar);
        }
        final String _item_type;
        if(receiver.isNull(type)) {
          _item_type = null;
        }
        else {
          _item_type = receiver.getString(type);
        }
        final long _item_views;
        _item_views = receiver.getLong(views);
        final AttachedLivestream _item_attachedLivestream;
        final String _tmp_11;
        if(receiver.isNull(attached_livestream)) {
          _tmp_11 = null;
        }
        else {
          _tmp_11 = receiver.getString(attached_livestream);
        }
        // attached_livestream is JSON decoded into an AttachedLivestream by the holder's
        // converter, with a NULL column passed in as null.
        _item_attachedLivestream = holder.converters.livestreamFromJson(_tmp_11);
        final long _item_externalId;
        _item_externalId = receiver.getLong(external_id);
        // The 35 arguments must follow the LocalBasketballMatch constructor order. Swapping two of
        // the same type, such as the badge and logo URLs, would still compile but put values in
        // the wrong fields.
        final LocalBasketballMatch _item = new LocalBasketballMatch(_item_internal_id,_item_awayTeam,_item_awayTeamBadgeUrl,_item_awayTeamLogoUrl,_item_awayTeamName,_item_awayTeamScore,_item_commentsCount,_item_isHome,_item_homeTeam,_item_homeTeamBadgeUrl,_item_homeTeamLogoUrl,_item_homeTeamName,_item_homeTeamScore,_item_insertedAt,_item_isCommented,_item_kickoffAt,_item_latestComments,_item_isLiked,_item_likesCount,_item_matchTimeMinus,_item_isPinned,_item_result,_item_score,_item_stadiumBackgroundUrl,_item_stadiumName,_item_status,_item_statusDetail,_item_teamId,_item_tournamentName,_item_competition,_item_tournamentCalendar,_item_type,_item_views,_item_attachedLivestream,_item_externalId);
        list.add(_item);
      }
    } finally {
      // Closes the cursor even when a converter or read throws partway through the rows. The
      // exception still propagates out of call().
      receiver.close();
    }
    // Returns a new list on each call, with every row converted.
    return list;
  }
}
