/*
 * Runs a Room query on the match DAO's database and turns each result row into a LocalMatch.
 * Column positions are looked up by name once, before the loop. Each row is then read into 33
 * values: JSON text columns go through the DAO's JsonConverter instance, while the kickoff date,
 * status and status detail go through JsonConverter.Companion helpers. The cursor is closed in
 * finally. The query is released only in finalize, so call() itself leaves the query bound.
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

public final class MatchCursorQueryTask implements Callable<List<LocalMatch>> {
    /**
     * Supplies both the database to query (__db) and the converter instance for the JSON columns;
     * both are read once at the start of call().
     */
    public final MatchDaoImpl dao;
    /**
     * Compiled query with its arguments already bound; this task keeps it until finalize releases
     * it.
     */
    public final RoomSQLiteQuery query;

    public MatchCursorQueryTask(MatchDaoImpl matchDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = matchDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final List<LocalMatch> call() throws Exception {
        MatchDaoImpl matchDao = this.dao;
        RoomDatabase database = matchDao.__db;
        JsonConverter converters = matchDao.converters;
        // false asks DBUtil for the cursor as returned rather than a copied one, and null passes
        // no cancellation signal; closing the cursor is left to this method.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        // Declared outside try so the list built inside it can be returned after finally has
        // closed the cursor.
        ArrayList<LocalMatch> arrayList;
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column, so a
            // SELECT missing any of these 33 names fails here, before any row is read; finally
            // still closes the cursor.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "home");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "result");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
            // Presized to the row count; an empty result yields an empty list, never null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndex);
                // Nullable text columns are tested with isNull first and passed on as null; what a
                // null team becomes is up to the converter.
                Team awayTeam = converters.teamFromJson(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                String awayTeamBadgeUrl = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String awayTeamLogoUrl = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String awayTeamName = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // Ids, scores, counts and views are read with no isNull check, so they have no
                // null path in this mapping.
                int awayTeamScore = cursor.getInt(columnIndex6);
                long commentsCount = cursor.getLong(columnIndex7);
                // Booleans are stored as integers, and any non-zero value counts as true: 1 or 2
                // give true, 0 gives false.
                boolean home = cursor.getInt(columnIndex8) != 0;
                Team homeTeam = converters.teamFromJson(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
                String homeTeamBadgeUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                String homeTeamLogoUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String homeTeamName = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                int homeTeamScore = cursor.getInt(columnIndex13);
                String insertedAt = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                boolean commented = cursor.getInt(columnIndex15) != 0;
                // Parsed by the static Companion helper, not by the converters instance used for
                // the JSON columns.
                Date kickoffAt = JsonConverter.Companion.parseDate(cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16));
                List<Comment> latestComments = converters.commentsFromJson(cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17));
                boolean liked = cursor.getInt(columnIndex18) != 0;
                long likes = cursor.getLong(columnIndex19);
                // The only numeric column kept nullable: boxing to Integer lets NULL stay null
                // instead of becoming 0.
                Integer matchTimeMins = cursor.isNull(columnIndex20) ? null : Integer.valueOf(cursor.getInt(columnIndex20));
                boolean pinned = cursor.getInt(columnIndex21) != 0;
                String result = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                Score score = converters.scoreFromJson(cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23));
                String stadiumBackgroundUrl = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                String stadiumName = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                // Status and its detail live in two text columns and are rebuilt by two separate
                // Companion helpers.
                MatchStatus matchStatus = JsonConverter.Companion.statusFromString(cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26));
                MatchStatus.Detail detail = JsonConverter.Companion.detailFromString(cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27));
                long teamId = cursor.getLong(columnIndex28);
                String tournamentName = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                String type = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                long views = cursor.getLong(columnIndex31);
                AttachedLivestream attachedLivestream = converters.livestreamFromJson(cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32));
                long externalId = cursor.getLong(columnIndex33);
                // Arguments are positional and follow the order of the lookups above; swapping two
                // values of the same type, such as the away and home names, would still compile
                // but fill the wrong fields.
                arrayList.add(new LocalMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, commented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, matchStatus, detail, teamId, tournamentName, type, views, attachedLivestream, externalId));
            }
        } finally {
            // Also runs when a converter throws mid-loop; the exception then propagates and the
            // partly filled list is never returned.
            cursor.close();
        }
        return arrayList;
    }

    // releases the query
    @Override
    public final void finalize() {
        // Runs only when the task is finalized, so until then the query stays usable for further
        // call() runs.
        this.query.release();
    }
}
