package app.db2;

import app.feed.model.LocalMatch;
import e5.d_2;
import e5.e0_2;
import e5.w_2;
import e5.y_2;
import java.util.ArrayList;
import app.db.f_2;
import kw.i_2;
import lw.v_2;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Maps LocalMatch rows to and from match_table. Each LocalMatch field has one column. Team,
 * comment, score and livestream objects are stored as JSON text, and kickoff date, status and
 * status detail as strings.
 */
public final class MatchDaoImpl implements MatchDao {
  public final w_2 __db;

  public final d_2 __upsertionAdapterOfLocalMatch;

  /**
   * Instance converters handle the JSON columns. Date, status and detail go through static
   * JsonConverter methods instead.
   */
  public final JsonConverter converters = new JsonConverter();

  public final DeleteAllMatchesQuery __deleteAllMatchesQuery;


  public MatchDaoImpl(w_2 database) {
    this.__db = database;
    // INSERT OR REPLACE means a row that clashes with an existing row on a unique key replaces it
    // instead of failing the write.
    this.__upsertionAdapterOfLocalMatch = new d_2(database, 1) {
      @Override
      public String c() {
        // The 33 column names, the 33 placeholders and the indices bound in e must stay in the
        // same order. Adding or moving a column means changing all three together.
        return "INSERT OR REPLACE INTO `match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object obj) {
        // Any object other than a LocalMatch makes this cast throw ClassCastException.
        final LocalMatch value = (LocalMatch) obj;
        // Indices are 1-based and follow the column list: 1 is id, 33 is external_id.
        stmt.Q0(1, (long) (value.getId()));
        final String _tmp = converters.teamToJson(value.getAwayTeam());
        // A null converter result goes through f1 instead of A0, so no text is stored for that
        // column. Every nullable text column follows this pattern.
        if (_tmp == null) {
          stmt.f1(2);
        } else {
          stmt.A0(2, _tmp);
        }
        if (value.getAwayTeamBadgeUrl() == null) {
          stmt.f1(3);
        } else {
          stmt.A0(3, value.getAwayTeamBadgeUrl());
        }
        if (value.getAwayTeamLogoUrl() == null) {
          stmt.f1(4);
        } else {
          stmt.A0(4, value.getAwayTeamLogoUrl());
        }
        if (value.getAwayTeamName() == null) {
          stmt.f1(5);
        } else {
          stmt.A0(5, value.getAwayTeamName());
        }
        // Primitive numeric getters are widened to long and have no null branch.
        stmt.Q0(6, (long) (value.getAwayTeamScore()));
        stmt.Q0(7, (long) (value.getCommentsCount()));
        // Booleans are stored as 1 for true and 0 for false. Code reading these columns must map
        // them back the same way.
        final int _tmp_1 = value.isHome() ? 1 : 0;
        stmt.Q0(8, (long) (_tmp_1));
        final String _tmp_2 = converters.teamToJson(value.getHomeTeam());
        if (_tmp_2 == null) {
          stmt.f1(9);
        } else {
          stmt.A0(9, _tmp_2);
        }
        if (value.getHomeTeamBadgeUrl() == null) {
          stmt.f1(10);
        } else {
          stmt.A0(10, value.getHomeTeamBadgeUrl());
        }
        if (value.getHomeTeamLogoUrl() == null) {
          stmt.f1(11);
        } else {
          stmt.A0(11, value.getHomeTeamLogoUrl());
        }
        if (value.getHomeTeamName() == null) {
          stmt.f1(12);
        } else {
          stmt.A0(12, value.getHomeTeamName());
        }
        stmt.Q0(13, (long) (value.getHomeTeamScore()));
        if (value.getInsertedAt() == null) {
          stmt.f1(14);
        } else {
          stmt.A0(14, value.getInsertedAt());
        }
        final int _tmp_3 = value.isCommented() ? 1 : 0;
        stmt.Q0(15, (long) (_tmp_3));
        // kickoff_at holds the text from dateToString, so ORDER BY kickoff_at compares strings. It
        // sorts by time only if that text does.
        final String _tmp_4 = JsonConverter.dateToString(value.getKickoffAt());
        if (_tmp_4 == null) {
          stmt.f1(16);
        } else {
          stmt.A0(16, _tmp_4);
        }
        final String _tmp_5 = converters.commentsToJson(value.getLatestComments());
        if (_tmp_5 == null) {
          stmt.f1(17);
        } else {
          stmt.A0(17, _tmp_5);
        }
        final int _tmp_6 = value.isLiked() ? 1 : 0;
        stmt.Q0(18, (long) (_tmp_6));
        stmt.Q0(19, (long) (value.getLikes()));
        // match_time_mins is the only numeric column that can be stored empty. Every other number
        // is always written.
        if (value.getMatchTimeMins() == null) {
          stmt.f1(20);
        } else {
          stmt.Q0(20, (long) (value.getMatchTimeMins()));
        }
        final int _tmp_7 = value.isPinned() ? 1 : 0;
        stmt.Q0(21, (long) (_tmp_7));
        if (value.getResult() == null) {
          stmt.f1(22);
        } else {
          stmt.A0(22, value.getResult());
        }
        final String _tmp_8 = converters.scoreToJson(value.getScore());
        if (_tmp_8 == null) {
          stmt.f1(23);
        } else {
          stmt.A0(23, _tmp_8);
        }
        if (value.getStadiumBackgroundUrl() == null) {
          stmt.f1(24);
        } else {
          stmt.A0(24, value.getStadiumBackgroundUrl());
        }
        if (value.getStadiumName() == null) {
          stmt.f1(25);
        } else {
          stmt.A0(25, value.getStadiumName());
        }
        final String _tmp_9 = JsonConverter.statusToString(value.getMatchStatus());
        if (_tmp_9 == null) {
          stmt.f1(26);
        } else {
          stmt.A0(26, _tmp_9);
        }
        final String _tmp_10 = JsonConverter.detailToString(value.getStatusDetail());
        if (_tmp_10 == null) {
          stmt.f1(27);
        } else {
          stmt.A0(27, _tmp_10);
        }
        stmt.Q0(28, (long) (value.getTeamId()));
        if (value.getTournamentName() == null) {
          stmt.f1(29);
        } else {
          stmt.A0(29, value.getTournamentName());
        }
        if (value.getType() == null) {
          stmt.f1(30);
        } else {
          stmt.A0(30, value.getType());
        }
        stmt.Q0(31, (long) (value.getViews()));
        final String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
        if (_tmp_11 == null) {
          stmt.f1(32);
        } else {
          stmt.A0(32, _tmp_11);
        }
        stmt.Q0(33, (long) (value.getExternalId()));
      }
    };
    // Insert-or-abort adapter: created but not kept
    new d_2(database, 1) {
      @Override
      public String c() {
        // Same columns and order as the upsert. OR ABORT stops the statement on a conflict instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object obj) {
        // Binding mirrors the upsert index for index, so a change to one must be made in the
        // other.
        final LocalMatch value = (LocalMatch) obj;
        stmt.Q0(1, (long) (value.getId()));
        final String _tmp = converters.teamToJson(value.getAwayTeam());
        if (_tmp == null) {
          stmt.f1(2);
        } else {
          stmt.A0(2, _tmp);
        }
        if (value.getAwayTeamBadgeUrl() == null) {
          stmt.f1(3);
        } else {
          stmt.A0(3, value.getAwayTeamBadgeUrl());
        }
        if (value.getAwayTeamLogoUrl() == null) {
          stmt.f1(4);
        } else {
          stmt.A0(4, value.getAwayTeamLogoUrl());
        }
        if (value.getAwayTeamName() == null) {
          stmt.f1(5);
        } else {
          stmt.A0(5, value.getAwayTeamName());
        }
        stmt.Q0(6, (long) (value.getAwayTeamScore()));
        stmt.Q0(7, (long) (value.getCommentsCount()));
        final int _tmp_1 = value.isHome() ? 1 : 0;
        stmt.Q0(8, (long) (_tmp_1));
        final String _tmp_2 = converters.teamToJson(value.getHomeTeam());
        if (_tmp_2 == null) {
          stmt.f1(9);
        } else {
          stmt.A0(9, _tmp_2);
        }
        if (value.getHomeTeamBadgeUrl() == null) {
          stmt.f1(10);
        } else {
          stmt.A0(10, value.getHomeTeamBadgeUrl());
        }
        if (value.getHomeTeamLogoUrl() == null) {
          stmt.f1(11);
        } else {
          stmt.A0(11, value.getHomeTeamLogoUrl());
        }
        if (value.getHomeTeamName() == null) {
          stmt.f1(12);
        } else {
          stmt.A0(12, value.getHomeTeamName());
        }
        stmt.Q0(13, (long) (value.getHomeTeamScore()));
        if (value.getInsertedAt() == null) {
          stmt.f1(14);
        } else {
          stmt.A0(14, value.getInsertedAt());
        }
        final int _tmp_3 = value.isCommented() ? 1 : 0;
        stmt.Q0(15, (long) (_tmp_3));
        final String _tmp_4 = JsonConverter.dateToString(value.getKickoffAt());
        if (_tmp_4 == null) {
          stmt.f1(16);
        } else {
          stmt.A0(16, _tmp_4);
        }
        final String _tmp_5 = converters.commentsToJson(value.getLatestComments());
        if (_tmp_5 == null) {
          stmt.f1(17);
        } else {
          stmt.A0(17, _tmp_5);
        }
        final int _tmp_6 = value.isLiked() ? 1 : 0;
        stmt.Q0(18, (long) (_tmp_6));
        stmt.Q0(19, (long) (value.getLikes()));
        if (value.getMatchTimeMins() == null) {
          stmt.f1(20);
        } else {
          stmt.Q0(20, (long) (value.getMatchTimeMins()));
        }
        final int _tmp_7 = value.isPinned() ? 1 : 0;
        stmt.Q0(21, (long) (_tmp_7));
        if (value.getResult() == null) {
          stmt.f1(22);
        } else {
          stmt.A0(22, value.getResult());
        }
        final String _tmp_8 = converters.scoreToJson(value.getScore());
        if (_tmp_8 == null) {
          stmt.f1(23);
        } else {
          stmt.A0(23, _tmp_8);
        }
        if (value.getStadiumBackgroundUrl() == null) {
          stmt.f1(24);
        } else {
          stmt.A0(24, value.getStadiumBackgroundUrl());
        }
        if (value.getStadiumName() == null) {
          stmt.f1(25);
        } else {
          stmt.A0(25, value.getStadiumName());
        }
        final String _tmp_9 = JsonConverter.statusToString(value.getMatchStatus());
        if (_tmp_9 == null) {
          stmt.f1(26);
        } else {
          stmt.A0(26, _tmp_9);
        }
        final String _tmp_10 = JsonConverter.detailToString(value.getStatusDetail());
        if (_tmp_10 == null) {
          stmt.f1(27);
        } else {
          stmt.A0(27, _tmp_10);
        }
        stmt.Q0(28, (long) (value.getTeamId()));
        if (value.getTournamentName() == null) {
          stmt.f1(29);
        } else {
          stmt.A0(29, value.getTournamentName());
        }
        if (value.getType() == null) {
          stmt.f1(30);
        } else {
          stmt.A0(30, value.getType());
        }
        stmt.Q0(31, (long) (value.getViews()));
        final String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
        if (_tmp_11 == null) {
          stmt.f1(32);
        } else {
          stmt.A0(32, _tmp_11);
        }
        stmt.Q0(33, (long) (value.getExternalId()));
      }
    };
    this.__deleteAllMatchesQuery = new DeleteAllMatchesQuery(database);
    new DeleteMatchByIdQuery(database);
  }

  @Override
  public i_2 insertAll(final ArrayList<LocalMatch> matches) {
    // The list is kept by reference, not copied. Changes made to it before the callable runs are
    // written too.
    return new i_2(new InsertMatchesCallable(this, matches));
  }

  @Override
  public i_2 removeAll() {
    return new i_2(new DeleteAllForumsTask(this));
  }

  @Override
  public v_2 observeAdded() {
    // Newest kickoff first. observeRemoved runs the same query in ascending order. The query has
    // no placeholders.
    final String _sql = "SELECT * from match_table ORDER BY kickoff_at DESC";
    final y_2 _statement = y_2.d(0, _sql);
    return e0_2.a(__db, new String[]{"match_table"}, new PropertyValueFunction(this, _statement));
  }

  @Override
  public v_2 observeRemoved() {
    // Oldest kickoff first, the reverse of observeAdded.
    final String _sql = "SELECT * from match_table ORDER BY kickoff_at ASC";
    final y_2 _statement = y_2.d(0, _sql);
    return e0_2.a(__db, new String[]{"match_table"}, new ChangedPropertyCollector(this, _statement));
  }
}
