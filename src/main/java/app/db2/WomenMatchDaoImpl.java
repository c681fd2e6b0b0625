package app.db2;

import java.util.ArrayList;

import e5.d_2;
import e5.e0_2;
import e5.w_2;
import e5.y_2;
import app.feed.model.LocalWomenMatch;
import app.db.f_2;
import kw.i_2;
import lw.v_2;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Reads and writes women_match_table. Every insert goes through insertOrReplaceAdapter. Both
 * observers select every column and differ only in the direction they sort by kickoff_at.
 */
public final class WomenMatchDaoImpl implements AssistRepository {
    public final w_2 database;

    public final d_2 insertOrReplaceAdapter;



    /**
     * One instance serves every bind in this DAO. teamToJson, commentsToJson, scoreToJson and
     * livestreamToJson are called on it, while the date, status and detail conversions are static.
     */
    public final JsonConverter converters = new JsonConverter();

    public final DeleteAllMatchesStatement deleteAllStatement;

    public WomenMatchDaoImpl(w_2 __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new d_2(__db, 1) {

            @Override
            public String c() {
                // With OR REPLACE, a row that clashes on a uniqueness constraint is deleted and
                // the new one inserted, so no column survives from the old row. The 33 columns
                // here must stay in step with the 33 placeholders and with the positions bound in
                // e().
                return "INSERT OR REPLACE INTO `women_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                // obj must be a LocalWomenMatch; anything else fails here with ClassCastException
                // before any value is bound.
                final LocalWomenMatch value = (LocalWomenMatch) obj;
                // Positions start at 1 and follow the column list in c(). Adding or reordering a
                // column means renumbering every later position, here and in any reader of this
                // table.
                statement.Q0(1, value.matchId);
                // away_team is stored as the JSON text from teamToJson. When that returns null,
                // the else branch is skipped and the column takes the f1 path instead.
                final String _converter = converters.teamToJson(value.awayTeam);
                if (_converter == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, _converter);
                }
                if (value.awayTeamBadgeUrl == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, value.awayTeamBadgeUrl);
                }
                if (value.awayTeamLogoUrl == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, value.awayTeamLogoUrl);
                }
                if (value.awayTeamName == null) {
                    statement.f1(5);
                } else {
                    statement.A0(5, value.awayTeamName);
                }
                // Scores, counts, likes, views, teamId and externalId have no null branch; they
                // are bound straight from the entity.
                statement.Q0(6, value.awayTeamScore);
                statement.Q0(7, value.commentsCount);
                // Booleans are written as 1 for true and 0 for false. A reader should treat any
                // nonzero value as true.
                final int _tmp = value.home ? 1 : 0;
                statement.Q0(8, _tmp);
                final String _converter_1 = converters.teamToJson(value.homeTeam);
                if (_converter_1 == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, _converter_1);
                }
                if (value.homeTeamBadgeUrl == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, value.homeTeamBadgeUrl);
                }
                if (value.homeTeamLogoUrl == null) {
                    statement.f1(11);
                } else {
                    statement.A0(11, value.homeTeamLogoUrl);
                }
                if (value.homeTeamName == null) {
                    statement.f1(12);
                } else {
                    statement.A0(12, value.homeTeamName);
                }
                statement.Q0(13, value.homeTeamScore);
                if (value.insertedAt == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, value.insertedAt);
                }
                final int _tmp_1 = value.commented ? 1 : 0;
                statement.Q0(15, _tmp_1);
                // kickoff_at is stored as the text from dateToString. The ORDER BY kickoff_at
                // queries therefore compare text, and they only sort by time if that text sorts in
                // time order.
                final String _tmp_2 = JsonConverter.dateToString(value.kickoffAt);
                if (_tmp_2 == null) {
                    statement.f1(16);
                } else {
                    statement.A0(16, _tmp_2);
                }
                final String _converter_2 = converters.commentsToJson(value.latestComments);
                if (_converter_2 == null) {
                    statement.f1(17);
                } else {
                    statement.A0(17, _converter_2);
                }
                final int _tmp_3 = value.liked ? 1 : 0;
                statement.Q0(18, _tmp_3);
                statement.Q0(19, value.likes);
                // matchTimeMins is the one numeric field with a null branch, so an unknown match
                // time is kept apart from 0.
                if (value.matchTimeMins == null) {
                    statement.f1(20);
                } else {
                    statement.Q0(20, value.matchTimeMins);
                }
                final int _tmp_4 = value.pinned ? 1 : 0;
                statement.Q0(21, _tmp_4);
                if (value.result == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, value.result);
                }
                final String _converter_3 = converters.scoreToJson(value.score);
                if (_converter_3 == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, _converter_3);
                }
                if (value.stadiumBackgroundUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, value.stadiumBackgroundUrl);
                }
                if (value.stadiumName == null) {
                    statement.f1(25);
                } else {
                    statement.A0(25, value.stadiumName);
                }
                // status and status_detail are stored as text from the static converters. Readers
                // must turn them back with the matching conversions.
                final String _tmp_5 = JsonConverter.statusToString(value.matchStatus);
                if (_tmp_5 == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, _tmp_5);
                }
                final String _tmp_6 = JsonConverter.detailToString(value.statusDetail);
                if (_tmp_6 == null) {
                    statement.f1(27);
                } else {
                    statement.A0(27, _tmp_6);
                }
                statement.Q0(28, value.teamId);
                if (value.tournamentName == null) {
                    statement.f1(29);
                } else {
                    statement.A0(29, value.tournamentName);
                }
                if (value.type == null) {
                    statement.f1(30);
                } else {
                    statement.A0(30, value.type);
                }
                statement.Q0(31, value.views);
                final String _converter_4 = converters.livestreamToJson(value.attachedLivestream);
                if (_converter_4 == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, _converter_4);
                }
                // Position 33 is the last placeholder; binding past it or leaving one unbound
                // breaks the statement.
                statement.Q0(33, value.externalId);
            }
        };

        // Insert-or-abort adapter; constructed but not kept by this DAO.
        new d_2(__db, 1) {

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `women_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object obj) {
                final LocalWomenMatch value = (LocalWomenMatch) obj;
                statement.Q0(1, value.matchId);
                final String _converter = converters.teamToJson(value.awayTeam);
                if (_converter == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, _converter);
                }
                if (value.awayTeamBadgeUrl == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, value.awayTeamBadgeUrl);
                }
                if (value.awayTeamLogoUrl == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, value.awayTeamLogoUrl);
                }
                if (value.awayTeamName == null) {
                    statement.f1(5);
                } else {
                    statement.A0(5, value.awayTeamName);
                }
                statement.Q0(6, value.awayTeamScore);
                statement.Q0(7, value.commentsCount);
                final int _tmp = value.home ? 1 : 0;
                statement.Q0(8, _tmp);
                final String _converter_1 = converters.teamToJson(value.homeTeam);
                if (_converter_1 == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, _converter_1);
                }
                if (value.homeTeamBadgeUrl == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, value.homeTeamBadgeUrl);
                }
                if (value.homeTeamLogoUrl == null) {
                    statement.f1(11);
                } else {
                    statement.A0(11, value.homeTeamLogoUrl);
                }
                if (value.homeTeamName == null) {
                    statement.f1(12);
                } else {
                    statement.A0(12, value.homeTeamName);
                }
                statement.Q0(13, value.homeTeamScore);
                if (value.insertedAt == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, value.insertedAt);
                }
                final int _tmp_1 = value.commented ? 1 : 0;
                statement.Q0(15, _tmp_1);
                final String _tmp_2 = JsonConverter.dateToString(value.kickoffAt);
                if (_tmp_2 == null) {
                    statement.f1(16);
                } else {
                    statement.A0(16, _tmp_2);
                }
                final String _converter_2 = converters.commentsToJson(value.latestComments);
                if (_converter_2 == null) {
                    statement.f1(17);
                } else {
                    statement.A0(17, _converter_2);
                }
                final int _tmp_3 = value.liked ? 1 : 0;
                statement.Q0(18, _tmp_3);
                statement.Q0(19, value.likes);
                if (value.matchTimeMins == null) {
                    statement.f1(20);
                } else {
                    statement.Q0(20, value.matchTimeMins);
                }
                final int _tmp_4 = value.pinned ? 1 : 0;
                statement.Q0(21, _tmp_4);
                if (value.result == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, value.result);
                }
                final String _converter_3 = converters.scoreToJson(value.score);
                if (_converter_3 == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, _converter_3);
                }
                if (value.stadiumBackgroundUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, value.stadiumBackgroundUrl);
                }
                if (value.stadiumName == null) {
                    statement.f1(25);
                } else {
                    statement.A0(25, value.stadiumName);
                }
                final String _tmp_5 = JsonConverter.statusToString(value.matchStatus);
                if (_tmp_5 == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, _tmp_5);
                }
                final String _tmp_6 = JsonConverter.detailToString(value.statusDetail);
                if (_tmp_6 == null) {
                    statement.f1(27);
                } else {
                    statement.A0(27, _tmp_6);
                }
                statement.Q0(28, value.teamId);
                if (value.tournamentName == null) {
                    statement.f1(29);
                } else {
                    statement.A0(29, value.tournamentName);
                }
                if (value.type == null) {
                    statement.f1(30);
                } else {
                    statement.A0(30, value.type);
                }
                statement.Q0(31, value.views);
                final String _converter_4 = converters.livestreamToJson(value.attachedLivestream);
                if (_converter_4 == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, _converter_4);
                }
                statement.Q0(33, value.externalId);
            }
        };

        this.deleteAllStatement = new DeleteAllMatchesStatement(__db);
        new DeleteMatchByIdStatement(__db);
    }

    @Override
    public v_2 observeAdded() {
        // Newest kickoff first, going by the stored kickoff_at text. Rows whose kickoff_at is NULL
        // sort last here, because SQLite orders NULL as the smallest value.
        final y_2 _statement = y_2.d(0, "SELECT * from women_match_table ORDER BY kickoff_at DESC");
        return e0_2.a(this.database, new String[]{"women_match_table"}, new WomenMatchesByKickoffDescQuery(this, _statement));

    }

    @Override
    public v_2 observeRemoved() {
        // Same selection as observeAdded, but with the oldest kickoff first; rows whose kickoff_at
        // is NULL come first.
        final y_2 _statement = y_2.d(0, "SELECT * from women_match_table ORDER BY kickoff_at ASC");
        return e0_2.a(this.database, new String[]{"women_match_table"}, new WomenMatchesByKickoffAscQuery(this, _statement));

    }

    @Override
    public i_2 insertAll(ArrayList localWomenMatch) {
        // The list reference is stored by WomenMatchInsertTask, not copied, so changes the caller
        // makes before the task runs are what get inserted.
        return new i_2(new WomenMatchInsertTask(this, localWomenMatch));
    }

    @Override
    public i_2 removeAll() {
        return new i_2(new DeleteCallable(this));
    }

}
