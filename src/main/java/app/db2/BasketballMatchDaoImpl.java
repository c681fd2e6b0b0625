/*
 * Stores basketball match rows in the Room table basketball_match_table and exposes them through
 * RxJava. The constructor builds an insert adapter whose bind() flattens each LocalBasketballMatch
 * into 35 positional values, and a shared delete-all statement. Nested objects, the kickoff date
 * and the statuses become strings through JsonConverter. observeAdded and observeRemoved pass a
 * SELECT and the table name to RxRoom.createFlowable, which reruns the mapping callable each time
 * Room reports the table changed. insertAll and removeAll return Completables that do nothing
 * until subscribed; the work then runs in InsertMatchListCallable or DeleteAllMatchesCallable,
 * which read database, insertAdapter and deleteAllAdapter straight from this object.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;

import se.velrivik.pitch.utils.JsonConverter;
import app.feed.model.LocalBasketballMatch;

/**
 * The fields are public and final because the callables created here read them directly. Since
 * they are final, they are all set by the time the constructor returns, before any Completable
 * from this class can be subscribed.
 */
public final class BasketballMatchDaoImpl implements StatsRepository {
    /**
     * The Room database that every statement and query here is compiled against. The callables
     * also open and close their transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Used by InsertMatchListCallable. Its statement is INSERT OR REPLACE, so a match that clashes
     * with an existing row on a key or unique constraint overwrites that row instead of failing
     * the insert.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Instance converter for the team, comments, score and livestream JSON. Dates, status and
     * status detail go through the static JsonConverter.Companion methods instead. bind() reads
     * this field, which works because field initialisers run before the constructor body creates
     * the adapter.
     */
    public final JsonConverter converters = new JsonConverter();

    /**
     * The DELETE FROM basketball_match_table statement. DeleteAllMatchesCallable acquires it and
     * hands it back afterwards, so one compiled statement is reused across removeAll calls.
     */
    public final DeleteAllMatchesStatement deleteAllAdapter;

    /**
     * Only builds statement objects; no SQL runs here, because Room compiles each shared statement
     * lazily the first time it is acquired.
     */
    public BasketballMatchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // The 35 columns and 35 placeholders must match the positions bound in bind() one for
                // one. Adding a column means shifting every later position there.
                return "INSERT OR REPLACE INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by insert() once per list element on the same compiled statement. The item
            // must be a LocalBasketballMatch, or the cast throws ClassCastException and the
            // surrounding transaction is rolled back. Each position equals the column's place in
            // createQuery(); for example, score is the 23rd column, so it is bound at 23.
            @Override
            public final void bind(SupportSQLiteStatement stmt, Object item) {
                LocalBasketballMatch value = (LocalBasketballMatch) item;
                // id, the scores, the counts, likes, team id, views and external id are bound with
                // bindLong and no null check.
                stmt.bindLong(1, value.getId());
                // The away team is turned into JSON text. If the converter returns null, the
                // column gets SQL NULL, and the same pattern repeats for every converted column
                // below.
                String _tmp = converters.teamToJson(value.getAwayTeam());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Plain strings are checked for null first because
                // SupportSQLiteStatement.bindString rejects a null value; bindNull stores SQL NULL
                // instead.
                if (value.getAwayTeamBadgeUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAwayTeamName());
                }
                stmt.bindLong(6, value.getAwayTeamScore());
                stmt.bindLong(7, value.getMCommentsCount());
                // Booleans are stored as INTEGER 1 for true and 0 for false, since SQLite has no
                // boolean type.
                final int _tmp_1 = value.getHome() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                String _tmp_2 = converters.teamToJson(value.getHomeTeam());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHomeTeamName());
                }
                stmt.bindLong(13, value.getHomeTeamScore());
                if (value.getInsertedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInsertedAt());
                }
                final int _tmp_3 = value.isCommented() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                // The kickoff date is stored as text from the static dateToString. The two observe
                // methods sort on this text, so their order follows how these strings compare.
                String _tmp_4 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                String _tmp_5 = converters.commentsToJson(value.getMLatestComments());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_5);
                }
                final int _tmp_6 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
                stmt.bindLong(19, value.getMLikes());
                // match_time_mins is the only numeric column here that can hold NULL. After the
                // null check, the Integer is unboxed for bindLong.
                if (value.getMatchTimeMins() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMatchTimeMins());
                }
                final int _tmp_7 = value.getPinned() ? 1 : 0;
                stmt.bindLong(21, _tmp_7);
                if (value.getResult() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getResult());
                }
                String _tmp_8 = converters.scoreToJson(value.getScore());
                if (_tmp_8 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_8);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getStadiumName());
                }
                // Match status and its detail go into two separate text columns, each produced by
                // its own static converter.
                String _tmp_9 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_9 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_9);
                }
                String _tmp_10 = JsonConverter.Companion.detailToString(value.getStatusDetail());
                if (_tmp_10 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_10);
                }
                stmt.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTournamentName());
                }
                if (value.getCompetition() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCompetition());
                }
                if (value.getTournamentCalendar() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTournamentCalendar());
                }
                if (value.getType() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getType());
                }
                stmt.bindLong(33, value.getMViews());
                String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
                if (_tmp_11 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_11);
                }
                // external_id takes position 35, the last placeholder. Adding a column means
                // extending the SQL and this sequence together.
                stmt.bindLong(35, value.getExternalId());
            }
        };
        // Insert-or-abort adapter; created but not kept.
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Same column list as the kept adapter, but with OR ABORT: a key clash would end
                // the statement with a constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the same 35 positions in the same way as the kept adapter, so a schema change
            // has to be mirrored in both bind() bodies.
            @Override
            public final void bind(SupportSQLiteStatement stmt, Object item) {
                LocalBasketballMatch value = (LocalBasketballMatch) item;
                stmt.bindLong(1, value.getId());
                String _tmp = converters.teamToJson(value.getAwayTeam());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getAwayTeamBadgeUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAwayTeamName());
                }
                stmt.bindLong(6, value.getAwayTeamScore());
                stmt.bindLong(7, value.getMCommentsCount());
                final int _tmp_1 = value.getHome() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                String _tmp_2 = converters.teamToJson(value.getHomeTeam());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHomeTeamName());
                }
                stmt.bindLong(13, value.getHomeTeamScore());
                if (value.getInsertedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInsertedAt());
                }
                final int _tmp_3 = value.isCommented() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                String _tmp_4 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                String _tmp_5 = converters.commentsToJson(value.getMLatestComments());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_5);
                }
                final int _tmp_6 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
                stmt.bindLong(19, value.getMLikes());
                if (value.getMatchTimeMins() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMatchTimeMins());
                }
                final int _tmp_7 = value.getPinned() ? 1 : 0;
                stmt.bindLong(21, _tmp_7);
                if (value.getResult() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getResult());
                }
                String _tmp_8 = converters.scoreToJson(value.getScore());
                if (_tmp_8 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_8);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getStadiumName());
                }
                String _tmp_9 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_9 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_9);
                }
                String _tmp_10 = JsonConverter.Companion.detailToString(value.getStatusDetail());
                if (_tmp_10 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_10);
                }
                stmt.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTournamentName());
                }
                if (value.getCompetition() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCompetition());
                }
                if (value.getTournamentCalendar() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTournamentCalendar());
                }
                if (value.getType() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getType());
                }
                stmt.bindLong(33, value.getMViews());
                String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
                if (_tmp_11 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_11);
                }
                stmt.bindLong(35, value.getExternalId());
            }
        };
        // Kept for removeAll. The statement has no placeholders, so DeleteAllMatchesCallable can
        // run it without binding anything.
        this.deleteAllAdapter = new DeleteAllMatchesStatement(database);
        // Delete-by-id statement; created but not kept.
        new DeleteMatchByIdStatement(database);
    }

    /**
     * Emits the whole table with the latest kickoff first, and emits again whenever the table
     * changes.
     */
    @Override
    public final Flowable observeAdded() {
        // kickoff_at holds the text produced by dateToString, so the order is SQLite's comparison
        // of those values. Rows whose kickoff_at is NULL sort last in descending order.
        final String _sql = "SELECT * from basketball_match_table ORDER BY kickoff_at DESC";
        // Zero bind arguments because the SQL has no placeholders. MatchListCallable receives this
        // query object and runs it for each emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final String[] _tables = new String[]{"basketball_match_table"};
        // createFlowable emits once on subscription and again each time Room invalidates
        // basketball_match_table, for example after an insertAll or removeAll transaction commits.
        return RxRoom.createFlowable(database, _tables, new MatchListCallable(this, _statement));
    }

    @Override
    public final Flowable observeRemoved() {
        // Same query as observeAdded but ascending, mapped by MatchListQuery.
        final String _sql = "SELECT * from basketball_match_table ORDER BY kickoff_at ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final String[] _tables = new String[]{"basketball_match_table"};
        // In ascending order, rows with a NULL kickoff_at come first. Each commit that touches the
        // table triggers a new run of the query.
        return RxRoom.createFlowable(database, _tables, new MatchListQuery(this, _statement));
    }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription inserts the
     * list again in one transaction. The list is held by reference, so its contents at
     * subscription time are what gets written. An empty list commits an empty transaction, and a
     * wrong element type rolls the whole batch back.
     */
    @Override
    public final Completable insertAll(ArrayList matches) {
        return Completable.fromCallable(new InsertMatchListCallable(this, matches));
    }

    /**
     * Deferred in the same way as insertAll. On subscription every match row is deleted in one
     * transaction, after which both Flowables rerun their queries against the emptied table.
     */
    @Override
    public final Completable removeAll() {
        return Completable.fromCallable(new DeleteAllMatchesCallable(this));
    }
}
