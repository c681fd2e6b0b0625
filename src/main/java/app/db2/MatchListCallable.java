/*
 * Runs a prepared Room query against the database of a BasketballMatchDaoImpl and maps each cursor
 * row into a LocalBasketballMatch, returning them as a list in cursor order. Column positions are
 * looked up by name once, then each row is read field by field. Plain text and numbers come
 * straight from the cursor, JSON columns go through the DAO's JsonConverter instance, and dates
 * and status strings go through static helpers on JsonConverter.Companion. The cursor is closed
 * before call() returns or throws, while the query object is released only from finalize().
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

import app.feed.model.LocalBasketballMatch;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.JsonConverter;

public final class MatchListCallable implements Callable<Object> {
    public final RoomSQLiteQuery query;
    /**
     * Source of both the database and the converter instance; both are read from it on each call()
     * rather than copied in the constructor.
     */
    public final BasketballMatchDaoImpl dao;

    public MatchListCallable(BasketballMatchDaoImpl basketballMatchDao, RoomSQLiteQuery sqlQuery) {
        this.dao = basketballMatchDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        JsonConverter converters = this.dao.converters;
        // False tells DBUtil not to copy the result into memory first, and the null cancellation
        // signal means the query cannot be cancelled; the finally block below closes the cursor.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Each index is resolved once before the loop so every row reads by position;
            // getColumnIndexOrThrow throws IllegalArgumentException if any of these 35 columns is
            // missing from the result, so the SELECT must return all of them.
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
            int competitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "competition");
            int tournamentCalendarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_calendar");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            int attachedLivestreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
            // Pre-sized to the row count; an empty result skips the loop and returns an empty
            // list.
            ArrayList<LocalBasketballMatch> matches = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns read with getLong or getInt and no isNull check (id, scores, counts,
                // flags, team_id, views, external_id) are treated as non-null, while the others
                // turn SQL NULL into a Java null before conversion.
                long id = cursor.getLong(idIndex);
                // Team JSON is decoded by the DAO's converter instance; a NULL column passes null
                // to teamFromJson, which decides what that becomes.
                Team awayTeam = converters.teamFromJson(!cursor.isNull(awayTeamIndex) ? cursor.getString(awayTeamIndex) : null);
                // Declared inside the loop, so each row starts at null and it is set only when
                // attached_livestream holds a value near the end of the row.
                String livestreamJson = null;
                String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex);
                String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlIndex) ? null : cursor.getString(awayTeamLogoUrlIndex);
                String awayTeamName = cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex);
                int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
                long commentsCount = cursor.getLong(commentsCountIndex);
                // SQLite has no boolean type: any nonzero integer reads as true, so 1 or 2 give
                // true and only 0 gives false, the same rule used for is_commented, liked and
                // pinned.
                boolean home = true;
                if (cursor.getInt(homeIndex) == 0) {
                    home = false;
                }
                String homeTeamJson = cursor.isNull(homeTeamIndex) ? null : cursor.getString(homeTeamIndex);
                Team homeTeam = converters.teamFromJson(homeTeamJson == null ? null : homeTeamJson);
                String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex);
                String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlIndex) ? null : cursor.getString(homeTeamLogoUrlIndex);
                String homeTeamName = cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex);
                int homeTeamScore = cursor.getInt(homeTeamScoreIndex);
                String insertedAt = cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex);
                boolean isCommented = cursor.getInt(isCommentedIndex) != 0;
                String kickoffAtString = cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex);
                // Dates are parsed by the static helper on JsonConverter.Companion, not by the
                // DAO's converter instance; a NULL kickoff_at is passed in as null.
                Date kickoffAt = JsonConverter.Companion.parseDate(kickoffAtString == null ? null : kickoffAtString);
                String latestCommentsJson = cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex);
                // Comments are stored as one JSON text column and decoded into a list per row.
                List<Comment> latestComments = converters.commentsFromJson(latestCommentsJson == null ? null : latestCommentsJson);
                boolean liked = cursor.getInt(likedIndex) != 0;
                long likes = cursor.getLong(likesIndex);
                // Boxed so that a NULL match_time_mins stays null instead of collapsing into
                // minute 0; a stored 45 becomes Integer 45.
                Integer matchTimeMins = cursor.isNull(matchTimeMinsIndex) ? null : Integer.valueOf(cursor.getInt(matchTimeMinsIndex));
                boolean pinned = cursor.getInt(pinnedIndex) != 0;
                String result = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                String scoreJson = cursor.isNull(scoreIndex) ? null : cursor.getString(scoreIndex);
                Score score = converters.scoreFromJson(scoreJson == null ? null : scoreJson);
                String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlIndex) ? null : cursor.getString(stadiumBackgroundUrlIndex);
                String stadiumName = cursor.isNull(stadiumNameIndex) ? null : cursor.getString(stadiumNameIndex);
                String statusString = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                // Status and its detail are rebuilt from their stored text by static
                // JsonConverter.Companion helpers, in the same way as the date above.
                MatchStatus status = JsonConverter.Companion.statusFromString(statusString == null ? null : statusString);
                String statusDetailString = cursor.isNull(statusDetailIndex) ? null : cursor.getString(statusDetailIndex);
                MatchStatus.Detail statusDetail = JsonConverter.Companion.detailFromString(statusDetailString == null ? null : statusDetailString);
                long teamId = cursor.getLong(teamIdIndex);
                String tournamentName = cursor.isNull(tournamentNameIndex) ? null : cursor.getString(tournamentNameIndex);
                String competition = cursor.isNull(competitionIndex) ? null : cursor.getString(competitionIndex);
                String tournamentCalendar = cursor.isNull(tournamentCalendarIndex) ? null : cursor.getString(tournamentCalendarIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                long views = cursor.getLong(viewsIndex);
                if (!cursor.isNull(attachedLivestreamIndex)) {
                    livestreamJson = cursor.getString(attachedLivestreamIndex);
                }
                // Arguments are positional and must follow the LocalBasketballMatch constructor
                // order exactly; the livestream JSON is decoded and external_id read inline as the
                // last two.
                matches.add(new LocalBasketballMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, status, statusDetail, teamId, tournamentName, competition, tournamentCalendar, type, views, converters.livestreamFromJson(livestreamJson), cursor.getLong(externalIdIndex)));
            }
            // Elements are LocalBasketballMatch objects in the order the query returned the rows;
            // the list is returned as Object to fit Callable<Object>.
            return matches;
        } finally {
            // Runs on normal return and also when a column lookup or converter throws, so the
            // cursor is closed either way; the query itself is not released here.
            cursor.close();
        }
    }

    /**
     * release() on the query is tied to collection of this callable, not to call(). call() can therefore
     * run more than once against the same query before then.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
