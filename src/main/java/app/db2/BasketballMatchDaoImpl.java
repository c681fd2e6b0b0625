package app.db2;

import java.util.ArrayList;

import se.velrivik.pitch.utils.JsonConverter;
import app.feed.model.LocalBasketballMatch;

/**
 * Keeps LocalBasketballMatch rows in basketball_match_table. It offers a replacing batch insert, a
 * full delete and two queries that differ only in sort order.
 */
public final class BasketballMatchDaoImpl implements StatsRepository {
    /**
     * Every adapter and callable of this DAO reads and writes through this one instance.
     */
    public final e5.w_2 database;

    public final e5.d_2 insertAdapter;

    /**
     * One converter per DAO. Team, comments, score and livestream go through its instance methods,
     * while dates, status and detail use static JsonConverter methods.
     */
    public final JsonConverter converters = new JsonConverter();

    /**
     * DeleteAllMatchesCallable reads this field on every removeAll run.
     */
    public final DeleteAllMatchesStatement deleteAllAdapter;

    public BasketballMatchDaoImpl(e5.w_2 database) {
        this.database = database;
        // Under SQLite's OR REPLACE, a row that breaks a uniqueness constraint is removed and the
        // new row written. Inserting the same matches again therefore does not fail.
        this.insertAdapter = new e5.d_2(database, 1) {
            @Override
            public final String c() {
                // The 35 columns and 35 placeholders must match the positions bound in e() one for
                // one. Adding a column means shifting every later position there.
                return "INSERT OR REPLACE INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 stmt, Object item) {
                LocalBasketballMatch value = (LocalBasketballMatch) item;
                stmt.Q0(1, value.matchId);
                // Object fields are stored as JSON text. A null from the converter leaves the
                // column as SQL NULL, not the text "null".
                String _tmp = converters.teamToJson(value.awayTeam);
                if (_tmp == null) {
                    stmt.f1(2);
                } else {
                    stmt.A0(2, _tmp);
                }
                if (value.awayTeamBadgeUrl == null) {
                    stmt.f1(3);
                } else {
                    stmt.A0(3, value.awayTeamBadgeUrl);
                }
                if (value.awayTeamLogoUrl == null) {
                    stmt.f1(4);
                } else {
                    stmt.A0(4, value.awayTeamLogoUrl);
                }
                if (value.awayTeamName == null) {
                    stmt.f1(5);
                } else {
                    stmt.A0(5, value.awayTeamName);
                }
                // Scores, counts, ids and views have no null branch and are written as given.
                stmt.Q0(6, value.awayTeamScore);
                stmt.Q0(7, value.commentsCount);
                // Booleans are stored as the integers 1 and 0.
                final int _tmp_1 = value.home ? 1 : 0;
                stmt.Q0(8, _tmp_1);
                String _tmp_2 = converters.teamToJson(value.homeTeam);
                if (_tmp_2 == null) {
                    stmt.f1(9);
                } else {
                    stmt.A0(9, _tmp_2);
                }
                if (value.homeTeamBadgeUrl == null) {
                    stmt.f1(10);
                } else {
                    stmt.A0(10, value.homeTeamBadgeUrl);
                }
                if (value.homeTeamLogoUrl == null) {
                    stmt.f1(11);
                } else {
                    stmt.A0(11, value.homeTeamLogoUrl);
                }
                if (value.homeTeamName == null) {
                    stmt.f1(12);
                } else {
                    stmt.A0(12, value.homeTeamName);
                }
                stmt.Q0(13, value.homeTeamScore);
                if (value.insertedAt == null) {
                    stmt.f1(14);
                } else {
                    stmt.A0(14, value.insertedAt);
                }
                final int _tmp_3 = value.isCommented ? 1 : 0;
                stmt.Q0(15, _tmp_3);
                // kickoff_at holds the string from dateToString. Both observed queries sort by
                // that text, not by a numeric time.
                String _tmp_4 = JsonConverter.dateToString(value.kickoffAt);
                if (_tmp_4 == null) {
                    stmt.f1(16);
                } else {
                    stmt.A0(16, _tmp_4);
                }
                String _tmp_5 = converters.commentsToJson(value.latestComments);
                if (_tmp_5 == null) {
                    stmt.f1(17);
                } else {
                    stmt.A0(17, _tmp_5);
                }
                final int _tmp_6 = value.liked ? 1 : 0;
                stmt.Q0(18, _tmp_6);
                stmt.Q0(19, value.likes);
                // matchTimeMins is the only nullable number here, so an unknown time is stored as
                // NULL rather than 0.
                if (value.matchTimeMins == null) {
                    stmt.f1(20);
                } else {
                    stmt.Q0(20, value.matchTimeMins);
                }
                final int _tmp_7 = value.pinned ? 1 : 0;
                stmt.Q0(21, _tmp_7);
                if (value.result == null) {
                    stmt.f1(22);
                } else {
                    stmt.A0(22, value.result);
                }
                String _tmp_8 = converters.scoreToJson(value.score);
                if (_tmp_8 == null) {
                    stmt.f1(23);
                } else {
                    stmt.A0(23, _tmp_8);
                }
                if (value.stadiumBackgroundUrl == null) {
                    stmt.f1(24);
                } else {
                    stmt.A0(24, value.stadiumBackgroundUrl);
                }
                if (value.stadiumName == null) {
                    stmt.f1(25);
                } else {
                    stmt.A0(25, value.stadiumName);
                }
                String _tmp_9 = JsonConverter.statusToString(value.matchStatus);
                if (_tmp_9 == null) {
                    stmt.f1(26);
                } else {
                    stmt.A0(26, _tmp_9);
                }
                String _tmp_10 = JsonConverter.detailToString(value.statusDetail);
                if (_tmp_10 == null) {
                    stmt.f1(27);
                } else {
                    stmt.A0(27, _tmp_10);
                }
                stmt.Q0(28, value.teamId);
                if (value.tournamentName == null) {
                    stmt.f1(29);
                } else {
                    stmt.A0(29, value.tournamentName);
                }
                if (value.competition == null) {
                    stmt.f1(30);
                } else {
                    stmt.A0(30, value.competition);
                }
                if (value.tournamentCalendar == null) {
                    stmt.f1(31);
                } else {
                    stmt.A0(31, value.tournamentCalendar);
                }
                if (value.type == null) {
                    stmt.f1(32);
                } else {
                    stmt.A0(32, value.type);
                }
                stmt.Q0(33, value.views);
                String _tmp_11 = converters.livestreamToJson(value.attachedLivestream);
                if (_tmp_11 == null) {
                    stmt.f1(34);
                } else {
                    stmt.A0(34, _tmp_11);
                }
                // external_id is the 35th and last placeholder.
                stmt.Q0(35, value.externalId);
            }
        };
        // Insert-or-abort adapter; created but not kept.
        new e5.d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR ABORT INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 stmt, Object item) {
                LocalBasketballMatch value = (LocalBasketballMatch) item;
                stmt.Q0(1, value.matchId);
                String _tmp = converters.teamToJson(value.awayTeam);
                if (_tmp == null) {
                    stmt.f1(2);
                } else {
                    stmt.A0(2, _tmp);
                }
                if (value.awayTeamBadgeUrl == null) {
                    stmt.f1(3);
                } else {
                    stmt.A0(3, value.awayTeamBadgeUrl);
                }
                if (value.awayTeamLogoUrl == null) {
                    stmt.f1(4);
                } else {
                    stmt.A0(4, value.awayTeamLogoUrl);
                }
                if (value.awayTeamName == null) {
                    stmt.f1(5);
                } else {
                    stmt.A0(5, value.awayTeamName);
                }
                stmt.Q0(6, value.awayTeamScore);
                stmt.Q0(7, value.commentsCount);
                final int _tmp_1 = value.home ? 1 : 0;
                stmt.Q0(8, _tmp_1);
                String _tmp_2 = converters.teamToJson(value.homeTeam);
                if (_tmp_2 == null) {
                    stmt.f1(9);
                } else {
                    stmt.A0(9, _tmp_2);
                }
                if (value.homeTeamBadgeUrl == null) {
                    stmt.f1(10);
                } else {
                    stmt.A0(10, value.homeTeamBadgeUrl);
                }
                if (value.homeTeamLogoUrl == null) {
                    stmt.f1(11);
                } else {
                    stmt.A0(11, value.homeTeamLogoUrl);
                }
                if (value.homeTeamName == null) {
                    stmt.f1(12);
                } else {
                    stmt.A0(12, value.homeTeamName);
                }
                stmt.Q0(13, value.homeTeamScore);
                if (value.insertedAt == null) {
                    stmt.f1(14);
                } else {
                    stmt.A0(14, value.insertedAt);
                }
                final int _tmp_3 = value.isCommented ? 1 : 0;
                stmt.Q0(15, _tmp_3);
                String _tmp_4 = JsonConverter.dateToString(value.kickoffAt);
                if (_tmp_4 == null) {
                    stmt.f1(16);
                } else {
                    stmt.A0(16, _tmp_4);
                }
                String _tmp_5 = converters.commentsToJson(value.latestComments);
                if (_tmp_5 == null) {
                    stmt.f1(17);
                } else {
                    stmt.A0(17, _tmp_5);
                }
                final int _tmp_6 = value.liked ? 1 : 0;
                stmt.Q0(18, _tmp_6);
                stmt.Q0(19, value.likes);
                if (value.matchTimeMins == null) {
                    stmt.f1(20);
                } else {
                    stmt.Q0(20, value.matchTimeMins);
                }
                final int _tmp_7 = value.pinned ? 1 : 0;
                stmt.Q0(21, _tmp_7);
                if (value.result == null) {
                    stmt.f1(22);
                } else {
                    stmt.A0(22, value.result);
                }
                String _tmp_8 = converters.scoreToJson(value.score);
                if (_tmp_8 == null) {
                    stmt.f1(23);
                } else {
                    stmt.A0(23, _tmp_8);
                }
                if (value.stadiumBackgroundUrl == null) {
                    stmt.f1(24);
                } else {
                    stmt.A0(24, value.stadiumBackgroundUrl);
                }
                if (value.stadiumName == null) {
                    stmt.f1(25);
                } else {
                    stmt.A0(25, value.stadiumName);
                }
                String _tmp_9 = JsonConverter.statusToString(value.matchStatus);
                if (_tmp_9 == null) {
                    stmt.f1(26);
                } else {
                    stmt.A0(26, _tmp_9);
                }
                String _tmp_10 = JsonConverter.detailToString(value.statusDetail);
                if (_tmp_10 == null) {
                    stmt.f1(27);
                } else {
                    stmt.A0(27, _tmp_10);
                }
                stmt.Q0(28, value.teamId);
                if (value.tournamentName == null) {
                    stmt.f1(29);
                } else {
                    stmt.A0(29, value.tournamentName);
                }
                if (value.competition == null) {
                    stmt.f1(30);
                } else {
                    stmt.A0(30, value.competition);
                }
                if (value.tournamentCalendar == null) {
                    stmt.f1(31);
                } else {
                    stmt.A0(31, value.tournamentCalendar);
                }
                if (value.type == null) {
                    stmt.f1(32);
                } else {
                    stmt.A0(32, value.type);
                }
                stmt.Q0(33, value.views);
                String _tmp_11 = converters.livestreamToJson(value.attachedLivestream);
                if (_tmp_11 == null) {
                    stmt.f1(34);
                } else {
                    stmt.A0(34, _tmp_11);
                }
                stmt.Q0(35, value.externalId);
            }
        };
        // Assigned after both insert adapters. DeleteAllMatchesCallable relies on this field.
        this.deleteAllAdapter = new DeleteAllMatchesStatement(database);
        // Delete-by-id statement; created but not kept.
        new DeleteMatchByIdStatement(database);
    }

    @Override
    public final lw.v_2 observeAdded() {
        // Descending order of the kickoff_at text, so the result order is whatever order the
        // dateToString output sorts in.
        final String _sql = "SELECT * from basketball_match_table ORDER BY kickoff_at DESC";
        final e5.y_2 _statement = e5.y_2.d(0, _sql);
        final String[] _tables = new String[]{"basketball_match_table"};
        // Only the one table the query reads is named here.
        return e5.e0_2.a(database, _tables, new MatchListCallable(this, _statement));
    }

    @Override
    public final lw.v_2 observeRemoved() {
        // Same query as observeAdded but ascending, mapped by AscendingMatchListCallable.
        final String _sql = "SELECT * from basketball_match_table ORDER BY kickoff_at ASC";
        final e5.y_2 _statement = e5.y_2.d(0, _sql);
        final String[] _tables = new String[]{"basketball_match_table"};
        return e5.e0_2.a(database, _tables, new AscendingMatchListCallable(this, _statement));
    }

    @Override
    public final kw.i_2 insertAll(ArrayList matches) {
        // No row is written in this method. The list is passed to InsertMatchListCallable, whose
        // call() does the insert.
        return new kw.i_2(new InsertMatchListCallable(this, matches));
    }

    @Override
    public final kw.i_2 removeAll() {
        // No row is deleted in this method. DeleteAllMatchesCallable.call() does it.
        return new kw.i_2(new DeleteAllMatchesCallable(this));
    }
}
