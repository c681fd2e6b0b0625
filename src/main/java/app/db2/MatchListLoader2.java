/*
 * Runs a prepared Room query and turns each cursor row into a LocalMatch, returning them in cursor
 * order. The DAO supplies both the database and the converters instance. The query arrives already
 * built and is only executed here; releasing it is left to finalize. Column positions are resolved
 * once by name, then each row is read field by field: JSON columns become team, score, comment and
 * livestream objects, and text columns are parsed into a date and status values. A finally block
 * closes the cursor whether mapping succeeds or throws.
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

import app.feed.model.LocalMatch;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.AttachedLivestream;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.JsonConverter;

public final class MatchListLoader2 implements Callable<List<LocalMatch>> {
   /**
    * Source of the database handle and of the converters used to decode JSON columns; both are
    * read again on each call.
    */
   public final MatchDaoImpl dao;
   /**
    * The query to execute; call only runs it and leaves releasing it to finalize.
    */
   public final RoomSQLiteQuery statement;

   public MatchListLoader2(MatchDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   // Releases the query when this loader is collected.
   @Override
   public final void finalize() {
      this.statement.release();
   }

   /**
    * Executes the query on the calling thread. An exception from a column lookup or a converter
    * propagates out of call, and no partial list is returned.
    */
   @Override
   public final List<LocalMatch> call() throws Exception {
      // The database and converters are captured once per call rather than once per row.
      RoomDatabase database = this.dao.__db;
      JsonConverter converters = this.dao.converters;
      // The false flag asks Room to use the cursor as returned rather than copy it first, and the
      // null means no cancellation signal is attached.
      Cursor cursor = DBUtil.query(database, this.statement, false, null);

      ArrayList<LocalMatch> matches;
      try {
         // All 33 indices are looked up before the first row is read, so a result set missing any
         // of these columns throws IllegalArgumentException at once; the finally block still
         // closes the cursor.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int awayTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
         int awayTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
         int awayTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
         int awayTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
         int awayTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
         int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
         int homeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home");
         int homeTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
         int homeTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
         int homeTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
         int homeTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
         int homeTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
         int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
         int isCommentedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
         int kickoffAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
         int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
         int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
         int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
         int matchTimeMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
         int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
         int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
         int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
         int stadiumBackgroundUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
         int stadiumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
         int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int statusDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
         int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
         int tournamentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
         int attachedLivestreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
         int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
         // Presized to the row count so that adding rows never grows the backing array.
         matches = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row, so the loop visits every row once; an empty
         // result skips it and yields an empty list.
         while(cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String awayTeamJson;
            // Text columns are tested with isNull before reading, so a SQL NULL reaches the model
            // as a Java null.
            if(cursor.isNull(awayTeamIndex)) {
               awayTeamJson = null;
            } else {
               awayTeamJson = cursor.getString(awayTeamIndex);
            }

            // The raw JSON, or null, goes straight to the converter, which decides what each
            // value, including a missing one, becomes.
            Team awayTeam = converters.teamFromJson(awayTeamJson);
            String awayTeamBadgeUrl;
            if(cursor.isNull(awayTeamBadgeUrlIndex)) {
               awayTeamBadgeUrl = null;
            } else {
               awayTeamBadgeUrl = cursor.getString(awayTeamBadgeUrlIndex);
            }

            String awayTeamLogoUrl;
            if(cursor.isNull(awayTeamLogoUrlIndex)) {
               awayTeamLogoUrl = null;
            } else {
               awayTeamLogoUrl = cursor.getString(awayTeamLogoUrlIndex);
            }

            String awayTeamName;
            if(cursor.isNull(awayTeamNameIndex)) {
               awayTeamName = null;
            } else {
               awayTeamName = cursor.getString(awayTeamNameIndex);
            }

            // Integer and long columns such as scores, counts and ids are read without an isNull
            // check, so the code relies on these columns holding values.
            int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
            long commentsCount = cursor.getLong(commentsCountIndex);
            boolean home;
            // Flags are stored as integers, and any nonzero value counts as true: 1 or 2 give
            // true, 0 gives false.
            if(cursor.getInt(homeIndex) != 0) {
               home = true;
            } else {
               home = false;
            }

            String homeTeamJson;
            if(cursor.isNull(homeTeamIndex)) {
               homeTeamJson = null;
            } else {
               homeTeamJson = cursor.getString(homeTeamIndex);
            }

            Team homeTeam = converters.teamFromJson(homeTeamJson);
            String homeTeamBadgeUrl;
            if(cursor.isNull(homeTeamBadgeUrlIndex)) {
               homeTeamBadgeUrl = null;
            } else {
               homeTeamBadgeUrl = cursor.getString(homeTeamBadgeUrlIndex);
            }

            String homeTeamLogoUrl;
            if(cursor.isNull(homeTeamLogoUrlIndex)) {
               homeTeamLogoUrl = null;
            } else {
               homeTeamLogoUrl = cursor.getString(homeTeamLogoUrlIndex);
            }

            String homeTeamName;
            if(cursor.isNull(homeTeamNameIndex)) {
               homeTeamName = null;
            } else {
               homeTeamName = cursor.getString(homeTeamNameIndex);
            }

            int homeTeamScore = cursor.getInt(homeTeamScoreIndex);
            String insertedAt;
            if(cursor.isNull(insertedAtIndex)) {
               insertedAt = null;
            } else {
               insertedAt = cursor.getString(insertedAtIndex);
            }

            boolean isCommented;
            if(cursor.getInt(isCommentedIndex) != 0) {
               isCommented = true;
            } else {
               isCommented = false;
            }

            String kickoffAtText;
            if(cursor.isNull(kickoffAtIndex)) {
               kickoffAtText = null;
            } else {
               kickoffAtText = cursor.getString(kickoffAtIndex);
            }

            // Kickoff time is stored as text and parsed by the static companion helper rather than
            // the converters instance.
            Date kickoffAt = JsonConverter.Companion.parseDate(kickoffAtText);
            String latestCommentsJson;
            if(cursor.isNull(latestCommentsIndex)) {
               latestCommentsJson = null;
            } else {
               latestCommentsJson = cursor.getString(latestCommentsIndex);
            }

            List<Comment> latestComments = converters.commentsFromJson(latestCommentsJson);
            boolean liked;
            if(cursor.getInt(likedIndex) != 0) {
               liked = true;
            } else {
               liked = false;
            }

            long likes = cursor.getLong(likesIndex);
            // This is the only numeric field that stays nullable: a NULL column becomes a null
            // Integer, while every other number here is read into a primitive.
            Integer matchTimeMins;
            if(cursor.isNull(matchTimeMinsIndex)) {
               matchTimeMins = null;
            } else {
               matchTimeMins = Integer.valueOf(cursor.getInt(matchTimeMinsIndex));
            }

            boolean pinned;
            if(cursor.getInt(pinnedIndex) != 0) {
               pinned = true;
            } else {
               pinned = false;
            }

            String result;
            if(cursor.isNull(resultIndex)) {
               result = null;
            } else {
               result = cursor.getString(resultIndex);
            }

            String scoreJson;
            if(cursor.isNull(scoreIndex)) {
               scoreJson = null;
            } else {
               scoreJson = cursor.getString(scoreIndex);
            }

            Score score = converters.scoreFromJson(scoreJson);
            String stadiumBackgroundUrl;
            if(cursor.isNull(stadiumBackgroundUrlIndex)) {
               stadiumBackgroundUrl = null;
            } else {
               stadiumBackgroundUrl = cursor.getString(stadiumBackgroundUrlIndex);
            }

            String stadiumName;
            if(cursor.isNull(stadiumNameIndex)) {
               stadiumName = null;
            } else {
               stadiumName = cursor.getString(stadiumNameIndex);
            }

            String statusText;
            if(cursor.isNull(statusIndex)) {
               statusText = null;
            } else {
               statusText = cursor.getString(statusIndex);
            }

            // Status and its detail are stored as plain strings and mapped to their types by
            // companion helpers, each receiving null when the column is NULL.
            MatchStatus status = JsonConverter.Companion.statusFromString(statusText);
            String statusDetailText;
            if(cursor.isNull(statusDetailIndex)) {
               statusDetailText = null;
            } else {
               statusDetailText = cursor.getString(statusDetailIndex);
            }

            MatchStatus.Detail statusDetail = JsonConverter.Companion.detailFromString(statusDetailText);
            long teamId = cursor.getLong(teamIdIndex);
            String tournamentName;
            if(cursor.isNull(tournamentNameIndex)) {
               tournamentName = null;
            } else {
               tournamentName = cursor.getString(tournamentNameIndex);
            }

            String type;
            if(cursor.isNull(typeIndex)) {
               type = null;
            } else {
               type = cursor.getString(typeIndex);
            }

            long views = cursor.getLong(viewsIndex);
            String attachedLivestreamJson;
            if(cursor.isNull(attachedLivestreamIndex)) {
               attachedLivestreamJson = null;
            } else {
               attachedLivestreamJson = cursor.getString(attachedLivestreamIndex);
            }

            AttachedLivestream attachedLivestream = converters.livestreamFromJson(attachedLivestreamJson);
            long externalId = cursor.getLong(externalIdIndex);
            // Arguments are positional and must follow LocalMatch's constructor order exactly.
            // Neighbouring parameters share types, such as the three away-team strings and several
            // longs, so a swap would still compile and put data in the wrong field.
            matches.add(new LocalMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, status, statusDetail, teamId, tournamentName, type, views, attachedLivestream, externalId));
         }
      } finally {
         // Runs even when a lookup or converter throws, so the cursor is always closed; the query
         // object is not released here.
         cursor.close();
      }

      return matches;
   }
}
