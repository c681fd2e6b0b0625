/*
 * Runs a prepared Room query once per call() and maps every row into a LocalWomenMatch, returning
 * them in cursor order as a list. The database and the JSON converters come from the owning
 * WomenMatchDaoImpl. The cursor is opened and closed inside each call. The statement stays held
 * until finalize releases it, so the same loader can be called more than once.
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

import app.feed.model.LocalWomenMatch;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.AttachedLivestream;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Raw Callable whose call() returns an ArrayList of LocalWomenMatch.
 */
public final class MatchListLoader implements Callable {
    /**
     * Supplies the RoomDatabase the query runs against and the converters that decode the JSON
     * columns.
     */
    public final WomenMatchDaoImpl owner;
    /**
     * Reused on every call() and released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public MatchListLoader(WomenMatchDaoImpl womenMatchDaoImpl, RoomSQLiteQuery sqLiteQuery) {
        this.owner = womenMatchDaoImpl;
        this.statement = sqLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        WomenMatchDaoImpl owner = this.owner;
        RoomDatabase database = owner.database;
        JsonConverter converters = owner.converters;
        // false leaves the cursor as returned instead of copying it, and null means the query has
        // no cancellation signal.
        Cursor cursor = DBUtil.query(database, this.statement, false, null);
        // The finally block closes the cursor even if a column lookup or a JSON conversion throws
        // partway through the rows.
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read, so the
            // query must select all of these columns.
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
            // Sized to the total row count; an empty result returns an empty list.
            ArrayList matches = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String awayTeamJson = cursor.isNull(awayTeamIndex) ? null : cursor.getString(awayTeamIndex);
                // The away and home team columns hold JSON that converters.teamFromJson turns into
                // Team objects, alongside the separate badge, logo and name columns.
                Team awayTeam = converters.teamFromJson(awayTeamJson);
                String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex);
                String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlIndex) ? null : cursor.getString(awayTeamLogoUrlIndex);
                String awayTeamName = cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex);
                // Both team scores are plain ints here, so a NULL score reads as 0 through the
                // cursor.
                int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
                long commentsCount = cursor.getLong(commentsCountIndex);
                boolean home = cursor.getInt(homeIndex) != 0;
                String homeTeamJson = cursor.isNull(homeTeamIndex) ? null : cursor.getString(homeTeamIndex);
                Team homeTeam = converters.teamFromJson(homeTeamJson);
                String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex);
                String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlIndex) ? null : cursor.getString(homeTeamLogoUrlIndex);
                String homeTeamName = cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex);
                int homeTeamScore = cursor.getInt(homeTeamScoreIndex);
                // Unlike kickoff_at, inserted_at is kept as raw text and not parsed into a Date.
                String insertedAt = cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex);
                boolean isCommented = cursor.getInt(isCommentedIndex) != 0;
                String kickoffAtText = cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex);
                // Kickoff text is parsed by JsonConverter.parseDate; a NULL column passes null
                // into it.
                Date kickoffAt = JsonConverter.Companion.parseDate(kickoffAtText);
                String latestCommentsJson = cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex);
                List<Comment> latestComments = converters.commentsFromJson(latestCommentsJson);
                boolean liked = cursor.getInt(likedIndex) != 0;
                long likes = cursor.getLong(likesIndex);
                // Match minutes keep SQL NULL as a null Integer rather than 0.
                Integer matchTimeMins = cursor.isNull(matchTimeMinsIndex) ? null : Integer.valueOf(cursor.getInt(matchTimeMinsIndex));
                boolean pinned = cursor.getInt(pinnedIndex) != 0;
                String result = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                String scoreJson = cursor.isNull(scoreIndex) ? null : cursor.getString(scoreIndex);
                // The score column is JSON decoded by converters.scoreFromJson, separate from the
                // two integer score columns.
                Score score = converters.scoreFromJson(scoreJson);
                String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlIndex) ? null : cursor.getString(stadiumBackgroundUrlIndex);
                String stadiumName = cursor.isNull(stadiumNameIndex) ? null : cursor.getString(stadiumNameIndex);
                String statusText = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                // Status and status detail are stored in two text columns and converted
                // independently into a MatchStatus and a MatchStatus.Detail.
                MatchStatus status = JsonConverter.Companion.statusFromString(statusText);
                String statusDetailText = cursor.isNull(statusDetailIndex) ? null : cursor.getString(statusDetailIndex);
                MatchStatus.Detail statusDetail = JsonConverter.Companion.detailFromString(statusDetailText);
                // team_id, views and external_id are read as longs, so NULL gives 0.
                // tournament_name and type stay nullable strings, and attached_livestream is
                // decoded from JSON.
                LocalWomenMatch localWomenMatch = new LocalWomenMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, status, statusDetail, cursor.getLong(teamIdIndex), cursor.isNull(tournamentNameIndex) ? null : cursor.getString(tournamentNameIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(viewsIndex), converters.livestreamFromJson(cursor.isNull(attachedLivestreamIndex) ? null : cursor.getString(attachedLivestreamIndex)), cursor.getLong(externalIdIndex));
                matches.add(localWomenMatch);
            }
            return matches;
        } finally {
            // Closing here frees the cursor while the statement stays held, so a later call() can
            // run it again.
            cursor.close();
        }
    }

    /**
     * The statement is only handed to release() when this loader is collected. Until then call() can run
     * again with the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
