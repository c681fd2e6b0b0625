package app.db2;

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

/**
 * Reads every row of the given statement into LocalMatch objects. An empty result gives an empty
 * list, never null.
 */
public final class MatchListLoader2 implements Callable<List<LocalMatch>> {
   public final MatchDaoImpl dao;
   public final e5.y_2 statement;

   public MatchListLoader2(MatchDaoImpl dao, e5.y_2 statement) {
      this.dao = dao;
      this.statement = statement;
   }

   // Releases the query when this loader is collected.
   @Override
   public final void finalize() {
      this.statement.g();
   }

   @Override
   public final List<LocalMatch> call() throws Exception {
      // The database and converters come from the dao, so this loader shares them with it.
      e5.w_2 database = this.dao.database;
      JsonConverter converters = this.dao.converters;
      // The cursor is obtained before the try block, so if this call throws there is no cursor to
      // close.
      Cursor cursor = com.google.android.gms.internal.cast.j0_2.e(database, this.statement);

      ArrayList<LocalMatch> matches;
      try {
         // Every column index is fetched once here and reused for every row.
         int idIndex = lh.f_2.m(cursor, "id");
         int awayTeamIndex = lh.f_2.m(cursor, "away_team");
         int awayTeamBadgeUrlIndex = lh.f_2.m(cursor, "away_team_badge_url");
         int awayTeamLogoUrlIndex = lh.f_2.m(cursor, "away_team_logo_url");
         int awayTeamNameIndex = lh.f_2.m(cursor, "away_team_name");
         int awayTeamScoreIndex = lh.f_2.m(cursor, "away_team_score");
         int commentsCountIndex = lh.f_2.m(cursor, "comments_count");
         int homeIndex = lh.f_2.m(cursor, "home");
         int homeTeamIndex = lh.f_2.m(cursor, "home_team");
         int homeTeamBadgeUrlIndex = lh.f_2.m(cursor, "home_team_badge_url");
         int homeTeamLogoUrlIndex = lh.f_2.m(cursor, "home_team_logo_url");
         int homeTeamNameIndex = lh.f_2.m(cursor, "home_team_name");
         int homeTeamScoreIndex = lh.f_2.m(cursor, "home_team_score");
         int insertedAtIndex = lh.f_2.m(cursor, "inserted_at");
         int isCommentedIndex = lh.f_2.m(cursor, "is_commented");
         int kickoffAtIndex = lh.f_2.m(cursor, "kickoff_at");
         int latestCommentsIndex = lh.f_2.m(cursor, "latest_comments");
         int likedIndex = lh.f_2.m(cursor, "liked");
         int likesIndex = lh.f_2.m(cursor, "likes");
         int matchTimeMinsIndex = lh.f_2.m(cursor, "match_time_mins");
         int pinnedIndex = lh.f_2.m(cursor, "pinned");
         int resultIndex = lh.f_2.m(cursor, "result");
         int scoreIndex = lh.f_2.m(cursor, "score");
         int stadiumBackgroundUrlIndex = lh.f_2.m(cursor, "stadium_background_url");
         int stadiumNameIndex = lh.f_2.m(cursor, "stadium_name");
         int statusIndex = lh.f_2.m(cursor, "status");
         int statusDetailIndex = lh.f_2.m(cursor, "status_detail");
         int teamIdIndex = lh.f_2.m(cursor, "team_id");
         int tournamentNameIndex = lh.f_2.m(cursor, "tournament_name");
         int typeIndex = lh.f_2.m(cursor, "type");
         int viewsIndex = lh.f_2.m(cursor, "views");
         int attachedLivestreamIndex = lh.f_2.m(cursor, "attached_livestream");
         int externalIdIndex = lh.f_2.m(cursor, "external_id");
         // Sized to the row count so the list does not grow while it fills.
         matches = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String awayTeamJson;
            if(cursor.isNull(awayTeamIndex)) {
               awayTeamJson = null;
            } else {
               awayTeamJson = cursor.getString(awayTeamIndex);
            }

            // teamFromJson receives null when the column is NULL. The same holds for every
            // converter call below.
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

            // Scores, counts and ids are read without a NULL check, unlike the text columns.
            int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
            long commentsCount = cursor.getLong(commentsCountIndex);
            boolean home;
            // Booleans are stored as integers. 0 is false and any other value, such as 1 or 2, is
            // true.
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
            // insertedAt stays as text here, while kickoffAt below is parsed into a Date.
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

            Date kickoffAt = JsonConverter.parseDate(kickoffAtText);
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
            // This is the only numeric field that keeps NULL apart from a number, by using a boxed
            // Integer.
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

            MatchStatus status = JsonConverter.statusFromString(statusText);
            String statusDetailText;
            if(cursor.isNull(statusDetailIndex)) {
               statusDetailText = null;
            } else {
               statusDetailText = cursor.getString(statusDetailIndex);
            }

            MatchStatus.Detail statusDetail = JsonConverter.detailFromString(statusDetailText);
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
            // LocalMatch takes its 33 values by position, in this order. Swapping two of the same
            // type, such as awayTeamScore and homeTeamScore, still compiles but mixes up the data.
            matches.add(new LocalMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, status, statusDetail, teamId, tournamentName, type, views, attachedLivestream, externalId));
         }
      } finally {
         // Runs even when a converter throws partway through a row, so the cursor is never left
         // open. In that case the partial list is dropped.
         cursor.close();
      }

      return matches;
   }
}
