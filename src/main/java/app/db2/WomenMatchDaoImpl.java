/*
 * Room data-access code for women_match_table. It writes LocalWomenMatch rows through an INSERT OR
 * REPLACE adapter, publishes the table as two Flowable lists sorted by kickoff_at in opposite
 * directions, and deletes every row on request. bind() turns nested objects into JSON through an
 * instance JsonConverter, and turns dates, status and status detail into text through static
 * Companion helpers. Writes are wrapped in Completable.fromCallable, so nothing reaches the
 * database until subscription. The helper callables get access through this class's public fields;
 * WomenMatchInsertTask, for example, uses database and insertOrReplaceAdapter.
 */
package app.db2;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;

import app.feed.model.LocalWomenMatch;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Fulfils AssistRepository with two observing queries, a bulk insert and a delete-all.
 */
public final class WomenMatchDaoImpl implements AssistRepository {
    /**
     * Shared with the helper tasks. WomenMatchInsertTask opens and closes its transaction on this
     * database.
     */
    public final RoomDatabase database;

    /**
     * The adapter that writes rows. WomenMatchInsertTask passes its whole list to insert inside
     * one transaction.
     */
    public final EntityInsertionAdapter insertOrReplaceAdapter;



    /**
     * One converter instance per DAO. bind() uses it for the team, comments, score and livestream
     * JSON columns.
     */
    public final JsonConverter converters = new JsonConverter();

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands the same statement to each caller
     * that acquires it, so it must be released after use before another caller can reuse it.
     */
    public final DeleteAllMatchesStatement deleteAllStatement;

    /**
     * Everything is built from the one RoomDatabase passed in, so the adapters, the delete
     * statement and the observed queries all work on the same database.
     */
    public WomenMatchDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter(__db) {

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a uniqueness constraint is deleted and
                // the new one inserted, so no column survives from the old row. The 33 columns
                // here must stay in step with the 33 placeholders and with the positions bound in
                // bind().
                return "INSERT OR REPLACE INTO `women_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls this once per entity and reuses the same compiled statement for each row.
            // Every position is rebound on each call, with bindNull where a value is null, so no
            // value from an earlier row is left at any position.
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // The adapter is untyped, so passing anything other than a LocalWomenMatch throws
                // ClassCastException here.
                final LocalWomenMatch value = (LocalWomenMatch) obj;
                // Positions start at 1 and follow the column list in beginTransaction(). Adding or reordering a
                // column means renumbering every later position, here and in any reader of this
                // table.
                statement.bindLong(1, value.getId());
                // The away team is stored as JSON text. A null from teamToJson becomes SQL NULL
                // rather than the string "null".
                final String _converter = converters.teamToJson(value.getAwayTeam());
                if (_converter == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _converter);
                }
                if (value.getAwayTeamBadgeUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAwayTeamName());
                }
                // The scores, comments count, likes, views, team id and external id are bound with
                // bindLong and no null check.
                statement.bindLong(6, value.getAwayTeamScore());
                statement.bindLong(7, value.getMCommentsCount());
                // Booleans are stored as 1 or 0. For example, home true binds 1 at position 8. The
                // same applies to is_commented, liked and pinned.
                final int _tmp = value.getHome() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final String _converter_1 = converters.teamToJson(value.getHomeTeam());
                if (_converter_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _converter_1);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getHomeTeamName());
                }
                statement.bindLong(13, value.getHomeTeamScore());
                if (value.getInsertedAt() == null) {
                    statement.bindNull(14);
                } else {
                    // inserted_at is bound as the entity's string as it is, with no conversion,
                    // unlike kickoff_at below.
                    statement.bindString(14, value.getInsertedAt());
                }
                final int _tmp_1 = value.isCommented() ? 1 : 0;
                statement.bindLong(15, _tmp_1);
                // kickoff_at is stored as whatever text dateToString produces. Both observing
                // queries sort on this column, and SQLite compares TEXT values character by
                // character, so results come out in date order only if that text format sorts that
                // way.
                final String _tmp_2 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_2);
                }
                final String _converter_2 = converters.commentsToJson(value.getMLatestComments());
                if (_converter_2 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _converter_2);
                }
                final int _tmp_3 = value.getMLiked() ? 1 : 0;
                statement.bindLong(18, _tmp_3);
                statement.bindLong(19, value.getMLikes());
                // match_time_mins is the only nullable integer in this row. A null becomes SQL
                // NULL instead of 0.
                if (value.getMatchTimeMins() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getMatchTimeMins());
                }
                final int _tmp_4 = value.getPinned() ? 1 : 0;
                statement.bindLong(21, _tmp_4);
                if (value.getResult() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getResult());
                }
                // The score object is stored as JSON, separately from the plain home and away
                // score integers at positions 13 and 6.
                final String _converter_3 = converters.scoreToJson(value.getScore());
                if (_converter_3 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _converter_3);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getStadiumName());
                }
                // Status and status detail are stored as text from static helpers on
                // JsonConverter.Companion. The reading side must use matching conversions.
                final String _tmp_5 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_5);
                }
                final String _tmp_6 = JsonConverter.Companion.detailToString(value.getStatusDetail());
                if (_tmp_6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_6);
                }
                statement.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getTournamentName());
                }
                if (value.getType() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getType());
                }
                statement.bindLong(31, value.getMViews());
                // The attached livestream is stored as JSON text, or NULL when the converter
                // returns null.
                final String _converter_4 = converters.livestreamToJson(value.getAttachedLivestream());
                if (_converter_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _converter_4);
                }
                statement.bindLong(33, value.getExternalId());
            }
        };

        // Insert-or-abort adapter; constructed but not kept by this DAO.
        new EntityInsertionAdapter(__db) {

            @Override
            public String createQuery() {
                // With OR ABORT, a row that clashes on a uniqueness constraint makes the statement
                // fail with a constraint error and the existing row stays unchanged. Its bind()
                // below fills the same 33 positions in the same order as the replacing adapter.
                return "INSERT OR ABORT INTO `women_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                final LocalWomenMatch value = (LocalWomenMatch) obj;
                statement.bindLong(1, value.getId());
                final String _converter = converters.teamToJson(value.getAwayTeam());
                if (_converter == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _converter);
                }
                if (value.getAwayTeamBadgeUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAwayTeamName());
                }
                statement.bindLong(6, value.getAwayTeamScore());
                statement.bindLong(7, value.getMCommentsCount());
                final int _tmp = value.getHome() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final String _converter_1 = converters.teamToJson(value.getHomeTeam());
                if (_converter_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _converter_1);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getHomeTeamName());
                }
                statement.bindLong(13, value.getHomeTeamScore());
                if (value.getInsertedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getInsertedAt());
                }
                final int _tmp_1 = value.isCommented() ? 1 : 0;
                statement.bindLong(15, _tmp_1);
                final String _tmp_2 = JsonConverter.Companion.dateToString(value.getKickoffAt());
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_2);
                }
                final String _converter_2 = converters.commentsToJson(value.getMLatestComments());
                if (_converter_2 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _converter_2);
                }
                final int _tmp_3 = value.getMLiked() ? 1 : 0;
                statement.bindLong(18, _tmp_3);
                statement.bindLong(19, value.getMLikes());
                if (value.getMatchTimeMins() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getMatchTimeMins());
                }
                final int _tmp_4 = value.getPinned() ? 1 : 0;
                statement.bindLong(21, _tmp_4);
                if (value.getResult() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getResult());
                }
                final String _converter_3 = converters.scoreToJson(value.getScore());
                if (_converter_3 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _converter_3);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getStadiumName());
                }
                final String _tmp_5 = JsonConverter.Companion.statusToString(value.getMatchStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, _tmp_5);
                }
                final String _tmp_6 = JsonConverter.Companion.detailToString(value.getStatusDetail());
                if (_tmp_6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_6);
                }
                statement.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getTournamentName());
                }
                if (value.getType() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getType());
                }
                statement.bindLong(31, value.getMViews());
                final String _converter_4 = converters.livestreamToJson(value.getAttachedLivestream());
                if (_converter_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _converter_4);
                }
                statement.bindLong(33, value.getExternalId());
            }
        };

        // The delete-all statement is created once here and reused through the shared-statement
        // mechanism.
        this.deleteAllStatement = new DeleteAllMatchesStatement(__db);
        new DeleteMatchByIdStatement(__db);
    }

    @Override
    public Flowable observeAdded() {
        // The query has no placeholders, so it is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from women_match_table ORDER BY kickoff_at DESC", 0);
        // RxRoom re-runs MatchListLoader and emits a fresh result whenever Room reports a change
        // to a table in this array. A query that also read other tables would need them listed
        // here to refresh on their changes.
        return RxRoom.createFlowable(this.database, new String[]{"women_match_table"}, new MatchListLoader(this, _statement));

    }

    @Override
    public Flowable observeRemoved() {
        // Same table and refresh rule as observeAdded, but sorted oldest kickoff first and loaded
        // by QueryMatchesCallable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from women_match_table ORDER BY kickoff_at ASC", 0);
        return RxRoom.createFlowable(this.database, new String[]{"women_match_table"}, new QueryMatchesCallable(this, _statement));

    }

    @Override
    public Completable insertAll(ArrayList localWomenMatch) {
        // fromCallable defers the work until subscription, and every subscription runs the whole
        // transactional insert again on the subscriber's thread.
        return Completable.fromCallable(new WomenMatchInsertTask(this, localWomenMatch));
    }

    @Override
    public Completable removeAll() {
        // The deletion is also deferred and runs again on each subscription.
        return Completable.fromCallable(new DeleteCallable(this));
    }

    /**
     * Removes every row of women_match_table in one statement.
     */
    public static final class DeleteAllMatchesStatement extends SharedSQLiteStatement {
        public DeleteAllMatchesStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            String query = "DELETE FROM women_match_table";
            return query;
        }
    }

    /**
     * Has a single placeholder at position 1, which must be bound to the id before the statement
     * is executed.
     */
    public static final class DeleteMatchByIdStatement extends SharedSQLiteStatement {
        public DeleteMatchByIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            String query = "DELETE FROM women_match_table WHERE id = ?";
            return query;
        }
    }
}
